package clans.village;

import clans.ClansGame;
import clans.data.UiString;
import clans.store.KeyValueStore;
import clans.store.model.VillageRecord;
import clans.ui.player.PlayerDialog;

import java.util.Collection;
import java.util.List;

/**
 * Settlement-wide figures built from villagers' remaining lifetimes and productivity, plus debt,
 * pending settlers and bonus slots.
 */
public class Morale {
    private VillageStage settlement;
    public float debt = 0;
    public Float score;

    public int cooldown;

    public int bonusSlots;

    public Morale(VillageStage settlement) {
        this.settlement = settlement;

    }

    private float debtThreshold() {
        return 60f * 3;
    }

    /**
     * Each villager adds remaining/7200, debt adds in units of 180, and the total is times 10.
     * Example: two new villagers and no debt give 20.
     */
    public float getHappiness() {
        float result = debt / debtThreshold();
        for (Villager villager : settlement.getVillagerManager().getVillagers()) {
            result += villager.getNeeds().remainingTime() / 7200f;
        }
        for (Villager villager : settlement.getVillagerManager().getPendingPersons()) {
            result += villager.getNeeds().remainingTime() / 7200f;
        }
        result = result * 10;
        return result;
    }

    public float getLoadFor(Collection<Villager> villagers) {
        float result = 0;
        for (Villager villager : villagers) {
            result += villager.getNeeds().productivity();
        }
        result = result / 7200f;
        return result;
    }

    /**
     * Residents and wanderers always count, recreating villagers only on request; the result is in
     * units of one full 7200 lifetime.
     */
    public float getLoad(boolean includeRecreation) {
        float result = 0;
        List<Villager> resList = settlement.getVillagerManager().getVillagers();
        for (int i = resList.size() - 1; i >= 0; i--) {
            result += resList.get(i).getNeeds().productivity();
        }
        if (includeRecreation) {
            List<Villager> recList = settlement.getVillagerManager().getOtherVillagers();
            for (int i = recList.size() - 1; i >= 0; i--) {
                result += recList.get(i).getNeeds().productivity();
            }
        }
        List<Villager> wandering = settlement.getVillagerManager().getPendingPersons();
        for (int i = wandering.size() - 1; i >= 0; i--) {
            result += wandering.get(i).getNeeds().productivity();
        }
        result = result / 7200f;
        return result;
    }

    public void addDwelling(Tile2 tile) {
        settlement.getVillage().addTile(tile);
    }

    public float getRecreation() {
        float result = debt / debtThreshold();
        List<Villager> resList = settlement.getVillagerManager().getOtherVillagers();
        for (int i = resList.size() - 1; i >= 0; i--) {
            result += resList.get(i).getNeeds().remainingTime() / 7200f;
        }
        result = result * 10;
        return result;
    }

    /**
     * Same as getLoad but never counts wanderers.
     */
    public float getSpareLoad(boolean withRecreation) {
        float result = 0;
        List<Villager> resList = settlement.getVillagerManager().getVillagers();
        for (int i = resList.size() - 1; i >= 0; i--) {
            result += resList.get(i).getNeeds().productivity();
        }
        if (withRecreation) {
            List<Villager> recList = settlement.getVillagerManager().getOtherVillagers();
            for (int i = recList.size() - 1; i >= 0; i--) {
                result += recList.get(i).getNeeds().productivity();
            }
        }
        result = result / 7200f;
        return result;

    }

    /**
     * Adds up the stored scores of the other villages in the same game. This village's stored
     * score is skipped and its live happiness and recreation are added instead.
     */
    public void recalculate() {
        score = 0f;
        // sum the scores of the other villages in this game
        for (VillageRecord villageRecord : KeyValueStore.handlers.get( VillageRecord.class).query("gameId='"+settlement.identity.getGameId()+"'")) {
            if (!villageRecord.getVillageId().equals(settlement.identity.getVillageId())) {
                score = score+ villageRecord.getPoints();
            }
        }

        score+= getHappiness();
        score+= getRecreation();
    }

    public float getEmptyRatio() {
        List<Villager> workerlessList = settlement.getVillagerManager().getWorkerless();
        float result = 0;
        for (int i = workerlessList.size() - 1; i >= 0; i--) {
            result += workerlessList.get(i).getNeeds().remainingTime();
        }
        // Debt is scaled into the same 7200 units before the final division.
        result += debt / debtThreshold() * 7200f;
        return result / 7200f;
    }

    public void sendNextSettler() {
        Villager villager = settlement.spawnWanderer();

        // While cooldown is positive, a settler takes one pending count instead of 180 debt.
        if (cooldown<=0) {
            float delta = debtThreshold();
            debt -= delta;
        } else {
            --cooldown;
        }
        ClansGame.getInstance().getSmallMap().arrivals.enqueue(villager);
        DwellerAssigner.assignDwellers(settlement);
        PlayerDialog dialog = new PlayerDialog( UiString.DIALOG_NEXT_SETTLER.getText(), villager);
        ClansGame.getInstance().getSmallMap().showDialog(dialog);
    }

    public void addPending() {
        ++cooldown;
    }

    public void addBonusSlot() {
        ++bonusSlots;
    }

    public boolean isFull() {
        // True when dwelling capacity is at least the number of workerless villagers.
        return getDwellerCount() >= settlement.getVillagerManager().getWorkerless().size();
    }

    public int getDwellerCount() {
        int total = 0;
        for (Tile2 tile : settlement.getVillage().getHousingTiles()) {
            total += tile.getTileKind().maxDwellers;
        }
        return total;
    }


    public int getSettlerCapacity() {
        // Example: happiness 10 gives floor(2*4) - 8 = 0 and happiness 20 gives 4. The result is
        // floored at 0 before bonus slots are added.
        int total = Math.max((int) Math.floor((getHappiness()/10 + 1) * 4) - 8, 0) + bonusSlots;
        return total;
    }

    public float getDebtRatio() {
        // Any pending settler reports a ratio of 1.
        if (cooldown > 0) {
            return 1f;
        } else {
            return debt / debtThreshold();
        }
    }

    public float getRating() {
        // Dwellings are counted from the medium map's village, and the result is clamped to 0..1.
        // Example: happiness 0, one dwelling, no bonus gives 4, clamped to 1.
        float base = (1f + getHappiness() / 10) * 4f;
        float offset = ClansGame.getInstance().getMediumMap().getVillage().getHousingTiles().size();
        float bonus = bonusSlots;
        float result = base - (offset-1) + bonus;
        if (result < 0) {
            result = 0;
        }
        if (result > 1) {
            result = 1;
        }
        return result;
    }
}
