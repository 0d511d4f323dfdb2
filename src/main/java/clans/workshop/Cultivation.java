/*
 * Runs one villager's production job on a village tile as a repeatable task, cycling through
 * collecting ingredients, building up progress and handing out randomly chosen resources. Each
 * update first walks the owner around the site, then checks that the tile, the village and the
 * dweller claim still hold. If they do, it calls acquireIngredients, tick and checkCompletion in
 * that order; otherwise it pays out a partial cycle and concludes. The methods share the flags
 * ingredientsReady, progress and duration: acquireIngredients sets duration and readiness, tick
 * grows progress only while ready, and produce resets both for the next cycle. getRecord and start
 * save and restore the same set of fields through a ReportRecord.
 */
package clans.workshop;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.SoundManager;
import clans.biome.Produce;
import clans.biome.Landscape2;
import clans.biome.ProductionType2;
import clans.biome.Resource;
import clans.biome.ResourceType;
import clans.biome.Skill;
import clans.biome.Biome2;
import clans.biome.UpgradeType;
import clans.util.common.PathWalker;
import clans.util.common.Point;
import clans.store.model.ReportRecord;
import clans.village.ItemStock;
import clans.village.ParticleEffects;
import clans.village.Reservoir;
import clans.village.SettlerPair;
import clans.village.Tile2;
import clans.village.Village2;
import clans.village.Villager;
import clans.effects.QuestBubble;
import clans.stock.tasks.AbstractTask;
import clans.k.a.sequence.GatherIngredientsQueue;
import clans.k.a.sequence.TransportIngredientsQueue;
import com.badlogic.gdx.graphics.g2d.a_2;
import app.animation.Animation;
import app.animation.AnimationState;
import app.timer.CycleTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The task repeats until isCompleted reports true, so an indoor job without manual harvest ends
 * only by being concluded.
 */
public class Cultivation extends AbstractTask {
    /**
     * When set, the next produced cycle completes the task; requestHarvest sets it.
     */
    public boolean manualHarvest;

    /**
     * Progress target for one cycle, set by computeDuration once the ingredients are taken;
     * checkCompletion fires when progress reaches it.
     */
    private float duration;
    /**
     * Handle returned by the work sound's acquireUnpinned, released again in isCompleted.
     */
    private long startTime;
    /**
     * Tile kind and product copied in tick; produce returns early while cachedSite is still null,
     * so no cycle pays out before at least one tick has run with ingredients ready.
     */
    private Biome2 cachedSite;
    private Landscape2 cachedProduct;

    /**
     * True until the first update, which resets readiness, starts the work sound and aims the
     * walker at the owner.
     */
    private boolean firstRun = true;
    private boolean produced = false;
    private boolean concluded = false;
    private float progress = 0;
    /**
     * True from the moment the ingredients are taken off the site until the end of the next
     * produce.
     */
    private boolean ingredientsReady = false;
    /**
     * Set when the site carries a resource and its tile kind cannot make the product without one;
     * it ties yield to site.growth and makes the work fill seed reservoirs and drain growth.
     */
    private boolean hasBonus = false;
    /**
     * Filled lazily by animationFor; update advances every cached state each frame.
     */
    private Map<Resource, AnimationState> animationCache = new HashMap<Resource, AnimationState>();
    private CycleTimer pulseTimer = new CycleTimer(1);
    private Villager owner;

    public Tile2 site;
    private Landscape2 product;
    private boolean outdoor;
    private boolean useAltWorkers;
    public PathWalker movement;

    private Skill experienceType;

    public Cultivation() {
    }

    public Cultivation(Villager owner, Tile2 site, Landscape2 product, boolean outdoor, boolean useAltWorkers) {
        this.owner = owner;
        this.site = site;
        this.product = product;
        this.outdoor = outdoor;
        this.useAltWorkers = useAltWorkers;
        this.movement = new PathWalker();
        // Claims the tile for this owner and product; update concludes the job once the dweller is
        // gone or belongs to another settler.
        site.setDweller(new SettlerPair(owner, product));
        hasBonus = site.getResource() != null
                && !site.getTileKind().hasProduction(product, null, ClansGame.getInstance().mediumMap.getVillage().getBiome());

        this.experienceType = product.experienceType;
    }


