/*
 * Counts a stock's resources in three maps: normal items, special items (resources in the toggled
 * set) and bonus items (QUALITY_INFINITE efficiency), with running totals for the first two. Each
 * add to normal or special, except special wood and stone, may remove one random item of that
 * group. The chance grows with the group's size relative to halfLife, and a removal is forced when
 * every item tally is below the stage's dweller count. Removed items are reported to the listeners
 * and raid trackers. The toggled set can be mirrored to follower stocks, and refresh re-files held
 * items after it changes.
 */
package clans.village;

import clans.ClansGame;
import clans.RandomUtil;
import clans.biome.ItemQuality;
import clans.biome.Need;
import clans.biome.Requirements;
import clans.biome.Resource;
import clans.util.BoundedHistory;
import clans.util.DecayingTally;
import clans.effects.QuestBubble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemStock {

	public Map<Need, BoundedHistory<Resource>> listenersByType;
	/**
	 * Decay phase for normal items, advanced by randomRoll and wrapped by % 1 on each unforced
	 * add; accumulatorB does the same for special items.
	 */
	private float accumulatorA;
	private float accumulatorB;
	private Set<Resource> toggled = new HashSet();
	private Map<Resource, Integer> normalCounts = new HashMap();
	private Map<Resource, Integer> specialCounts = new HashMap();
	/**
	 * Items whose efficiency is QUALITY_INFINITE; they never decay and count in getTotalCount and
	 * getAllCounts but not in either total.
	 */
	private Map<Resource, Integer> bonusCounts = new HashMap();
	/**
	 * Kept equal to the sum of normalCounts; specialTotal is the sum of specialCounts without wood
	 * and stone.
	 */
	private int normalTotal = 0;
	private int specialTotal = 0;
	private List<DecayingTally<Resource>> itemListeners = new ArrayList();
	private List<BoundedHistory<Resource>> countListeners = new ArrayList();
	/** Stocks that follow this stock's toggled set. */
	private List<ItemStock> stockListeners = new ArrayList();
	private VillageStage context;
	/**
	 * Null turns decay off, and so does enabled being false.
	 */
	private Float halfLife;
	private boolean enabled;
	
	public ItemStock(VillageStage context, Float halfLife, boolean enabled) {
		this.context = context;
		this.halfLife = halfLife;
		this.enabled = enabled;
	}
	
	/**
	 * Leaves context null, so meetsRequirements is always false and decay rests on the random roll
	 * alone.
	 */
	public ItemStock(Float halfLife, boolean enabled) {
		this.halfLife = halfLife;
		this.enabled = enabled;
	}
	
	/**
	 * A forced add with requirements met removes one random normal item outright, which may be the
	 * one just added; otherwise a removal follows only if the advanced phase lands below
	 * normalChance. For example, 0.7 plus a roll of 0.45 wraps to 0.15, which is below a chance of
	 * 0.5, so an item goes.
	 */
	private void advanceA(boolean force) {
		if (enabled && halfLife != null) {
			boolean advace = force && meetsRequirements();

			if (!advace) {
				accumulatorA+= randomRoll();
				accumulatorA = accumulatorA % 1;
			
				if (accumulatorA < normalChance()) {
					advace = true;
				}
			}
			if (advace) {
				removeNormal();
			}
		}
	}
	
	private void advanceB(boolean force) {
		if (enabled && halfLife != null) {
			boolean advace = force && meetsRequirements();

			if (!advace) {
				accumulatorB += randomRoll();
				accumulatorB = accumulatorB % 1;
			
				if (accumulatorB < specialChance()) {
					advace = true;
				}
			}
			if (advace) {
				removeSpecial();
			}
		}
	}
	
	/**
	 * Tells every listener about a removed item. Once listenersByType is set, it needs an entry
	 * for each Need an item carries. The consumption tally and the raid trackers hear of it only
	 * once the stage is ready.
	 */
	private void notifyListeners(Resource resource) {
		for (DecayingTally<Resource> listener : itemListeners) {
			listener.add(resource);
		}
		for (BoundedHistory<Resource> listener : countListeners) {
			listener.add(resource);
		}
		if (listenersByType != null && resource.getNeed() != null) {
			listenersByType.get(resource.getNeed()).add(resource);
		}
		if (context.ready) {
			context.raidManager.cropStock.add(resource);
			
			context.raidManager.consumedTracker.add(resource);
			context.raidManager.usageTracker.add(resource);
			
		}
	}
	
	/**
	 * Example: counts {A=2, B=3}, total 5, draw 3: A lifts the running sum to 2 and B to 5, and
	 * since 3 < 5 B is picked, leaving B=2. Entries that reach zero stay in the map and add
	 * nothing to the sum.
	 */
	private void removeNormal() {
		if (normalTotal == 0) {
			return;
		}
		// weighted pick: each normal item has the same chance of being removed
		int nextInt = RandomUtil.nextInt(normalTotal);
		int accumulator = 0;

		for (Map.Entry<Resource, Integer> entry : normalCounts.entrySet()) {
			Resource id = entry.getKey();
			int fraction = entry.getValue();
			accumulator += fraction;
			if (nextInt < accumulator) {
				normalCounts.put(id, fraction - 1);
				normalTotal--;
				notifyListeners(id);
				break;
			}
		}
	}
	
	private void removeSpecial() {
		if (specialTotal == 0) {
			return;
		}
		int nextInt = RandomUtil.nextInt(specialTotal);
		int accumulator = 0;

		for (Map.Entry<Resource, Integer> entry : specialCounts.entrySet()) {
			Resource id = entry.getKey();
			// wood and stone are not counted in specialTotal
			if (id == Resource.WOOD || id == Resource.STONE) {
				continue;
			}
			int fraction = entry.getValue();
			accumulator += fraction;
			if (nextInt < accumulator) {
				specialCounts.put(id, fraction - 1);
				specialTotal--;
				notifyListeners(id);
				break;
			}
		}
	}

	/**
	 * True only with a stage set and every item tally below the stage's dweller count; with no
	 * tallies registered it is true whenever a stage is set.
	 */
	private boolean meetsRequirements() {
		if (context == null) {
			return false;
		}
		for (DecayingTally<Resource> listener : itemListeners) {
			VillageStage use = context != null ? context : ClansGame.getInstance().mediumMap;
			if(use == null) {
				return false;
			}
			float vA = use.resourceStore.getDwellerCount() * 1f;
			if (!listener.isBelowThreshold(vA)) {
				return false;
			}
		}
		return true;
	}

	// of two random values, returns the one closer to 0.5
	private float randomRoll() {
        float a = RandomUtil.nextFloat();
        float b = RandomUtil.nextFloat();
        float y = Math.abs(a - 0.5) < Math.abs(b - 0.5f) ? a : b;
        return y;
	}

	// chance grows with the stock size; halfLife items give a 50% chance
	private float normalChance() {
		// Special items count here too: with halfLife 10 and 20 items held, the chance is 1 -
		// 0.5^2 = 0.75.
		return 1f - (float) Math.pow(0.5, (normalTotal + specialTotal) / halfLife);
	}
	
	/**
	 * Only special items count, against twice the half-life: with halfLife 10 and 20 special
	 * items, the chance is 0.5.
	 */
	private float specialChance() {
		return 1f - (float) Math.pow(0.5, specialTotal / (2f * halfLife));
	}
	/**
	 * Sums count times price over normal and special items, skipping resources with no price;
	 * bonus items are left out.
	 */
	public float totalValue() {
		float f = 0;
		for (Map.Entry<Resource, Integer> entry : normalCounts.entrySet()) {
			Resource r = entry.getKey();
			Integer i = entry.getValue();
			
			if (r.getPrice() != null) {
				f += (i * r.getPrice());
			}
		}
		for (Map.Entry<Resource, Integer> entry : specialCounts.entrySet()) {
			Resource r = entry.getKey();
			Integer i = entry.getValue();
			
			if (r.getPrice() != null) {
				f += (i * r.getPrice());
			}
		}
		return f;
	}

	/**
	 * Files the item by the toggled set and passes force as true, so decay is forced whenever
	 * meetsRequirements holds.
	 */
	public void addItem(Resource resource) {
		addItemAs(resource, toggled.contains(resource));
	}
	
	public void addItems(Resource resource, int num) {
		for (int i = 0; i < num; i ++) {
			addItem(resource);
		}
	}

	/**
	 * Changes only where later adds go; items already held stay where they are until refresh. The
	 * change is passed on to every follower stock.
	 */
	public void setToggled(Resource resource, boolean toggled) {
		if (toggled) {
			this.toggled.add(resource);
		} else {
			this.toggled.remove(resource);
		}
		for (ItemStock listener : stockListeners) {
			listener.setToggled(resource, toggled);
		}
	}

	/**
	 * The listener takes over this stock's toggled set now and follows its later changes; refresh
	 * files what it already holds by that set.
	 */
	public void addListener(ItemStock listener) {
		stockListeners.add(listener);
		for (Resource resource : toggled) {
			listener.setToggled(resource, true);
		}
	}

	/**
	 * Files every normal and special item again by the toggled set and recounts both totals.
	 * Bonus items stay where they are, and nothing decays or is reported.
	 */
	public void refresh() {
		Map<Resource, Integer> held = new HashMap(normalCounts);
		for (Map.Entry<Resource, Integer> entry : specialCounts.entrySet()) {
			Integer integer = held.get(entry.getKey());
			held.put(entry.getKey(), entry.getValue() + (integer == null ? 0 : integer));
		}
		normalCounts.clear();
		specialCounts.clear();
		normalTotal = 0;
		specialTotal = 0;
		for (Map.Entry<Resource, Integer> entry : held.entrySet()) {
			Resource resource = entry.getKey();
			if (!toggled.contains(resource)) {
				normalCounts.put(resource, entry.getValue());
				normalTotal += entry.getValue();
			} else {
				specialCounts.put(resource, entry.getValue());
				if (resource != Resource.WOOD && resource != Resource.STONE) {
					specialTotal += entry.getValue();
				}
			}
		}
	}

	/**
	 * QUALITY_INFINITE items go to bonus whatever special says. Special wood and stone are counted
	 * in the map but skip specialTotal and the decay check. precondition is passed on as the force
	 * flag.
	 */
	public void addOne(Resource resource, boolean special, boolean precondition) {
		if (resource.efficiency == ItemQuality.QUALITY_INFINITE) {
			addBonus(resource);
		} else if (!special) {
			Integer integer = normalCounts.get(resource);
			if (integer == null) {
				integer = 0;
			}
			normalCounts.put(resource, integer + 1);
			normalTotal++;
			advanceA(precondition);
		} else {
			Integer integer = specialCounts.get(resource);
			if (integer == null) {
				integer = 0;
			}
			specialCounts.put(resource, integer + 1);
			if (resource != Resource.WOOD && resource != Resource.STONE) {
				specialTotal++;
				advanceB(precondition);
			}
		}
	}

	public void addCountListener(BoundedHistory<Resource> addAmount) {
		countListeners.add(addAmount);
	}
	
	public void addItemListener(DecayingTally<Resource> itemTally) {
		itemListeners.add(itemTally);
	}

	public void transferTo(ItemStock other) {
		transferWithLogAndFlag(other, null, null, false);
	}

	public void transferWithLog(ItemStock other, Villager v, Boolean isHost) {
		transferWithLogAndFlag(other, v, isHost, false);
	}
	
	/**
	 * Pulls every count of other, with normal, special and bonus merged, through addItem, so each
	 * item is re-filed by this stock's toggled set and may trigger decay here. One bubble per item
	 * is queued on v when v is given, and other is then emptied without notifying anyone.
	 */
	public void transferWithLogAndFlag(ItemStock other, Villager v, Boolean isHost, boolean flag) {
		for (Map.Entry<Resource, Integer> entry : other.getAllCounts().entrySet()) {
			Resource key = entry.getKey();
			Integer value = entry.getValue();
			if (value == null) {
				value = 0;
			}
			for (int i = 0; i < value; i ++) {
				addItem(key);
				if (v != null) {
					v.messages.add(new QuestBubble(key, 0.2f, isHost));
				}
			}
		}
		other.clearAll();
	}

	public void setHalfLife(Float personalDecayHealth) {
		halfLife = personalDecayHealth;
	}

	/**
	 * Compares each cost with getTotalCount, so bonus items count toward it; logs the first
	 * shortfall and stops there.
	 */
	public boolean canUpgrade(Requirements cost) {
		for (Map.Entry<Resource, Integer> entry : cost.resourceCosts.entrySet()) {
			Resource r = entry.getKey();
			Integer cost2 = entry.getValue();
			Integer total = getTotalCount(r);
			if (cost2 > total) {
				com.badlogic.gdx.Gdx.a.b("upgrade", "impossible upgrade "+ r +" "+cost2+">"+total);
				return false;
			}
		}
		return true;
	}

	public float totalQuality() {
		float f = 0;
		for (Map.Entry<Resource, Integer> entry : getAllCounts().entrySet()) {
			f += entry.getValue() * entry.getKey().efficiency.quality;
		}
		return f;
	}

	public void addBonus(Resource resource) {
		Integer integer = bonusCounts.get(resource);
		if (integer == null) {
			integer = 0;
		}
		bonusCounts.put(resource, integer + 1);
	}

	public void addItemAs(Resource resource, boolean special) {
		addOne(resource, special, true);
	}

	/**
	 * Returns how many were taken: asking for 5 with 3 held returns 3.
	 */
	public int removeUpTo(Resource r, int amount) {
		for (int i = 0; i < amount; i ++) {
			if (removeItem(r) == 0) {
				return i;
			}
		}
		return amount;
	}

	/**
	 * Takes each cost's amount out through removeUpTo; a shortfall is ignored, and bonus items are
	 * never touched.
	 */
	public void addAll(Requirements cost) {
		for (Map.Entry<Resource, Integer> entry : cost.resourceCosts.entrySet()) {
			removeUpTo(entry.getKey(), entry.getValue());
		}
	}

	public int consumeBonus(Resource resource) {
		Integer integer = bonusCounts.get(resource);
		if (integer == null) {
			integer = 0;
		}
		if (integer > 0) {
			bonusCounts.put(resource, integer - 1);
			return 1;
		}
		return 0;
	}
	
	/**
	 * Returns the map itself, so changes made through it bypass normalTotal.
	 */
	public Map<Resource, Integer> getNormalCounts() {
		return normalCounts;
	}

	/**
	 * Takes from special first, then normal, and never from bonus; returns 1 on success and 0 when
	 * neither group holds the resource. Unlike decay, it notifies no listener.
	 */
	public int removeItem(Resource resource) {
		Integer integer = specialCounts.get(resource);
		if (integer == null) {
			integer = 0;
		}
		if (integer < 1) {
			Integer integer2 = normalCounts.get(resource);
			if (integer2 == null) {
				integer2 = 0;
			}
			if (integer2 < 1) {
				System.out.println("removing " + resource);
				return 0;
			}
			normalCounts.put(resource, integer2 - 1);
			normalTotal--;
		} else {
			specialCounts.put(resource, integer - 1);
			if (resource != Resource.WOOD && resource != Resource.STONE) {
				specialTotal--;
			}
		}
		return 1;
	}

	public Map<Resource, Integer> getSpecialCounts() {
		return specialCounts;
	}
	
	public Integer getNormalCount(Resource resource) {
		Integer integer = normalCounts.get(resource);
		if (integer == null) {
			integer = 0;
		}
		return integer;
	}
	
	/**
	 * Builds a fresh map that merges all three groups; changing it leaves the stock untouched.
	 */
	@Deprecated
	public Map<Resource, Integer> getAllCounts() {
		Map<Resource, Integer> map = new HashMap();
		map.putAll(normalCounts);
		for (Map.Entry<Resource, Integer> entry : specialCounts.entrySet()) {
			Integer integer = map.get(entry.getKey());
			if (integer == null) {
				integer = 0;
			}
			map.put(entry.getKey(), entry.getValue() + integer);
		}
		for (Map.Entry<Resource, Integer> entry : bonusCounts.entrySet()) {
			Integer integer = map.get(entry.getKey());
			if (integer == null) {
				integer = 0;
			}
			map.put(entry.getKey(), entry.getValue() + integer);
		}
		return map;
	}
	
	public Integer getTotalCount(Resource resource) {
		Integer value = normalCounts.get(resource);
		if (value == null) {
			value = 0;
		}
		Integer value2 = specialCounts.get(resource);
		if (value2 == null) {
			value2 = 0;
		}
		Integer value3 = bonusCounts.get(resource);
		if (value3 == null) {
			value3 = 0;
		}
		return value + value2 + value3;
	}
	
	/**
	 * Empties all three groups without notifying listeners; the toggled set and the listeners
	 * stay.
	 */
	public void clearAll() {
		normalCounts.clear();
		specialCounts.clear();
		bonusCounts.clear();
		normalTotal = 0;
		specialTotal = 0;
	}
	
	public int getCountTotal() {
		return normalTotal + specialTotal;
	}
	
	public Float getHalfLife() {
		return halfLife;
	}

}
