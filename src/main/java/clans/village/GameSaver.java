package clans.village;

import clans.ClansGame;
import clans.biome.Need;
import clans.biome.Resource;
import clans.store.KeyValueStore;
import clans.db.tables.GameDao;
import clans.store.model.BatchRecord;
import clans.store.model.DetailedRecord;
import clans.store.model.LabelRecord;
import clans.store.model.ListRecord;
import clans.store.model.ScheduleRecord;
import app.database.DatabaseProvider;
import app.database.dao.Dao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes the village state to the database in one transaction. Person tables are cleared and
 * rewritten on each save rather than updated in place.
 */
public class GameSaver {
    private String gameId;
    private String villageId;
    private VillageStage gameState;

    public GameSaver(VillageStage gameState) {
        this.gameState = gameState;
    }

    /**
     * Rewrites the DetailedRecord and LabelRecord rows for the current map from the pending
     * persons only. Active and reserve persons are written by saveVillagePersons.
     */
    private void savePersonRecords() {
        Dao villagerDao = KeyValueStore.handlers.get(DetailedRecord.class);
        Dao demandDao = KeyValueStore.handlers.get(LabelRecord.class);
        // Old person rows are read before they are deleted because their names are the only key to
        // their LabelRecord rows.
        Iterator oldPersons = villagerDao.findWhere("gameId='" + ClansGame.getInstance().mapInfo.getName() + "'").iterator();
        while (oldPersons.hasNext()) {
            DetailedRecord person = (DetailedRecord) oldPersons.next();
            demandDao.deleteWhere("personId='" + person.getName() + "'");
        }
        villagerDao.deleteWhere("gameId='" + ClansGame.getInstance().mapInfo.getName() + "'");
        List<DetailedRecord> records = new ArrayList<>();
        List<LabelRecord> labels = new ArrayList<>();
        // The set keeps a villager listed twice from getting two person rows.
        Set<Villager> allPersons = new HashSet<>();
        allPersons.addAll(this.gameState.getVillagerManager().getPendingPersons());
        for (Villager person : allPersons) {
            DetailedRecord villager = new DetailedRecord();
            String personId = person.title;
            villager.setName(personId);
            villager.setType(ClansGame.getInstance().mapInfo.getName());
            villager.setCode(person.appearance.code);
            villager.setPriority(person.appearance.priority);
            villager.setDuration(person.appearance.duration);
            villager.setQuota(person.appearance.quota);
            villager.setLimit(person.appearance.limit);
            villager.setRank(person.appearance.rank);
            villager.setActive(person.getNeeds().saved);
            villager.setCost(person.getNeeds().healthLevel);
            villager.setRate(person.getNeeds().happinessLevel);
            villager.setRatio(person.getNeeds().elapsedTime);
            villager.setWeight(person.getNeeds().offsetTime);
            villager.setEnabled(person.atWork);
            villager.setTask(person.getNeeds().getHeldItem());
            records.add(villager);
            // count 0: assigned needs; 1, 2, 3: short-term, medium and long needs
            for (Map.Entry<Need, CountdownEntry> entry : person.getNeeds().assignments.entrySet()) {
                CountdownEntry demand = entry.getValue();
                // A need whose countdown is null gets no row, so it is not restored.
                if (demand != null) {
                    LabelRecord record = new LabelRecord();
                    // Row names are new random values on every save, so label rows keep no
                    // identity from one save to the next.
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(0);
                    record.setCode(demand.getUnit().name());
                    record.setWeight(demand.getRemaining());
                    labels.add(record);
                }
            }
            for (Map.Entry<Resource, Integer> entry : person.getNeeds().shortTermNeeds.getAllCounts().entrySet()) {
                Resource item = entry.getKey();
                Integer count = entry.getValue();
                // Each unit of a count becomes its own row. A count of 3 for one resource gives
                // three rows, each tagged 1.
                for (int i = 0; i < count; i++) {
                    LabelRecord record = new LabelRecord();
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(1);
                    record.setCode(item.name());
                    labels.add(record);
                }
            }
            for (Map.Entry<Resource, Integer> entry : person.getNeeds().mediumNeeds.getAllCounts().entrySet()) {
                Resource item = entry.getKey();
                Integer count = entry.getValue();
                for (int i = 0; i < count; i++) {
                    LabelRecord record = new LabelRecord();
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(2);
                    record.setCode(item.name());
                    labels.add(record);
                }
            }
            for (Map.Entry<Resource, Integer> entry : person.getNeeds().longNeeds.getAllCounts().entrySet()) {
                Resource item = entry.getKey();
                Integer count = entry.getValue();
                for (int i = 0; i < count; i++) {
                    LabelRecord record = new LabelRecord();
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(3);
                    record.setCode(item.name());
                    labels.add(record);
                }
            }
        }
        villagerDao.insertAll(records);
        demandDao.insertAll(labels);
    }