    /**
     * Returns the cached state, creating it on first use; a resource without an animation yields
     * null and is not cached, so it is looked up again on every call.
     */
    private AnimationState animationFor(Resource resource) {
        AnimationState state = animationCache.get(resource);
        if (state == null) {
            Animation anim = resource.getAnimation();
            if (anim != null) {
                state = anim.createState();
                animationCache.put(resource, state);
            }
        }
        return state;
    }

    /**
     * Calculates the duration of this production work for the current site and resources required.
     * @param reservations the reservations
     */
    private void computeDuration(Map<Resource, Integer> reservations) {
        // Empty only when no ingredient type lists any resource, because acquireIngredients
        // records an entry, possibly zero, for each resource it checks on site.
        if (reservations.isEmpty()) {
            duration = product.getBaseProductionTime(site.getTileKind().getBaseProductionTime(product));
        } else {
            // Expands the counts into one list entry per unit, so {A=2, B=1} becomes [A, A, B];
            // zero-count entries add nothing.
            List<Resource> costs = new ArrayList<Resource>();
            for (Map.Entry<Resource, Integer> rr : reservations.entrySet()) {
                Resource r = rr.getKey();
                int count = rr.getValue();
                for (int i = 0; i < count; i++) {
                    costs.add(r);
                }
            }
            duration = product.getBaseProductionTimeExcluding(site.getTileKind().getBaseProductionTime(product), costs);
        }
    }

    /**
     * Finishes a production cycle and hands out the produced resources.
     * @param duration completed fraction of the cycle; below 1 it is the chance that anything is produced
     */
    private void produce(float duration) {
        // Partial cycles pay out by chance: progress 3 of a duration of 10 gives 0.3, so roughly
        // three calls in ten produce anything. A fraction of 1 or more always passes.
        if (duration < 1f && Math.random() > duration) {
            return;
        }

        if (cachedSite == null) {
            return;
        }

        ItemStock village = ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip;
        ItemStock personal = useAltWorkers ? owner.getNeeds().mediumNeeds : owner.getNeeds().shortTermNeeds;

        boolean foundOne = false;

        // Repeats whole passes over the probability table until at least one resource has reached
        // a stock; a roll that ends up wasted does not count.
        do {
            for (Map.Entry<Resource, Float> produceMap : cachedProduct.getNormalizedProbabilities(cachedSite.getBaseProductionTime(cachedProduct)).entrySet()) {
                Resource p = produceMap.getKey();

                for (int i = 0; i < 1; i++) {

                    float p2 = produceMap.getValue().floatValue() / 1f;

                    if (Math.random() <= p2) {
                        // Needed resources are also logged in the map's needed list, once per unit
                        // of the resource's duration multiplier.
                        if (p.getNeed() != null) {
                            for (int j = 0; j < p.efficiency.durationMultiplier; j++) {
                                ClansGame.getInstance().getMediumMap().resources.needed.add(p);
                            }
                        }

                        // Every successful roll is counted here, before the waste check decides
                        // whether the item is stored.
                        ClansGame.getInstance().getMediumMap().raidManager.metalStock.add(p);
                        if (Math.random() < ClansGame.getInstance().getMediumMap().rules.wasteChance) {
                            ClansGame.getInstance().getMediumMap().resources.wasted.add(p);
                        } else {
                            // Resources with a need go to the owner's short-term needs (the medium
                            // needs it carries off for alt workers), the rest to the village storage.
                            if (p.getNeed() != null) {
                                personal.addItem(p);
                            } else {
                                village.addItem(p);
                            }

                            owner.messages.addPriority(new QuestBubble(p));
                            foundOne = true;
                        }
                    }
                }
            }
        } while (!foundOne);

        SoundManager.getInstance().blopSound.acquire();

        // Clearing readiness makes the next update call acquireIngredients to start a new cycle.
        produced = true;
        progress = 0f;
        ingredientsReady = false;

        if (hasBonus && !site.getTileKind().reversedCultivation && !owner.paused) {
            float n1 = site.growth;
        }

        if(product== Landscape2.WINE){
            System.out.println("" + this + " produce finished  " + ingredientsReady + " " + firstRun + " " + duration);
        }
    }

