/*
 * Keeps one Army per map place in an array sized from the world map's place count, fills those
 * slots with randomly rolled quests, advances them each frame and saves or loads them per village.
 * The start helpers pick a random free slot, meaning one that is empty or holds a quest that is
 * neither special nor seed, and then build the Army through createQuest. When update sees a quest
 * reach full progress, it finishes that quest and starts a random one in the same slot. saveQuests
 * and loadQuests map Army fields onto generic record fields, keyed by village id and slot index.
 */
package clans.village;

import clans.ClansGame;
import clans.RandomUtil;
import clans.biome.Biome;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import app.database.dao.Dao;
import clans.db.tables.QuestDao;
import clans.db.tables.QuestPersonDao;
import clans.quest.Army;
import clans.quest.QuestType;
import clans.store.KeyValueStore;
import clans.store.model.LinkRecord;
import clans.store.model.ProfileRecord;
import clans.web.maps.MapTile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuestManager {
	
	/**
	 * Filled only by loadTile, which replaces the contents with the tile's places and places2.
	 */
	public List<Integer> places = new ArrayList<>();
	public List<Integer> secondaryPlaces = new ArrayList<>();
	
	
	// Wall-clock time in milliseconds at which the quest will be complete.
	public static long computeEndTime(Army army) {
		// Adds the remaining share of the duration to the current time: progress 0.25 with
		// durationHours 2 adds 0.75 × 120000 = 90000 ms.
		return Long.valueOf(new Date().getTime()) + (long) ((1f - army.getProgress()) * (army.durationHours * 60f * 1000f));
	}

    private VillageStage game;

    private Army[] slots;


    /**
     * Overwrites whatever Army is in the slot, and replaces null lists with empty ones so Army
     * always receives non-null lists.
     */
    private void createQuest(QuestType type, int slot, float value, float rating, int limit, List<Resource> resources, List<Produce> tiles, List<Upgrade> items) {
    	if (resources==null)
			resources = new ArrayList<>();
		if (tiles==null)
			tiles = new ArrayList<>();
    	if (items==null)
    		items = new ArrayList<>();
		slots[slot] = new Army(value, limit, resources, tiles, items, rating, type);
	}

	private void startMoneyQuest(List<Integer> indices) {
		if (indices.isEmpty())
			return;
		Integer slot = indices.get(RandomUtil.nextInt(indices.size()));

		// The limit feeds the rating directly, so a larger limit gives a proportionally higher
		// rating.
		int limit = RandomUtil.nextIntBetween(1, 4);
        float worth = RandomUtil.nextFloatBetween(0.5f, 4.5f) * 0.5f;
        // worth / 0.5 is the original roll, so a roll of 2.0 gives worth 1.0, and with limit 2 the
        // rating is 2 × 15 / 2 = 15.
        float rating = limit * 15f / (worth / 0.5f);

        System.out.println("money "+rating+" "+worth+" "+limit);

        createQuest(QuestType.MONEY, slot, worth, rating, limit, null, null, null);
	}

	private void startRandomQuest(int slot) {
		QuestType pick;
		float rating;
		float worth;
		List<Resource> resources;
		// Repeats the whole pick until the chosen type yields at least one resource for the
		// village biome.
		do {
            pick = QuestType.pickRandomRegular();
            // The roll is rounded to a whole number and then scaled to quarters, so 10 gives 2.5.
            rating = Math.round(RandomUtil.nextFloatBetween(4f, 24f)) * 15f / 60f;
            int count;
            // Re-roll until the amount is non-zero.
            while (0 == (count = Math.round(RandomUtil.nextFloatBetween(0.5f, 4.5f))))
                ;
            // worth is half the count: a count of 3 gives 1.5.
            worth = count / 1f * 0.5f;
            resources = pick.pickResources(game.getVillage().getBiome(), count);
        } while (resources==null || resources.isEmpty());

		createQuest(pick, slot, worth, rating, 0, resources, null, null);
	}

	private void startItemQuest(List<Integer> indices) {
		if (indices.isEmpty())
			return;
		Integer slot = indices.get(RandomUtil.nextInt(indices.size()));

		Biome biome = game.getVillage().getBiome();
		List<Upgrade> items = QuestType.ITEM.pickItems(biome, 1);
		float total = 0;
		for (Upgrade item : items)
			total += item.bonus;

		float worth = RandomUtil.nextFloatBetween(0.5f, 4.5f) * 0.5f;
		// The rating grows with the total bonus but flattens out: a total of 1 and worth 1.0 (roll
		// 2) give 21600 / 2 / 2 / 60 = 90.
		float rating = (43200f * total / (total + 1f)) / 2f / (worth / 0.5f) / 60f;

		System.out.println("item quest "+worth+" "+rating);

		createQuest(QuestType.ITEM, slot, worth, rating, 0, null, null, items);
	}

	private void startArtifactQuest(List<Integer> indices) {
        if (indices.isEmpty())
            return;
        Integer slot = indices.get(RandomUtil.nextInt(indices.size()));

        float worth = RandomUtil.nextFloatBetween(0.5f, 4.5f) * 0.5f;
        Biome biome = game.getVillage().getBiome();
        // Uses the same worth-to-roll division as the other quests: worth 1.0 gives 1309.091 / 2 /
        // 60 ≈ 10.9.
        createQuest(QuestType.ARTIFACT, slot, worth, 1309.091f / (worth / 0.5f) / 60f, 0, QuestType.ARTIFACT.pickResources(biome, 1), null, null);
    }


	private List<Integer> freeSlots() {
		List<Integer> freeIndices = new ArrayList<>();
		// Loops over the world map's place count, which is also the length given to slots in the
		// constructor.
		for (int i = 0; i < ClansGame.getInstance().worldMap.getPlaces(); ++i) {
			Army slot = slots[i];
			// Ordinary quests count as free and can be replaced, while special and seed quests
			// keep their slot.
			if ((slot == null) || (!slot.type.special && !slot.type.seed))
				freeIndices.add(i);
		}
		return freeIndices;
	}
    
    public QuestManager(VillageStage g) {
        game = g;
        slots = new Army[ClansGame.getInstance().worldMap.getPlaces()];
    }
    
    public Army getSlot(int index) {
        return slots[index];
    }
    
    public void fillAllSlots() {
        for (int i = 0; i < ClansGame.getInstance().worldMap.getPlaces(); ++i)
        	startRandomQuest(i);
    }
    
    /**
     * Each quest is advanced and checked for a milestone before the completion test, so a quest
     * that reaches progress 1 in this frame is finished and replaced in the same pass.
     */
    public void update(float delta) {
        for (int i = 0; i < slots.length; ++i) {
            Army s = slots[i];
            if (s != null) {
                s.update(delta);
                s.checkMilestone();
                if (s.getProgress() >= 1) {
                    s.finish();
					startRandomQuest(i);
                }
            }
        }
    }

	public void loadTile(MapTile tile) {
		places.clear();
		secondaryPlaces.clear();
		places.addAll(tile.places);
		secondaryPlaces.addAll(tile.places2);
	}

	public void fillItemSlots() {
		startItemQuest(freeSlots());
	}

	public void fillArtifactSlots() {
        startArtifactQuest(freeSlots());
    }

	public void fillMoneySlots() {
		startMoneyQuest(freeSlots());
	}

    public void fillEventSlot() {
		List<Integer> indices = freeSlots();
		if (indices.isEmpty())
			return;

		Integer slot = indices.get(RandomUtil.nextInt(indices.size()));

        QuestType pick = QuestType.pickRandomSeed();

        float worth = RandomUtil.nextFloatBetween(0.5f, 4.5f) * 0.5f;
        Biome biome = game.getVillage().getBiome();
        // Worth 1.0 gives 14400 / 2 / 60 = 120 as the rating.
        createQuest(pick, slot, worth, 14400f / (worth / 0.5f) / 60f, 0, null, pick.pickSeedTiles(biome, 1), null);
    }

    /** Quests on offer and not started yet. */
    public List<Army> getQueued() {
        List<Army> quests = new ArrayList<>();
        for (Army army : slots)
            if (army != null && !army.isFinished())
                quests.add(army);
        return quests;
    }

    /** Quests under way. */
    public List<Army> getActive() {
        List<Army> quests = new ArrayList<>();
        for (Army army : slots)
            if (army != null && army.isFinished())
                quests.add(army);
        return quests;
    }

    /**
     * Returns every occupied slot in slot order, whatever its finished state.
     */
    public List<Army> getActiveQuests() {
        List<Army> quests = new ArrayList<>();
        for (Army army : slots)
            if (army != null)
                quests.add(army);
        return quests;
    }

	public void saveQuests() {
		// The handlers are cast to the concrete DAO types so that their query and bulk methods can
		// be used.
		QuestDao questDao = (QuestDao) KeyValueStore.handlers.get(ProfileRecord.class);
		QuestPersonDao questPersonDao = (QuestPersonDao) KeyValueStore.handlers.get(LinkRecord.class);

		// The old rows are read before they are deleted so that their linked rows can be removed
		// by their names.
		List<ProfileRecord> toDeletes = questDao.findWhere("villageId='" + game.identity.getVillageId() + "'");

		List<ProfileRecord> quests = new ArrayList<>();
		List<LinkRecord> lrs = new ArrayList<>();

		for (int i = 0; i < slots.length; ++i) {
			Army army = slots[i];
			if (army != null) {
				ProfileRecord quest = new ProfileRecord();
				// Each save gives every quest a fresh random name, and the link records refer to
				// the quest through that name.
				quest.setName(KeyValueStore.randomHex(4));
				quest.setNickname(army.id);
				quest.setEmail(String.valueOf(game.identity.getVillageId()));
				quest.setPhone(army.type.name());
				// The slot index is stored in age, and loadQuests uses it to put the Army back
				// into the same slot.
				quest.setAge(i);
				quest.setRating(army.durationHours);
				quest.setHeight(army.baseValue);
				quest.setWeight(army.strength);
				quest.setActive(army.started);
				quest.setVerified(army.aborted);
				quest.setLevel(army.ticks);
				quest.setPageCount(army.steps);
				quest.setBalance(army.nextMilestone);
				quest.setRatio(army.harm);
				// Continuous quests store their end time instead of the elapsed time.
				if (army.type.continuous)
					quest.setBio(String.valueOf(computeEndTime(army)));
				else
					quest.setScore(army.elapsed);
				quest.setLimit(army.extraCount);

				quest.getNotes().addAll(army.resources);
				quest.getReminders().addAll(army.produces);
				quest.getTasks().addAll(army.upgrades);

				quests.add(quest);

				// Writes one link record per assigned villager, with the villager's title as the
				// label that loadQuests resolves again.
				for (Villager link : army.units) {
					LinkRecord lr = new LinkRecord();
					lr.setKey(KeyValueStore.randomHex(4));
					lr.setValue(quest.getName());
					lr.setLabel(link.title);
					lrs.add(lr);
				}
			}
		}

		// Links go first, then the quest rows, and only after that are the new rows inserted.
		for (ProfileRecord toDelete : toDeletes)
			questPersonDao.deleteWhere("questId='" + toDelete.getName() + "'");

		questDao.deleteWhere("villageId='" + game.identity.getVillageId() + "'");
		questDao.insertAll(quests);
		questPersonDao.insertAll(lrs);
	}

	public void loadQuests() {
		Dao<ProfileRecord> questDao = KeyValueStore.handlers.get(ProfileRecord.class);
		Dao<LinkRecord> questPersonDao = KeyValueStore.handlers.get(LinkRecord.class);

		Long time = new Date().getTime();

		for (ProfileRecord quest : questDao.findWhere("villageId='" + game.identity.getVillageId() + "'")) {
			Army army = new Army();
			army.id = quest.getNickname();
			army.type = QuestType.valueOf(quest.getPhone());
			army.durationHours = quest.getRating();
			army.baseValue = quest.getHeight();
			army.strength = quest.getWeight();
			army.started = quest.getActive();
			army.aborted = quest.getVerified();
			// Continuous quests recover the elapsed seconds from the stored end time.
			army.elapsed = army.type.continuous ?
					army.durationHours * 60f + (time - Long.valueOf(quest.getBio())) / 1000f :
					quest.getScore();
			army.ticks = quest.getLevel();
			army.steps = quest.getPageCount();
			army.nextMilestone = quest.getBalance();
			army.harm = quest.getRatio();
			army.extraCount = quest.getLimit();
			army.resources.addAll(quest.getNotes());
			army.produces.addAll(quest.getReminders());
			army.upgrades.addAll(quest.getTasks());
			slots[quest.getAge()] = army;

			for (LinkRecord linkRecord : questPersonDao.findWhere("questId='" + quest.getName() + "'")) {
				Villager villager = game.getVillagerManager().findById(linkRecord.getLabel());
				// Villagers that can no longer be found are left out, and the quest loads without
				// them.
				if (villager != null)
					army.units.add(villager);
			}
		}
	}

}