    /**
     * Rewrites the ListRecord and BatchRecord rows for villageId, so villageId must be set first.
     * If it is null, the query matches the text 'null'.
     */
    private void saveVillagePersons() {
        Dao villagerDao = KeyValueStore.handlers.get(ListRecord.class);
        Dao demandDao = KeyValueStore.handlers.get(BatchRecord.class);
        Iterator oldPersons = villagerDao.findWhere("villageId='" + this.villageId + "'").iterator();
        while (oldPersons.hasNext()) {
            ListRecord person = (ListRecord) oldPersons.next();
            demandDao.deleteWhere("personId='" + person.getName() + "'");
        }
        villagerDao.deleteWhere("villageId='" + this.villageId + "'");
        List<ListRecord> records = new ArrayList<>();
        List<BatchRecord> labels = new ArrayList<>();
        Set<Villager> allPersons = new HashSet<>();
        // Active and reserve persons are merged. The set stores a villager found in both lists
        // only once.
        allPersons.addAll(this.gameState.getVillagerManager().getVillagers());
        List<Villager> reservePersons = this.gameState.getVillagerManager().getOtherVillagers();
        allPersons.addAll(reservePersons);
        for (Villager person : allPersons) {
            ListRecord villager = new ListRecord();
            String personId = person.title;
            villager.setName(personId);
            villager.setVillageId(this.villageId);
            villager.setCode(person.appearance.code);
            villager.setPositionX(person.getX());
            villager.setPositionY(person.getY());
            villager.setAvatarNo(person.appearance.priority);
            villager.setAvatarGender(person.appearance.duration);
            villager.setAvatarHairColor(person.appearance.quota);
            villager.setAvatarFurColor(person.appearance.limit);
            villager.setAvatarBootColor(person.appearance.rank);
            villager.setMain(person.getNeeds().saved);
            // Reserve membership is stored only as this flag.
            villager.setBusy(reservePersons.contains(person));
            villager.setHealth(person.getNeeds().healthLevel);
            villager.setHappiness(person.getNeeds().happinessLevel);
            villager.setLifePassed(person.getNeeds().elapsedTime);
            villager.setLifeWasted(person.getNeeds().offsetTime);
            // Home and job coordinates stay unset when the villager has none.
            if (person.getHome() != null) {
                villager.setHomeX(person.getHome().getGridX());
                villager.setHomeY(person.getHome().getGridY());
            }
            if (person.getJob() != null) {
                villager.setJobX(person.getJob().getGridX());
                villager.setWorkY(person.getJob().getGridY());
            }
            if (person.getTalkTarget() != null) {
                villager.setProductionType(person.getTalkTarget().name());
            }
            villager.setAutowork(person.atWork);
            villager.setItem(person.getNeeds().getHeldItem());
            records.add(villager);
            // count 0: assigned needs; 1, 2, 3: short-term, medium and long needs
            for (Map.Entry<Need, CountdownEntry> entry : person.getNeeds().assignments.entrySet()) {
                CountdownEntry demand = entry.getValue();
                if (demand != null) {
                    BatchRecord record = new BatchRecord();
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(0);
                    record.setCode(demand.getUnit().name());
                    record.setConsumptionType(demand.getRemaining());
                    labels.add(record);
                }
            }
            for (Map.Entry<Resource, Integer> entry : person.getNeeds().shortTermNeeds.getAllCounts().entrySet()) {
                Resource item = entry.getKey();
                Integer count = entry.getValue();
                for (int i = 0; i < count; i++) {
                    BatchRecord record = new BatchRecord();
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(1);
                    record.setCode(item.name());
                    labels.add(record);
                }
            }
            for (Map.Entry<Resource, Integer> entry : person.getNeeds().mediumNeeds.getAllCounts().entrySet()) {
                Resource item = entry.getKey();
                Integer count = entry.getValue();
                for (int i = 0; i < count; i++) {
                    BatchRecord record = new BatchRecord();
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(2);
                    record.setCode(item.name());
                    labels.add(record);
                }
            }
            for (Map.Entry<Resource, Integer> entry : person.getNeeds().longNeeds.getAllCounts().entrySet()) {
                Resource item = entry.getKey();
                Integer count = entry.getValue();
                for (int i = 0; i < count; i++) {
                    BatchRecord record = new BatchRecord();
                    record.setName(KeyValueStore.randomHex(4));
                    record.setType(personId);
                    record.setCount(3);
                    record.setCode(item.name());
                    labels.add(record);
                }
            }
            // The action queue is tagged with the person's title after that person's rows are
            // built.
            person.actionQueue.setGameId(personId);
        }
        villagerDao.insertAll(records);
        demandDao.insertAll(labels);
    }