    /**
     * Advances the progress of this production work.
     * @param duration elapsed time
     */
    private void tick(float duration) {
        // Without ingredients nothing accrues, no reservoir fills and growth does not drain.
        if (!ingredientsReady) {
            return;
        }

        // Snapshot used by produce, which can run from update or dispose after the tile's state
        // has changed.
        cachedSite = site.getTileKind();
        cachedProduct = product;
        owner.getNeeds().bonus +=duration;

        // computeYield supplies the main gain; particle effects on the owner add a fifth of their
        // integrated value.
        progress += computeYield(duration);
        progress += ParticleEffects.integrateEffect(owner, duration) * 0.2f;

        if (experienceType != null) {
            // Experience reservoirs are created on first use for each skill, then filled in
            // proportion to elapsed time and the quest manager's experience gain.
            Reservoir experience = ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.get(experienceType);
            if (experience  == null) {
                experience = new Reservoir(600, 2);
                ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.put(experienceType, experience);
            }

            experience.fill(ClansGame.getInstance().mediumMap.questManager.experienceGain * duration);
        }

        if (hasBonus) {
            // Water and firewood sites feed no seed reservoir; any other site resource fills one
            // keyed by that resource, created on first use.
            if (site.getResource() != Produce.WATER && site.getResource() != Produce.FIREWOOD) {
                Reservoir reservoir = ClansGame.getInstance().getMediumMap().spawner.reservoirs.get(site.getResource());

                if (reservoir == null) {
                    reservoir = new Reservoir(600, 2);
                    ClansGame.getInstance().getMediumMap().spawner.reservoirs.put(site.getResource(), reservoir);
                }

                reservoir.fill(ClansGame.getInstance().mediumMap.questManager.seedGeneration * duration);
            }

            // Growth falls by duration / 120 / additionalDecay; with additionalDecay 1, a tile at
            // 1.0 reaches 0 after 120 time units, and the clamp below keeps it from going
            // negative.
            if (site.getResource().decays && !site.getTileKind().reversedCultivation) {
                boolean wasFull = site.growth > 0.5f;
                site.growth -= duration / 120f / ClansGame.getInstance().mediumMap.questManager.additionalDecay;

                boolean nowHasHalf = site.growth < 0.5f;

                if (site.growth < 0) site.growth = 0;

                // The message fires only on the tick whose step goes from above half to below
                // half.
                if (wasFull && nowHasHalf) {
                    ClansGame.getInstance().getSmallMap().messages.drawItems(site.getResource());
                }
            }
        }
    }

    /**
     * Yield for the elapsed time: (skill * house)^(2/3) scaled by an efficiency that sums how far
     * each modifier is from 1, plus 1. Example: skill 1, house 1, growth 0.5 with a bonus (0.75),
     * fasterProduction 1.2, no skill multiplier and no item gives 1 * (−0.25 + 0.2 + 1) = 0.95, so
     * 0.475 for a duration of 0.5.
     */
    private float computeYield(float duration) {
        float skill = site.getTileKind().getEfficiency(product);
        // A homeless owner works at house efficiency 0.2.
        float house = owner.getHome() != null ? owner.getHome().getTileKind().houseEfficiency : 0.2f;
        // With a bonus the factor runs from 0.5 at growth 0 to 1 at growth 1; without one it is
        // neutral.
        float bonus = hasBonus ? 0.5f + 0.5f * site.growth : 1f;

        float base = (float) Math.pow(skill * house, 2f / 3f);
        float efficiency = (bonus - 1) +
                (ClansGame.getInstance().mediumMap.questManager.fasterProduction - 1);

        if (experienceType != null) {
            efficiency += (ClansGame.getInstance().mediumMap.questManager.resourceMultipliers.get(experienceType) - 1);
        }

        if (outdoor) {
            efficiency += (0);
        }

        // A held productivity upgrade adds its bonus straight to the efficiency sum.
        if (owner.getNeeds().getHeldItem() != null &&
                owner.getNeeds().getHeldItem().type == UpgradeType.INCREASE_PRODUCTIVITY) {
            efficiency += owner.getNeeds().getHeldItem().bonus;
        }

        efficiency += 1;

        return base * efficiency * duration * 1f;
    }

