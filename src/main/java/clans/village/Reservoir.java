/*
 * Stores an amount counted in units of unitSize, capped at slots units, plus a residue that decay
 * moves towards 1 or 0 depending on whether fill ran since the previous decay.
 */
package clans.village;

public class Reservoir {
    public double amount;
    public double residue;
    private boolean ticked;
    private float unitSize;
    private int slots;

    public Reservoir(float size, int slots) {
        amount = 0.0;
        residue = 0.0;
        ticked = false;
        unitSize = size;
        this.slots = slots;
    }

    private void clampToCapacity() {
        if (amount > unitSize * slots) {
            amount = unitSize * slots;
        }
    }

    public int getUnits() {
        return (int) (amount / unitSize);
    }

    /**
     * Fills at most once between decays, and not at all once the whole-unit count reaches slots.
     */
    public void fill(float delta) {
        if (ticked) {
            return;
        }
        if (getUnits() < slots) {
            amount += delta;
            clampToCapacity();
            ticked = true;
        }
    }

    public void spend(int units) {
        amount -= units * unitSize;
    }

    public float getProgress() {
        if (amount == unitSize * slots) {
            return 1f;
        }
        // Fraction of the current unit: with unitSize 600, an amount of 900 gives 0.5 here and 1
        // whole unit.
        return (float) (amount / unitSize % 1);
    }

    // Residue eases towards 1 while the reservoir was filled since the last decay, towards 0 otherwise.
    public void decay(float delta) {
        // With delta 1 and ticked set, a residue of 0 becomes 0.25.
        float residualFloat = (float) Math.pow(0.75, delta);
        residue *= residualFloat;
        if (ticked) {
            residue += 1.0f - residualFloat;
        }
        ticked = false;
    }

    public void gain(int units) {
        amount += units * unitSize;
        clampToCapacity();
    }

    public void drain(float units) {
        amount -= units * unitSize;
    }
}