    /**
     * The accessors share the lock with saveGame, so changing an id waits for a running save to
     * finish.
     */
    public synchronized String getGameId() {
        return gameId;
    }

    public synchronized void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public synchronized String getVillageId() {
        return villageId;
    }

    public synchronized void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    /**
     * Every step runs in a single transaction. Any exception rolls it back and is only printed,
     * not rethrown, so the caller gets the same return either way.
     */
    public synchronized void saveGame() {
        try {
            DatabaseProvider.getInstance().setTransactionSuccessful();
            this.gameState.resourceStore.recalculate();
            this.gameState.getVillage().save();
            saveVillagePersons();
            savePersonRecords();
            this.gameState.spawner.save();
            this.gameState.raidManager.saveAll();
            this.gameState.soldierManager.saveNeeds();
            this.gameState.terrainManager.saveQuests();
            this.gameState.weatherSystem.save();
            this.gameState.questManager.saveBonuses();
            GameDao gameDao = (GameDao) KeyValueStore.handlers.get(ScheduleRecord.class);
            List<ScheduleRecord> maps = gameDao.findWhere("gameId='" + ClansGame.getInstance().mapInfo.getName() + "'");
            // An existing schedule row is reused. The first save creates a row named after the
            // map, with slot 0.
            ScheduleRecord data = maps.isEmpty() ? new ScheduleRecord() : maps.get(0);
            if (maps.isEmpty()) {
                data.setName(ClansGame.getInstance().mapInfo.getName());
                data.setSlot(0);
            }
            // Example: slot 5000, last end 12:00:00.000 and now 12:00:02.500 give slot 7500. The
            // int cast wraps once the total passes Integer.MAX_VALUE, about 24.8 days in
            // milliseconds.
            Date endTime = data.getEndDate();
            Date curTime = Calendar.getInstance().getTime();
            // Falls back to the start date, then to now. With now, the save adds 0.
            if (endTime == null)
                endTime = data.getStartDate();
            if (endTime == null)
                endTime = curTime;
            // adds the milliseconds since the last save to the stored slot value
            data.setSlot((int) (curTime.getTime() - endTime.getTime() + data.getSlot()));
            data.setEndDate(curTime);
            // The task list is replaced by the current buildings, not merged with them.
            data.getTasks().clear();
            data.getTasks().addAll(this.gameState.inventory);
            // The row is deleted and inserted again. A failed insert rolls back the delete along
            // with it.
            gameDao.deleteWhere("gameId='" + data.getName() + "'");
            gameDao.insert(data);
            // In-memory map info now points at the saved row, so the next save counts from this
            // end date.
            ClansGame.getInstance().mapInfo = data;
            KeyValueStore.upsertKey("qualityLevel", String.valueOf(this.gameState.randomSource.random));
            DatabaseProvider.getInstance().endTransaction();
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                DatabaseProvider.getInstance().close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