    /**
     * Takes the required ingredients from the site. If some are missing, queues fetching them
     * from the village or getting them produced on another tile; if neither is possible, the owner finishes.
     */
    private void acquireIngredients() {
        // Called on every running update until it succeeds, so a failed attempt is tried again on
        // the next frame.
        if (ingredientsReady) {
            return;
        }

        if(product== Landscape2.WINE){
            System.out.println("" + this + " acquire ingredients failed  " + ingredientsReady + " " + firstRun);
        }


        Map<Resource, Integer> reservations = new HashMap<Resource, Integer>();
        Map<Resource, Integer> missing = new HashMap<Resource, Integer>();
        Set<Resource> lastMissingRecipe = new HashSet<Resource>();
        boolean allPresent = true;

        for (Map.Entry<ResourceType, Integer> rr : product.getIngredients().entrySet()) {
            ResourceType rt = rr.getKey();
            Integer count = rr.getValue();

            // first, check how many of the resource are already on site
            for (Resource r : rt.getResources()) {
                Integer siteStock = site.hoverTooltip.getNormalCount(r);
                ClansGame.getInstance().getMediumMap().getResources().getTotalCount(r);
                // Example: a type needing 3 with resources A and B, and a site holding A=1 and
                // B=5, reserves A=1 and B=2 and leaves count at 0.
                Integer amount = Math.min(count, siteStock);
                count -= amount;
                reservations.put(r, amount);
            }

            // some units of this type are not on site
            if (count > 0) {
                allPresent = false;
            }

            // plan to fetch the rest from the village, in order of definition
            for (Resource r : rt.getResources()) {
                // Only the units still lacking after the site check are planned, taking as many as
                // possible from each resource in turn.
                Integer villageStock = ClansGame.getInstance().getMediumMap().getResources().getTotalCount(r);
                int amount = Math.min(count, villageStock);

                if (amount <= 0) {
                    continue;
                }

                missing.put(r, amount);
                count -= amount;

                if (count == 0) {
                    break;
                }
            }

            // Every resource of a type the village cannot fully cover is collected for the
            // production search below.
            if (count > 0) {
                lastMissingRecipe.addAll(rt.getResources());
            }

        }

        boolean assigned = true;

        // With everything on site, the reservations fix the cycle duration and are then taken from
        // the site stock, each unit also counted in the map's crop stock.
        if (allPresent) {
            if (product== Landscape2.WINE) {
                System.out.println("" + this + " have and reset  " + ingredientsReady + " " + firstRun);
            }

            ingredientsReady = true;

            computeDuration(reservations);

            for (Map.Entry<Resource, Integer> entry : reservations.entrySet()) {
                Resource r = entry.getKey();
                Integer count = entry.getValue();
                site.hoverTooltip.removeUpTo(r, count);
                for (int i = 0; i < count; i++) {
                    ClansGame.getInstance().mediumMap.raidManager.cropStock.add(r);
                }
            }
        } else {
            // A partial village supply is still fetched first; the production search runs only
            // when the village can supply none of the missing units.
            if (!missing.isEmpty()) {
                owner.actionQueue.enqueue(new GatherIngredientsQueue(owner, site, missing, 4));
            } else {
                // Looks for the nearest tile that can yield any lacking resource and queues
                // transport for the first one that tile can produce in the village biome.
                Tile2 allocator = ClansGame.getInstance().getMediumMap().getVillage()
                        .findNearestTile(null, lastMissingRecipe, owner);

                if (allocator != null) {
                    boolean found = false;
                    for (Resource r : lastMissingRecipe) {
                        Landscape2 w = allocator.getTileKind().findProduction(null, r, allocator.getResource(), ClansGame.getInstance().mediumMap.getVillage().getBiome());

                        if (w != null) {
                            owner.actionQueue.enqueue(new TransportIngredientsQueue(owner, site, allocator, w));
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        assigned = false;
                    }
                } else {
                    assigned = false;
                }
            }
        }
        // With neither a fetch nor a transport queued, the owner ends its current work.
        if (!assigned) {
            owner.finish();
        }
    }

    /**
     * Checks whether the progress has concluded and if so, will invoke produce.
     */
    private void checkCompletion() {
        // produce(1f) skips the chance gate and resets progress and readiness, so the next cycle
        // starts again from the ingredients.
        if (progress >= duration) {
            produce(1f);
        }
    }

    @Override
    public void update(float elapsedTime) {
        pulseTimer.advance(elapsedTime);

        for (Map.Entry<Resource, AnimationState> rr : animationCache.entrySet()) {
            AnimationState as = rr.getValue();
            as.update(elapsedTime);
        }

        // Runs once per task; a restored task skips it unless its record's first flag is set.
        if (firstRun) {
            if(product== Landscape2.WINE){
                System.out.println(""+ this +" first  " + ingredientsReady + " " + firstRun);
            }

            firstRun = false;
            ingredientsReady = false;
            // The handle is kept so that isCompleted releases the same sound.
            startTime = SoundManager.getInstance().wrapperSound.acquireUnpinned();
            movement.setTarget(new Point(owner.G(), owner.H()));
        }

        // While the map runs, the owner's body phases animate at speed 4 and the walker advances
        // five times the elapsed time.
        if (ClansGame.getInstance().getMediumMap().running) {
            owner.stepRate = 5;
            owner.armPhaseA.setSpeed(4);
            owner.armPhaseB.setSpeed(4);
            owner.legPhase.setSpeed(4);
            owner.walkPhase.setSpeed(4);
            owner.bobPhase.setSpeed(4);

            Point cd = movement.advance(elapsedTime * 5);
            if (cd != null) {
                owner.setPosition(cd.x, cd.y);
            } else {
                // When the walker returns no position, it receives a new point offset by −32 on
                // both axes from the site centre, so the owner keeps moving around the site.
                Point q = site.getCenter();
                q = new Point(q.x - 32, q.y - 32);
                movement.addPoint(q);
            }
        }

        // The job ends when the tile can no longer make the product from its resource in the
        // village biome, when the tile has left the village, or when no settler or another settler
        // claims it.
        if (!site.getTileKind().hasProduction(product, site.getResource(), ClansGame.getInstance().mediumMap.getVillage().getBiome())
                || !ClansGame.getInstance().mediumMap.getVillage().tiles.contains(site)
                || site.getDweller() == null
                || site.getDweller().settler != owner) {

            if(product== Landscape2.WINE){
                System.out.println("" + this + " conditions failed  " + ingredientsReady + " " + firstRun);
            }

            // Pays out the unfinished cycle, using its completed fraction as the chance.
            produce(progress / duration);
            concluded = true;

            // clear the owner's target and job if they still point at this work
            if (owner.getJob() == site && owner.getTalkTarget() == product) {
                owner.setTalkTarget(null);
                owner.setJob(null);
            }
        } else if (ClansGame.getInstance().getMediumMap().running) {
            acquireIngredients();
            tick(elapsedTime);
            checkCompletion();
        }
    }

    @Override
    public void start(ReportRecord record, Villager owner, Village2 village) {
        // Restores the fields written by getRecord; the animation cache, cached site and sound
        // handle are not stored, so produce cannot pay out until a tick runs with ingredients
        // ready.
        this.owner = owner;
        site = village.getTile(record.getGridX(), record.getGridY());
        product = Landscape2.valueOf(record.getWaProductionType());
        outdoor = record.getWaSingle();
        manualHarvest = record.getWaSemiSingle();
        useAltWorkers = record.getWaTransport();
        firstRun = record.getWaFirst();
        produced = record.getWaFinished();
        concluded = record.getWaAbort();
        progress = record.getProgress();
        duration = record.getWaTotalTime();
        ingredientsReady = record.getWaHaveIngredients();
        hasBonus = record.getWaWorkingOnAdditional();
        experienceType = product.experienceType;
        movement = new PathWalker();
        movement.setTarget(new Point(owner.G(), owner.H()));
        // Claims the tile again, as the constructor does.
        site.setDweller(new SettlerPair(owner, product));
    }

    @Override
    public void render(a_2 batch, float x, float y) {
        // The bar's alpha comes from the pulse timer's phase, so its opacity varies over each
        // one-unit cycle while progress is shown above the site.
        float s = com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * (float) Math.PI * 2f);
        float value = (s + 1) / 2;

        float t = 0.5f + value * 0.5f;

        batch.a(1, 1, 1, t);
        SpriteDrawer.drawPositiveBarDefault(batch, x, y + 64, 64, 8, 0, 0, 1, getProgress());
    }

