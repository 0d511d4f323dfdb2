/*
 * Upgrade tiers, each with a fractional bonus and an order that ranks GOLDEN first.
 */
package clans.biome;

public enum Tier {
    BRONZE(0.2f, 3),
    SILVER(0.4f, 2),
    GOLDEN(0.6f, 1);

    public final float bonus;
    public final Integer order;

    Tier(float bonus, Integer order) {
        this.bonus = bonus;
        this.order = order;
    }
}