    @Override
    public void adjust(float elapsedTime) {

    }

    @Override
    public void renderOverlay(a_2 batch, float x, float y) {
        if (!ClansGame.getInstance().getMediumMap().settings.enabled) {
            return;
        }

        float s = com.badlogic.gdx.math.e.a(pulseTimer.getProgress() * (float) Math.PI * 2f);
        float value = (s + 1) / 2;

        // Uses 1 − value where render uses value, so the icons' opacity moves opposite to the
        // progress bar's.
        float t = 1 - (value);
        t = 0.5f + t * 0.5f;

        batch.a(1, 1, 1, t);

        if (product != null) {
            ProductionType2 pm = site.getTileKind().findProductionType(product);
            if (pm != null) {
                int s1 = 0;
                // Icons are laid right to left, 16 wide, the first at x + 48 and y + 72; a
                // resource without an animation still takes its slot and leaves a gap.
                Set<Resource> ingredients = product.getProbabilityKeys(pm.level);

                for (Resource r : ingredients) {
                    AnimationState c = animationFor(r);
                    if (c != null) {
                        c.draw(batch, x + 64 - (s1 + 1) * 16, 64 + y + 8, 16, 16);
                    }
                    s1++;
                }
            }
        }
        batch.a(com.badlogic.gdx.graphics.Color.c);
    }

    @Override
    public void dispose() {
        if (product== Landscape2.WINE) {
            System.out.println("" + this + " conclude  " + ingredientsReady + " " + firstRun);
        }
        // Disposal pays out the partial cycle, marks the job concluded and frees the tile claim if
        // one is still set.
        produce(progress / duration);
        concluded = true;
        if (site.getDweller() != null) {
            System.out.println("Remove worker");
            site.setDweller(null);
        }
    }

    @Override
    public void finish() {
        // Frees the tile without paying out the partial cycle, unlike dispose.
        site.setDweller(null);
    }

    @Override
    public String getLabel() {
        return product.getLocalizedName();
    }

    @Override
    public ReportRecord getRecord() {
        // Writes every field that start restores, under record type 1; the sound handle, walker
        // and animation cache are not saved.
        ReportRecord record = new ReportRecord();
        record.setType(1);
        record.setGridX(site.getGridX());
        record.setGridY(site.getGridY());
        record.setWaProductionType(product.name());
        record.setWaSingle(outdoor);
        record.setWaSemiSingle(manualHarvest);
        record.setWaTransport(useAltWorkers);
        record.setWaFirst(firstRun);
        record.setWaFinished(produced);
        record.setWaAbort(concluded);
        record.setProgress(progress);
        record.setWaTotalTime(duration);
        record.setWaHaveIngredients(ingredientsReady);
        record.setWaWorkingOnAdditional(hasBonus);
        return record;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isCompleted() {
        // Outdoor and manually harvested jobs finish after one produced cycle; others keep cycling
        // until concluded.
        boolean complete = (outdoor && produced) || (manualHarvest && produced) || concluded;
        if (complete) {
            // Stops the work sound on every call that finds the task complete.
            SoundManager.getInstance().wrapperSound.release(startTime);
        }

        return complete;
    }

    public void requestHarvest() {
        // Clearing produced makes isCompleted wait for the next finished cycle.
        manualHarvest = true;
        produced = false;
    }

    public float getProgress() {
        // Fraction of the cycle done, used by the progress bar and, through progress / duration,
        // as the payout chance when the job is cut short.
        return progress / duration;
    }
}
