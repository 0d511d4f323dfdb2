/*
 * Models one villager as a scene actor that runs a queue of tasks, tracks needs and draws itself
 * as a jointed stick figure. Each frame, a(float delta) adds to the needs' bonus time, may post
 * chatter or queue a wander, then picks the front task through pickAction and advances it.
 * updateLimbs separately updates that same front task, the needs, the floating messages and five
 * phase timers, and eases the hand and foot anchors toward moving targets. drawBody turns those
 * anchors and the facing chosen in a(float, float) into limb, trunk and head sprites through
 * drawLimb. Home and job tiles are kept in step with each tile's occupant list and dweller, and
 * removeFromWorld hands carried stock back before unregistering.
 */
package clans.village;

import app.timer.CycleTimer;
import app.ui.SafeInputListener;
import clans.CharacterAppearance;
import clans.ClansGame;
import clans.assets.Config;
import clans.assets.SoundManager;
import clans.biome.Need;
import clans.biome.Landscape2;
import clans.data.UiString;
import clans.render.Animated;
import clans.store.KeyValueStore;
import clans.store.model.DetailedRecord;
import clans.store.model.ListRecord;
import clans.effects.EffectQueue;
import clans.effects.FloatingText;
import clans.stock.tasks.Task;
import clans.stock.tasks.TaskQueue;
import clans.k.a.sequence.GoToWorkQueue;
import clans.k.a.sequence.GoingHomeQueue;
import clans.k.a.sequence.LeaveItAtHomeQueue;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.e;

import java.util.List;

public class Villager extends b_2 implements Animated {
    /**
     * Every constructor builds the queue with this villager as owner. Reads of the current task go
     * through peekNext, so the front entry is what is drawn, reported and updated.
     */
    public TaskQueue actionQueue;
    private NeedManager needs;
    private Landscape2 talkTarget;

    public CharacterAppearance appearance;
    public String title;
    public EffectQueue messages = new EffectQueue();

    /**
     * When false, getTargetSpot returns the job tile directly instead of looking at a
     * GoToWorkQueue at the front.
     */
    public boolean atWork = true;
    public boolean paused = false;
    /**
     * Set by startWaitAction. Once it is true, pickAction no longer queues another night-time wait
     * and lets the queue run. Within this class, only startWaitAction assigns it.
     */
    public boolean awaitingAction = false;
    /**
     * The drag listener sets it to 0 when the villager is sitting or lying.
     */
    public Float waitTimer;

    /**
     * Written at the end of each updateLimbs sub-step as the midpoint of the two hand anchors.
     */
    public float centerX = 0f;
    public Float centerY = 0f;

    private float handLeftX = 0f;
    private float handLeftY = 0f;
    private float handRightX = 0f;
    private float handRightY = 0f;
    private float footLeftX = 0f;
    private float footLeftY = 0f;
    private float footRightX = 0f;
    private float footRightY = 0f;

    /**
     * One of eight sectors, 0 to 7, chosen in a(float, float). drawBody and updateLimbs turn it
     * into the angle facing/8 of a full turn plus pi/16, and drawBody treats 0 to 3 as left.
     */
    private int facing = 0;
    /**
     * Each timer gets its own period: 0.1 times a random value in [2, 3), so between 0.2 and 0.3.
     * Because of the five independent draws, the bob, walk, leg and two arm cycles drift apart,
     * both within one villager and across villagers.
     */
    public CycleTimer bobPhase = new CycleTimer(0.1f * (((float) Math.random()) + 2f));
    public CycleTimer walkPhase = new CycleTimer(0.1f * (((float) Math.random()) + 2f));
    public CycleTimer legPhase = new CycleTimer(0.1f * (((float) Math.random()) + 2f));
    public CycleTimer armPhaseA = new CycleTimer(0.1f * (((float) Math.random()) + 2f));
    public CycleTimer armPhaseB = new CycleTimer(0.1f * (((float) Math.random()) + 2f));
    /**
     * Grows by delta/5 per limb sub-step. Taken modulo the step phase, it decides which side's
     * limbs are eased.
     */
    float walkClock = 0f;

    /**
     * updateLimbs derives the step phase as 4/stepRate*0.5. At 20 that is 0.1, so each side leads
     * for 0.05 of accumulated time.
     */
    public float stepRate = 20f;
    private Tile2 job;
    private Tile2 home;

    /**
     * Create a villager with given appearance
     */
    public Villager(int sex, String seed) {
        // initialize must run first. It creates actionQueue and needs and sets the default title
        // before the appearance is generated from sex and seed.
        initialize();
        appearance = CharacterAppearance.create(sex, seed);
    }

    public Villager(DetailedRecord fullRecord, Village2 basicVillage) {
        // Uses the fixed start spot rather than any stored position from the record.
        placeAtStart();
        d(false);
        actionQueue = new TaskQueue(this);
        needs = new NeedManager(this, fullRecord);
        appearance = CharacterAppearance.fromRecord(fullRecord);
        title = fullRecord.getName();
        // resetLimbs derives the anchors from G(), H(), I() and J(), so it comes after the call to
        // placeAtStart.
        resetLimbs();
        addClickListener();
    }

    /**
     * Create a villager from a saved record
     */
    public Villager(ListRecord basicRecord, Village2 basicVillage, PersonRegistry villagers) {
        // The stored position is used with a 64 by 64 size, the same size placeAtStart passes.
        a(basicRecord.getPositionX(), basicRecord.getPositionY(), 64f, 64f);
        d(false);
        actionQueue = new TaskQueue(this);
        needs = new NeedManager(this, basicRecord);
        appearance = CharacterAppearance.fromSaved(basicRecord);
        // The saved task queue is reloaded under the record's name, before title is set from that
        // same name.
        actionQueue.load(basicRecord.getName(), this, basicVillage);
        title = basicRecord.getName();

        resetLimbs();
        addClickListener();

        // Home and job are restored only when their x is present. jobType must name a
        // Landscape2 constant, or valueOf throws IllegalArgumentException.
        if (basicRecord.getHomeX() != null) {
            Tile2 home = basicVillage.getTile(basicRecord.getHomeX(), basicRecord.getHomeY());
            // setHome also adds this villager to the tile's occupant list, so the restored home is
            // counted as occupied again.
            setHome(home, villagers);
        }

        if (basicRecord.getJobX() != null) {
            // Unlike assignJob, this path sets job and talk target directly. It neither calls
            // setDweller on the tile nor cancels queued work.
            setJob(basicVillage.getTile(basicRecord.getJobX(), basicRecord.getWorkY()));
            setTalkTarget(Landscape2.valueOf(basicRecord.getProductionType()));
        }

        // The autowork flag is copied last, after home and job are restored.
        atWork = basicRecord.getAutowork();
    }

    public Villager(List<Villager> existing) {
        initialize();
        // CharacterAppearance.createBalanced receives the list of existing villagers along with
        // the new one's construction.
        appearance = CharacterAppearance.createBalanced(existing);
    }

    /**
     * Advances the given task by dt. When it reports completion, finish() runs on it before
     * pollNext removes it, so the next pickAction sees the following task.
     */
    private void updateAction(float dt, Task action) {
        action.adjust(dt);
        if (action.isCompleted()) {
            action.finish();
            actionQueue.pollNext();
        }
    }

    private void drawLimb(
            l batch,
            // Start position of limb
            float sx, 
            float sy,
            // Facing flipper
            boolean invert,
            // Joint placement: legs (true) or arms (false)
            boolean alt,
            // Thickness of rectangle representing limb
            float thick,
            // End of limb
            float ex, 
            float ey,
            // Lower limb texture
            p cold,
            // Middle limb texture
            p twix,
            // Upper limb texture
            p hot,
            // Wider limb layout (set for pants)
            boolean left
    ) {
        // ay is the joint height. For alt limbs it weights the start by 0.6; for others it weights
        // the end by 0.6. With sy 30 and ey 0 that gives 18 for alt limbs and 12 otherwise.
        float ay;
        if (alt) {
            ay = 0.6f * sy + 0.4f * ey;
        } else {
            ay = 0.6f * ey + 0.4f * sy;
        }
        // The joint x sits a quarter of the way from one end, and the XOR of alt, invert and sx <
        // ex picks which end. Example: sx 0, ex 8, alt true, invert false gives true^false^true =
        // false, so dx = (0*3+8)/4 = 2.
        float dx = (((alt ^ invert) ^ (sx < ex)) ? (sx + ex * 3f) : (sx * 3f + ex)) / 4f;
        float rtArmX = dx - ex;
        float rtArmY = ay - ey;
        float itPntX = sx - dx;
        float itPntY = sy - ay;
        // rtArm runs from the end point to the joint and itPnt from the joint to the start; the D
        // values are their lengths.
        float rtArmD = (float) Math.sqrt(rtArmX * rtArmX + rtArmY * rtArmY);
        float itPntD = (float) Math.sqrt(itPntX * itPntX + itPntY * itPntY);
        // The angles come from atan of -x/y, so they stay within plus or minus 90 degrees. A zero
        // y gives an infinity in float arithmetic, which atan maps to plus or minus 90 degrees; a
        // zero-length bone gives NaN.
        float rtArmA = (float) Math.atan(-rtArmX / rtArmY);
        float itPntA = (float) Math.atan(-itPntX / itPntY);
        float rtArmAD = (rtArmA / (float) Math.PI) * 180f;
        float itPntAD = (itPntA / (float) Math.PI) * 180f;
        // These sine-and-cosine-style pairs shift each segment's draw point sideways by the flip
        // offsets computed below.
        float rtArmC = e.b(rtArmA);
        float rtArmS = e.a(rtArmA);
        float itPntC = e.b(itPntA);
        float itPntS = e.a(itPntA);
        // Middle limb thickness
        float twixT = 2f * thick;
        float twixD;
        float fixX;
        float fixY;
        // With a middle texture, the lower bone is split. cold covers half its length, starting
        // from a point moved halfway along the bone, and twix covers the half at the end. Without
        // a middle texture, cold spans the whole bone from the end point.
        if (twix != null) {
            twixD = rtArmD - rtArmD / 2f;
            fixX = ex - rtArmS * rtArmD / 2f;
            fixY = ey + rtArmC * rtArmD / 2f;
        } else {
            fixX = ex;
            fixY = ey;
            twixD = rtArmD;
        }
        // Width of the upper (hi) and lower (lo) segments
        float hiFlip;
        float loFlip;
        // Segment widths by case, with thick 2 (so twixT 4): left alt gives upper 2 and lower 4;
        // right non-alt gives upper 4 and lower 2; the other two cases give 2 and 2.
        if (left) {
            if (alt) {
                hiFlip = thick;
                loFlip = twixT;
            } else {
                hiFlip = thick;
                loFlip = thick;
            }
        } else {
            if (alt) {
                hiFlip = thick;
                loFlip = thick;
            } else {
                hiFlip = twixT;
                loFlip = thick;
            }
        }

        // Sideways offsets that centre each segment on its bone line
        float twixFlip = -loFlip / 2f;
        float hotFlip = -hiFlip / 2f;
        // rtArmFlip shifts the lower segment sideways. For left alt limbs it is -lo/4 when invert
        // is set and -3lo/4 otherwise; a lower width of 4 gives -1 or -3.
        float rtArmFlip;
        if (left) {
            if (alt) {
                if (invert) {
                    rtArmFlip = twixFlip + loFlip / 4f;
                } else {
                    rtArmFlip = loFlip / 4f - loFlip;
                }
            } else {
                rtArmFlip = twixFlip;
            }
        } else {
            // For right alt limbs, invert selects a middle-segment shift of -twixT/4 or -3twixT/4.
            // The lower width is then halved and centred: with thick 2, width 2 becomes 1 and
            // rtArmFlip becomes -0.5.
            if (alt) {
                if (invert) {
                    twixFlip = -twixT / 2f + twixT / 4f;
                } else {
                    twixFlip = -twixT + twixT / 4f;
                }
                loFlip /= 2f;
                rtArmFlip = -loFlip / 2f;
            } else {
                rtArmFlip = twixFlip;
            }
        }

        // The a(true, false) calls on each texture are made in matching pairs before and after the
        // draws when invert is set; change both blocks together.
        if (invert) {
            if (hot != null) {
                hot.a(true, false);
            }
            if (twix != null) {
                twix.a(true, false);
            }
            if (cold != null) {
                cold.a(true, false);
            }
        }

        // The upper segment is drawn from the joint, rotated by the upper angle, with width hiFlip
        // and the joint-to-start distance as its length.
        if (hot != null) {
            batch.a(hot, 
                dx + itPntC * hotFlip,
                ay + hotFlip * itPntS,
                /*origin*/0, 0,
                /*width*/hiFlip, /*height*/itPntD,
                /*horizontal scale*/1f, /*vertical scale*/1f,
                itPntAD
            );
        }
        // The lower segment starts at the fix point chosen above, with length twixD and the lower
        // angle.
        if (cold != null) {
            batch.a(cold, 
                fixX + rtArmFlip * rtArmC,
                fixY + rtArmFlip * rtArmS,
                /*origin*/0, 0,
                /*width*/loFlip, /*height*/twixD,
                /*horizontal scale*/1f, /*vertical scale*/1f,
                rtArmAD
            );
        }
        // The middle segment starts at the end point, with width twixT and half the lower bone's
        // length.
        if (twix != null) {
            batch.a(twix, 
                ex + rtArmC * twixFlip,
                ey + twixFlip * rtArmS,
                /*origin*/0, 0,
                /*width*/twixT, /*height*/rtArmD / 2f,
                /*horizontal scale*/1f, /*vertical scale*/1f,
                rtArmAD
            );
        }
        
        if (invert) {
            if (hot != null) {
                hot.a(true, false);
            }
            if (twix != null) {
                twix.a(true, false);
            }
            if (cold != null) {
                cold.a(true, false);
            }
        }

    }

    /**
     * Tries needs in the given order and stops at the first one that has both a nearest tile and a
     * production type there, so at most one GoToWorkQueue is queued per call. With missingOnly
     * set, needs whose value is not negative are skipped.
     */
    private void seekTalkPartner(List<Need> priorities, boolean missingOnly) {
        for (Need available : priorities) {
            Float needValue = needs.getNeedValue(available);
            if (missingOnly && !(needValue < 0)) continue;

            VillageStage mediumMap = ClansGame.getInstance().getMediumMap();
            Village2 village = mediumMap.getVillage();
            Tile2 target = village.findNearestTile(available, null, this);

            // No tile offers this need
            if (target == null) continue;
            
            // The production type is looked up on the tile kind from the need, the tile's resource
            // and the village biome. A null result moves on to the next need.
            Landscape2 type = target.getTileKind()
                    .findProduction(available,
                            null,
                            target.getResource(),
                            ClansGame.getInstance().mediumMap
                                    .getVillage()
                                    .getBiome());
            if (type == null) continue;
            
            String message = UiString.TALK_EVENT_GOING_TO.getText();
            message += " " + type.getLocalizedName();
            // The floating text joins the "going to" string and the type's localized name with a
            // space.
            messages.add(new FloatingText(message));
            // This need-driven trip passes true to GoToWorkQueue, while the return-to-work trip in
            // pickAction passes false.
            actionQueue.enqueue(new GoToWorkQueue(this, target, type, true));
            break;
        }
    }

    private void maybeStartWander(float delta) {
        // Queues a LeaveItAtHomeQueue only in daytime, with an empty queue and something counted
        // in mediumNeeds. The chance is delta/60 per frame, about once per 60 seconds of
        // qualifying time; at delta 1/60 each frame has roughly a 0.028% chance.
        if (
                ClansGame.getInstance().getMediumMap().clock.isDaytime() 
                && actionQueue.isEmpty()
                && needs.mediumNeeds.getCountTotal() > 0
                && Math.random() < delta * (1f / 60f)
        ) {
            actionQueue.enqueue(new LeaveItAtHomeQueue(this));
        }
    }
    
    private void maybeSayNeedHome(float delta) {
        // Uses the same delta/60 chance per frame as maybeStartWander, and keeps posting for as
        // long as no home is set.
        if (getHome() == null && Math.random() < delta * (1f / 60f)) {
            messages.add(new FloatingText(
                    UiString.TALK_EVENT_I_NEED_A_HOME.getText()
            ));
        }
    }
    
    private void maybeSayNeedJob(float delta) {
        // Same timing as maybeSayNeedHome, triggered by a missing job instead of a missing home.
        if (getJob() == null && Math.random() < delta * (1f / 60f)) {
            messages.add(new FloatingText(
                    UiString.TALK_EVENT_I_NEED_A_JOB.getText()
            ));
        }
    }

    private void placeAtStart() {
        // The spawn point is fixed: x is Config.virtualWidth/2 minus 32, y is 16*23 = 368, and the
        // box is 64 by 64.
        float x = Config.virtualWidth / 2 - 32 + 420f - 420f;
        float y = 16 * 23f;
        a(x, y, 64, 64);
    }

    private void resetLimbs() {
        // These are the starting anchors around the middle of the box top: hands ±1.25 and 30
        // below, feet ±2.5 and 22.5 below. updateLimbs eases them from here.
        handLeftX = G() + I() / 2f - 1.25f;
        handRightX = G() + I() / 2f + 1.25f;
        handLeftY = H() + J() - 30;
        handRightY = H() + J() - 30;
        footLeftX = G() + I() / 2f - 2.5f;
        footRightX = G() + I() / 2f + 2.5f;
        footLeftY = H() + J() - 22.5f;
        footRightY = H() + J() - 22.5f;
    }

    private void addClickListener() {
        // me captures this, so the anonymous listener's body calls the Villager methods
        // explicitly.
        Villager me = this;
        a(
            new SafeInputListener() {
                @Override
                public void onTouchDragged(
                        com.badlogic.gdx.f.a.f event,
                        float x,
                        float y,
                        int pointer,
                        int button) {
                    com.badlogic.gdx.graphics.Color color;
                    // Sitting is checked before lying, so a task that is both gets the sitting
                    // colour. Only these two states highlight the villager and reset waitTimer.
                    if (me.isSitting()) {
                        color = com.badlogic.gdx.graphics.Color.n;
                    } else if (me.isLying()) {
                        color = com.badlogic.gdx.graphics.Color.l;
                    } else {
                        color = null;
                    }
                    if (color != null) {
                        waitTimer = 0f;
                        ClansGame.getInstance().mediumMap.overlay.spawnAt(me, color);
                        SoundManager.getInstance().wooshSound.acquire();
                    }
                }
            }
        );
    }
    // Get current or next action
    private Task pickAction() {
        // At night, unless paused or already waiting, the villager queues a trip home or to the
        // village centre. It returns null, so no task advances this frame.
        if (
                !ClansGame.getInstance().getMediumMap().clock.isDaytime() 
                && !paused 
                && !awaitingAction
        ) {
            startWaitAction();
            return null;
        }

        // Paused villagers return null before the queue is touched, so their front task is not
        // advanced.
        if (paused) {
            return null;
        }

        // An existing front task is used as is. Only when there is none does next() get a chance
        // to supply one.
        Task action = actionQueue.peekNext();

        if (action != null) {
            return action;
        }

        action = actionQueue.next();
        if (action != null) {
            return action;
        }

        // If we're out of things to do, 
        if (
                action == null 
                && ClansGame.getInstance().getMediumMap().clock.isDaytime() 
                && getJob() != null
                && getTalkTarget() != null
        ) {
            // Return to work.
            action = new GoToWorkQueue(this, getJob(), getTalkTarget(), false);
            // In daytime, with both a job and a talk target, a GoToWorkQueue is appended with
            // false and returned. Otherwise action is still null here.
            actionQueue.addToBackQueue(action);
        }

        return action;
    }

    // Hit test only in normal cursor mode
    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (ClansGame.getInstance().mediumMap.eventLog.mode == TileAction.NORMAL) {
            return super.a(x, y, touchable);
        } 
        return null;
    }

    @Override
    public void a(float delta) {
        // bonusTime grows every frame, even when paused or without a task.
        getNeeds().bonusTime += delta;

        maybeSayNeedHome(delta);
        maybeSayNeedJob(delta);

        // Consider potentially spontaneous actions (never more than one at a time)
        maybeStartWander(delta);

        // pickAction may enqueue a wait trip or a return-to-work trip as a side effect.
        Task action = pickAction();

        // With no task, super.a(delta) is skipped too, so it runs only on frames that advanced a
        // task.
        if (action == null) {
            return;
        }

        updateAction(delta, action);

        super.a(delta);
    }

    // Picks one of eight facings from the movement direction
    @Override
    public void a(float x, float y) {
        // dX and dY are measured from G() and H() to the new point. A mostly positive dY gives 0,
        // a mostly positive dX 2, a mostly negative dY 4 and a mostly negative dX 6, with odd
        // values in between. "Mostly" means the smaller offset is under half the larger, about
        // 26.6 degrees.
        float dX = x - G();
        float dY = y - H();
        if (dX > 0) {
            if (!(dY > 0)) {
                if (Math.abs(dY) > Math.abs(dX)) {
                    // Example with dX 10: for dY -8, |dY| is not larger and 8/10 = 0.8, so facing
                    // is 3; for dY -3, 0.3 is under 0.5, so facing is 2.
                    if (Math.abs(dX) / Math.abs(dY) < 0.5) {
                        facing = 4;
                    } else {
                        facing = 3;
                    }
                } else {
                    if (Math.abs(dY) / Math.abs(dX) < 0.5) {
                        facing = 2;
                    } else {
                        facing = 3;
                    }
                }
            } else {
                if (Math.abs(dY) > Math.abs(dX)) {
                    if (Math.abs(dX) / Math.abs(dY) < 0.5) {
                        facing = 0;
                    } else {
                        facing = 1;
                    }
                } else {
                    if (Math.abs(dY) / Math.abs(dX) < 0.5) {
                        facing = 2;
                    } else {
                        facing = 1;
                    }
                }
            }
        } else {
            // A dX of exactly 0 takes this branch. With dX and dY both 0, the ratio 0/0 is NaN,
            // the comparison fails and facing becomes 5.
            if (!(dY > 0)) {
                if (Math.abs(dY) > Math.abs(dX)) {
                    if (Math.abs(dX) / Math.abs(dY) < 0.5) {
                        facing = 4;
                    } else {
                        facing = 5;
                    }
                } else {
                    if (Math.abs(dY) / Math.abs(dX) < 0.5) {
                        facing = 6;
                    } else {
                        facing = 5;
                    }
                }
            } else {
                if (Math.abs(dY) > Math.abs(dX)) {
                    if (Math.abs(dX) / Math.abs(dY) < 0.5) {
                        facing = 0;
                    } else {
                        facing = 7;
                    }
                } else {
                    if (Math.abs(dY) / Math.abs(dX) < 0.5) {
                        facing = 6;
                    } else {
                        facing = 7;
                    }
                }
            }
        }

        // facing is updated before the call is passed on to super.a(x, y).
        super.a(x, y);
    }

    public void setTalkTarget(Landscape2 talkTarget) {
        this.talkTarget = talkTarget;
    }

    public void setJob(Tile2 job) {
        // A null job is still stored, and Thread.dumpStack prints the current stack trace to
        // standard error.
        this.job = job;
        if (job == null) {
            Thread.dumpStack();
        }
    }

    public void assignJob(
            Tile2 target, 
            Landscape2 type,
            boolean verbal
    ) {
        // Precondition: target must be non-null, since setDweller is called on it.
        Tile2 oldJob = null;

        if (getJob() != null) {
            oldJob = getJob();
        }

        // oldJob stays null when there was no job and is passed to cancelFor as is. Cancellation
        // runs before the new talk target and job are set.
        actionQueue.cancelFor(oldJob);
        setTalkTarget(type);
        setJob(target);

        // The tile's dweller becomes a new SettlerPair of this villager and the type.
        target.setDweller(new SettlerPair(this, type));

        if (verbal) {
            // The reply goes through addPriority. A villager with queued work says it will finish
            // first; otherwise it just agrees.
            if (!actionQueue.isEmpty()) {
                messages.addPriority(new FloatingText(
                    UiString.TALK_EVENT_LET_ME_FINISH_THIS.getText()));
            } else {
                messages.addPriority(new FloatingText(
                    UiString.TALK_EVENT_SURE.getText()));
            }
        }
    }

    public void setHome(
            Tile2 target,
            PersonRegistry villagers
    ) {
        // The villager leaves the old home's occupant list before joining the new one, so it is
        // not left listed at the old tile. A null target just clears home.
        if (home != null) {
            home.getOccupants().remove(this);
        }
        home = target;
        if (home != null) {
            home.getOccupants().add(this);
        }
    }

    public void assignHome(Tile2 home, VillageStage mediumMap) {
        setHome(home, mediumMap.getVillagerManager());
    }

    public void drawBody(a_2 batch, float dt) {
        // Drawing is skipped entirely when a() reports false.
        if (!a()) {
            return;
        }

        // appearance.group 0 selects the wider layout passed to drawLimb and a trunk width twixT
        // of 4 instead of 2.
        boolean pants = appearance.group == 0;

        float twixT;
        if (!pants) {
            twixT = 2f;
        } else {
            twixT = 4f;
        }

        // bob and step swing 5% around 6.25, between 5.9375 and 6.5625, driven by walkPhase and
        // legPhase.
        float bob = 6.25f * (1f + 0.05f * (e.a(walkPhase.getProgress() * 2f * (float) Math.PI)));
        float step = 6.25f * (1f + 0.05f * (e.a(legPhase.getProgress() * 2f * (float) Math.PI)));

        // The vertical layout runs down from shoulderY. With both swings at zero, bell is 23.75,
        // steel 17.5 and shaft 15, so the waist sits 23.75 below the shoulder and the chest 17.5
        // below.
        float chim = 30f;
        float bell = chim - bob;
        float steel = bell - step;
        float shaft = steel - 2.5f;
        float agePi = (float) ((facing / 8f * 2f) * Math.PI);
        agePi = (float) (agePi + Math.PI / 16);
        float midX = (handLeftX + handRightX) / 2f;
        // shoulderY sits 30 above the average hand-anchor y. This undoes the 30 that updateLimbs
        // subtracts from the same base when placing the hand targets.
        float shoulderY = (handLeftY + handRightY) / 2f + chim;
        if (facing >= 2) {
            int i = facing;
        }
        // Facings 0 to 3 count as left. nudge is 0.8333333 for left and its negative otherwise.
        boolean left = facing < 4;
        float nudge = 0.8333333f;
        if (left) {
            nudge *= 1f;
        } else {
            nudge *= -1f;
        }

        float stuX = midX - e.b(agePi) * 0f;
        float socX = midX + e.b(agePi) * 0f;
        float waistY = shoulderY - bell;
        float stuY = waistY + e.a(agePi) * 0f;
        float socY = waistY - e.a(agePi) * 0f;
        // fileX and shirtX sit three quarters either side of midX and are the starts of the
        // non-alt limbs. shirtY sits three quarters below chestY.
        float fileX = midX + 3f / 4f;
        float shirtX = midX - 3f / 4f;
        float chestY = shoulderY - steel;
        float shirtY = chestY - 3f / 4f;

        p boneValley = appearance.getTopSprite();
        p armValley = appearance.getBottomSprite();
        p hanzValley = appearance.getLegSprite();
        p faseValley = appearance.getBootSprite();
        p shoeValley = appearance.getLowerArmSprite();
        p fingersValley = appearance.getUpperArmSprite();
        p palmValley = appearance.getTopFootSprite();
        p finkersValley = appearance.getBackFootSprite();

        // caveY blends 80% of bell with 20% of steel. With the example values it is 22.5 below the
        // shoulder, so depth is 1.25. The trunk sprite then spans 3.75 upward from waistY - 1.25,
        // and the upper sprite spans 5 from caveY to chestY.
        float caveY = shoulderY - bell * 0.8f - steel * 0.2f;
        float depth = caveY - waistY;

        // The far arm is drawn last, after the body
        float armStartX;
        float armEndX;
        float armEndY;
        if (left) {
            // For left facings, the order is: both alt limbs to the hand anchors, the non-alt limb
            // to footLeft, then the two body sprites, with the remaining non-alt limb drawn after
            // the if-else.
            drawLimb(
                    (l) batch,
                    stuX,
                    stuY,
                    left,
                    true,
                    2f,
                    handLeftX,
                    handLeftY,
                    faseValley,
                    finkersValley,
                    hanzValley,
                    pants
            );
            drawLimb(
                    (l) batch,
                    socX,
                    socY,
                    left,
                    true,
                    2f,
                    handRightX,
                    handRightY,
                    faseValley,
                    palmValley,
                    hanzValley,
                    pants
            );
            float halfNudge = nudge / 2f;
            drawLimb(
                    (l) batch,
                    fileX - halfNudge,
                    shirtY,
                    left,
                    false,
                    1.5f,
                    footLeftX - halfNudge,
                    footLeftY,
                    shoeValley,
                    null,
                    fingersValley,
                    pants
            );
            // Paired calls wrap the two body sprites, as in drawLimb; the right-facing branch
            // draws them without these calls.
            if (boneValley != null) boneValley.a(true, false);
            if (armValley != null) armValley.a(true, false);

            if (boneValley != null) batch.a(
                    boneValley,
                    midX - 2f,
                    caveY,
                    4f,
                    chestY - caveY
            );
            if (armValley != null) batch.a(
                    armValley,
                    midX - twixT / 2f,
                    waistY - depth,
                    twixT,
                    depth * 3f
            );

            if (boneValley != null) boneValley.a(true, false);
            if (armValley != null) armValley.a(true, false);

            armStartX = shirtX - nudge;
            armEndX = footRightX - nudge;
            armEndY = footRightY;
        } else {
            // For right facings the alt limbs swap middle textures: the right anchor gets
            // finkersValley and the left gets palmValley. The non-alt limb to footRight is drawn
            // here.
            drawLimb(
                    (l) batch,
                    socX,
                    socY,
                    left,
                    true,
                    2f,
                    handRightX,
                    handRightY,
                    faseValley,
                    finkersValley,
                    hanzValley,
                    pants
            );
            drawLimb(
                    (l) batch,
                    stuX,
                    stuY,
                    left,
                    true,
                    2f,
                    handLeftX,
                    handLeftY,
                    faseValley,
                    palmValley,
                    hanzValley,
                    pants
            );
            float halfNudge = nudge / 2f;
            drawLimb(
                    (l) batch,
                    shirtX - halfNudge,
                    shirtY,
                    left,
                    false,
                    1.5f,
                    footRightX - halfNudge,
                    footRightY,
                    shoeValley,
                    null,
                    fingersValley,
                    pants
            );

            if (boneValley != null) batch.a(
                    boneValley,
                    midX - 2f,
                    caveY,
                    4f,
                    chestY - caveY
            );
            if (armValley != null) batch.a(
                    armValley,
                    midX - twixT / 2f,
                    waistY - depth,
                    twixT,
                    depth * 3f
            );

            armStartX = fileX - nudge;
            armEndX = footLeftX - nudge;
            armEndY = footLeftY;
        }

        drawLimb(
                (l) batch,
                armStartX,
                shirtY,
                left,
                false,
                1.5f,
                armEndX,
                armEndY,
                shoeValley,
                null,
                fingersValley,
                pants
        );

        // Most head sprites are 5 wide around midX, with a base line at shoulderY - shaft - 2.5.
        // Hair and skin layers differ in width and offset.
        p appearH = appearance.getFaceSprite();
        p appearHEY = appearance.getEyesSprite();
        p appearRage = appearance.getHairMainSprite();
        p appearSnack = appearance.getHairBunSprite();
        p appearEZ = appearance.getHairBackSprite();
        p skinValley = appearance.getAltFaceSprite();
        p jawValley = appearance.getJawSprite();
        p eyeBlob = appearance.getEyeSprite();
        p noseBlob = appearance.getNoseSprite();
        p hussValley = appearance.getHairSprite();
        // For left facings, each head sprite is wrapped in paired a(true, false) calls. appearHEY
        // is drawn before appearRage and skinValley here, but after them in the right branch.
        if (left) {
            if (appearSnack != null) {
                appearSnack.a(true, false);
                batch.a(
                    appearSnack, 
                    midX - 5f / 2f,
                    shoulderY - shaft + 5f / 4f,
                    5f,
                    5f / 2f
                );
                appearSnack.a(true, false);
            }
            if (appearEZ != null) {
                appearEZ.a(true, false);
                batch.a(
                        appearEZ, 
                        midX + nudge,
                        shoulderY - shaft - 5f / 2f,
                        5f / 2f,
                        5f
                );
                appearEZ.a(true, false);
            }
            if (appearH != null) {
                appearH.a(true, false);
                batch.a(
                    appearH,
                    midX - 5f / 2f,
                    shoulderY - shaft - 5f / 2f,
                    5f,
                    5f
                );
                appearH.a(true, false);
            }
            if (appearHEY != null) {
                appearHEY.a(true, false);
                batch.a(
                        appearHEY,
                        midX - 5f / 2f + 5f / 2f,
                        shoulderY - shaft - 5f / 2f + 15f / 8f,
                        5f / 2f,
                        5f / 4f
                );
                appearHEY.a(true, false);
            }
            if (appearRage != null) {
                appearRage.a(true, false);
                batch.a(
                        appearRage,
                        midX - 5f / 2f,
                        shoulderY - shaft - 5f / 2f,
                        5f,
                        5f
                );
                appearRage.a(true, false);
            }
            if (skinValley != null) {
                skinValley.a(true, false);
                batch.a(
                        skinValley,
                        midX - 5f / 2f,
                        shoulderY - shaft - 5f / 2f + 0.8333333f,
                        4.5f,
                        4.1749997f
                );
                skinValley.a(true, false);
            }
            if (jawValley != null) {
                jawValley.a(true, false);
                batch.a(
                    jawValley, 
                    midX - 5f / 2f,
                    shoulderY - shaft - 5f / 2f,
                    5f,
                    5f / 2f
                );
                jawValley.a(true, false);
            }
            // Eyes and nose are drawn only when both sprites exist. faceTop equals shoulderY -
            // shaft; the eyes sit 15/64 below it and the nose 0.628125 below.
            if (eyeBlob != null && noseBlob != null) {
                eyeBlob.a(true, false);
                noseBlob.a(true, false);
                float faceTop = shoulderY - shaft - 5f / 2f + 5f / 2f;
                float dNose = faceTop - 15f / 64f;
                batch.a(
                        eyeBlob,
                        midX + 5f / 4f,
                        dNose,
                        15f / 16f,
                        15f / 16f
                );
                // The nose x uses fileX on this side and shirtX - 15/16 on the other, so it moves
                // with the facing.
                batch.a(
                        noseBlob,
                        fileX,
                        faceTop - 0.628125f,
                        15f / 16f,
                        1.5f * 15f / 16f
                );
                batch.a(
                        eyeBlob,
                        midX,
                        dNose,
                        15f / 16f,
                        15f / 16f
                );
                eyeBlob.a(true, false);
                noseBlob.a(true, false);
            }
            if (hussValley != null) {
                hussValley.a(true, false);
                batch.a(
                        hussValley,
                        midX - 5f / 2f - 1f / 2f,
                        shoulderY - shaft - 5f / 2f + 0.8333333f,
                        6f,
                        5f
                );
                hussValley.a(true, false);
            }
        } else {
            if (appearSnack != null) {
                batch.a(
                        appearSnack, 
                        midX - 5f / 2f,
                        shoulderY - shaft + 5f / 4f,
                        5f,
                        5f / 2f
                );
            }
            if (appearEZ != null) {
                batch.a(
                        appearEZ, 
                        midX - 5f / 2f + nudge,
                        shoulderY - shaft - 5f / 2f,
                        5f / 2f,
                        5f
                );
            }
            if (appearH != null) {
                batch.a(
                        appearH,
                        midX - 5f / 2f,
                        shoulderY - shaft - 5f / 2f,
                        5f,
                        5f
                );
            }
            if (appearRage != null) {
                batch.a(
                        appearRage,
                        midX - 5f / 2f,
                        shoulderY - shaft - 5f / 2f,
                        5f,
                        5f
                );
            }
            if (skinValley != null) {
                batch.a(
                        skinValley,
                        midX - 5f / 2f + 1f / 2f,
                        shoulderY - shaft - 5f / 2f + 0.8333333f,
                        4.5f,
                        4.1749997f
                );
            }
            if (appearHEY != null) {
                batch.a(
                        appearHEY,
                        midX - 5f / 2f,
                        shoulderY - shaft - 5f / 2f + 15f / 8f,
                        5f / 2f,
                        5f / 4f
                );
            }
            if (jawValley != null) {
                batch.a(
                    jawValley, 
                    midX - 5f / 2f,
                    shoulderY - shaft - 5f / 2f,
                    5f,
                    5f / 2f
                );
            }
            if (eyeBlob != null && noseBlob != null) {
                float faceTop = shoulderY - shaft - 5f / 2f + 5f / 2f;
                float dNose = faceTop - 15f / 64f;
                batch.a(
                        eyeBlob,
                        midX - 5f / 4f - 15f / 16f,
                        dNose,
                        15f / 16f,
                        15f / 16f
                );
                batch.a(
                        noseBlob,
                        shirtX - 15f / 16f,
                        faceTop - 0.628125f,
                        15f / 16f,
                        1.5f * 15f / 16f
                );
                batch.a(
                        eyeBlob,
                        midX - 15f / 16f,
                        dNose,
                        15f / 16f,
                        15f / 16f
                );
            }
            if (hussValley != null) {
                batch.a(
                        hussValley,
                        midX - 5f / 2f - 1f / 2f,
                        shoulderY - shaft - 5f / 2f + 0.8333333f,
                        6f,
                        5f
                );

            }
        }
    }

    // Visible and inside the camera view
    @Override
    public boolean a() {
        // Returns false while super.a() is false or the medium map is not running. Otherwise it
        // checks that G()..G()+I() and H()..H()+J() overlap the camera rectangle.
        if (
                !super.a() 
                || !ClansGame.getInstance().getMediumMap().running
        ) {
            return false;
        }

        j worldCamera = ClansGame.getInstance().getWorldCamera();
        float cameraX = worldCamera.a.a;
        float cameraY = worldCamera.a.b;

        // Each half extent is worldCamera.m times the viewport size, halved. With m 1 and
        // viewportWidth 800, the box must end at or after cameraX - 400 and start at or before
        // cameraX + 400.
        float hOut = worldCamera.m
                * Config.viewportWidth;
        hOut /= 2f;
        float leftEdge = cameraX - hOut;
        float endX = G() + I();
        if (endX < leftEdge) return false;

        hOut = worldCamera.m
                * Config.viewportWidth;
        hOut /= 2f;
        float rightEdge = cameraX + hOut;
        if (G() > rightEdge) return false;

        hOut = worldCamera.m
                * Config.viewportHeight;
        hOut /= 2f;
        float frontEdge = cameraY - hOut;
        endX = H() + J();
        if (endX < frontEdge) return false;

        hOut = worldCamera.m
                * Config.viewportHeight;
        hOut /= 2f;
        float backEdge = cameraY + hOut;
        // Edges that exactly touch count as visible, since only strict comparisons reject.
        return !(H() > backEdge);
    }

    @Override
    public void updateLimbs(float delta) {
        // Only the front task gets update here. This is separate from the adjust call that
        // a(float) makes through updateAction.
        Task action = actionQueue.peekNext();
        if (action != null) {
            action.update(delta);
        }
        needs.update(delta);

        messages.update(delta);

        bobPhase.advance(delta);
        walkPhase.advance(delta);
        legPhase.advance(delta);
        armPhaseA.advance(delta);
        armPhaseB.advance(delta);

        float agePi = (facing / 8f * 2f) * (float) Math.PI;
        agePi = (float) (agePi + Math.PI / 16);
        // ageC and ageS come from the same facing angle as in drawBody and scale the sideways and
        // vertical spread of the limb targets.
        float ageC = e.b(agePi);
        float ageS = e.a(agePi);
        float centerX = G() + I() / 2f;
        float centerY = H() + J();
        float spreadX = 1.25f * ageC;
        float spreadY = 1.25f * 0.5f * ageS;
        // Hand targets sit 30 below the top centre, 1.25*ageC either side, and are tilted in y by
        // half that factor times ageS.
        float armpitAX = centerX - spreadX;
        float armpitBX = centerX + spreadX;
        float armpitY = centerY - 30f;
        float clampHandA = armpitY + spreadY;
        float clampHandB = armpitY - spreadY;
        
        float sinVal = e.a(bobPhase.getProgress() * (float) Math.PI * 2f);
        // walkRadius swings 5% around 2.5 with bobPhase. Foot targets are offset sideways by it
        // times the arm phase plus ageC, and vertically by half of it around 22.5 below the top.
        float walkRadius = 2.5f * (1f + 0.05f * sinVal);
        float sinValA = e.a(armPhaseA.getProgress() * (float) Math.PI * 2f);
        float ageEffectA = 0.25f * sinValA + ageC;
        float ageEffectB = 0.25f * e.a(armPhaseB.getProgress() * (float) Math.PI * 2f) + ageC;
        float diagA = centerX - ageEffectA * walkRadius;
        float diagB = centerX + ageEffectB * walkRadius;
        float handFootA = centerY - 22.5f;
        float handFootB = centerY - 22.5f;
        float handFootPosA = handFootA
                + (0.25f * e.b(armPhaseA.getProgress() * (float) Math.PI * 2f) + ageS) * 0.5f * walkRadius;
        float handFootPosB = handFootB
                - (ageS + 0.25f * e.b(armPhaseB.getProgress() * (float) Math.PI * 2f)) * 0.5f * walkRadius;
        // Ease limbs toward their targets in five sub-steps, alternating sides with the step phase
        for (int i = 0; i < 5; i++) {
            // With stepRate 20 the phase is 0.1. While walkClock mod 0.1 is under 0.05, the left
            // hand and right foot move a quarter of the way to their targets, and the left foot
            // moves an eighth toward the mirrored target; otherwise the roles swap. After four
            // quarter steps, a gap keeps 0.75^4 of its size, about 32%.
            float phase = 4.0f / stepRate * 0.5f;
            walkClock += delta / 5f;
            if (walkClock % phase < phase / 2f) {
                handLeftX = 0.75f * handLeftX + 0.25f * armpitAX;
                handLeftY = 0.75f * handLeftY + 0.25f * clampHandA;
                footRightY = 0.75f * footRightY + 0.25f * handFootPosB;
                footRightX = 0.75f * footRightX + 0.25f * diagB;
                // 2*centerX - diagB reflects diagB across centerX, so the other foot heads to the
                // opposite side of the centre.
                footLeftX = 0.875f * footLeftX + 0.125f * (2f * centerX - diagB);
                footLeftY = 0.875f * footLeftY + 0.125f * (2f * handFootA - handFootPosB);
            } else {
                handRightX = 0.75f * handRightX + 0.25f * armpitBX;
                handRightY = 0.75f * handRightY + 0.25f * clampHandB;
                footLeftX = 0.75f * footLeftX + 0.25f * diagA;
                footLeftY = 0.75f * footLeftY + 0.25f * handFootPosA;
                footRightX = 0.875f * footRightX + 0.125f * (2f * centerX - diagA);
                footRightY = 0.875f * footRightY + 0.125f * (2f * handFootB - handFootPosA);
            }
            // this. is needed because the locals centerX and centerY shadow the fields.
            this.centerX = (handLeftX + handRightX) / 2f;
            this.centerY = (handLeftY + handRightY) / 2f;
        }
    }

    public void assignHome(Tile2 tile) {
        // Uses the game's current medium map.
        assignHome(tile, ClansGame.getInstance().getMediumMap());
    }

    public void drawAction(a_2 batch, float dt) {
        if (!a()) {
            return;
        }

        // Renders the front task at G(), H(); draws nothing when the queue is empty.
        Task action = actionQueue.peekNext();

        if (action != null) {
            action.render(batch, G(), H());
        }
    }

    
    public void initialize() {
        // Shared setup for the generated-villager constructors, which set the appearance after it
        // returns. The title is a random value from KeyValueStore.randomHex(4) rather than a name.
        placeAtStart();
        d(false);
        actionQueue = new TaskQueue(this);
        needs = new NeedManager(this);
        title = KeyValueStore.randomHex(4);

        resetLimbs();

        addClickListener();
    }
    
    public void drawActionOverlay(a_2 batch, float dt) {
        if (!a()) {
            return;
        }

        Task action = actionQueue.peekNext();
        // Same pattern as drawAction, but calls renderOverlay on the front task.
        if (action != null) {
            action.renderOverlay(batch, G(), H());
        }
    }


    public void drawTalkBubbles(a_2 batch, float dt) {
        if (!a()) {
            return;
        }

        // The messages get the full box from G(), H(), I() and J().
        messages.render(batch, G(), H(), I(), J());
    }
    // end draw code

    public void seekNeeds() {
        // Considers every need in sortedNeeds order, not only the negative ones.
        seekTalkPartner(needs.sortedNeeds(), false);
    }

    public void startWaitAction() {
        // Falls back to the village centre when homeless and tells GoingHomeQueue which case
        // applies through atHome. The flag set afterwards stops pickAction from queueing another.
        Tile2 waitTarget = getHome();
        boolean atHome = true;

        if (waitTarget == null) {
            atHome = false;
            waitTarget = ClansGame.getInstance().getMediumMap().getVillage().center;
        }

        actionQueue.enqueue(new GoingHomeQueue(this, waitTarget, atHome));
        awaitingAction = true;
    }

    /**
     * Ends the task at the front of the queue as updateAction ends a completed one.
     */
    public void finish() {
        // Does nothing when the queue is empty.
        Task action = actionQueue.peekNext();
        if (action != null) {
            action.finish();
            actionQueue.pollNext();
        }
    }

    public Tile2 getJob() {
        return job;
    }

    public Landscape2 getTalkTarget() {
        return talkTarget;
    }

    public NeedManager getNeeds() {
        return needs;
    }

    public Tile2 getHome() {
        return home;
    }

    public String getStatusText() {
        Task action = actionQueue.peekNext();

        // An empty queue shows the idle text; otherwise the front task's label is shown.
        if (action == null) {
            return UiString.TALK_EVENT_IDLE.getText();
        }

        return action.getLabel();
    }

    public Tile2 getTargetSpot() {
        // When atWork is false, any GoToWorkQueue at the front is ignored and the job tile is
        // returned, even if it is null.
        if (!atWork) {
            return job;
        }

        Task action = actionQueue.peekNext();

        if (action != null) {
            if (action instanceof GoToWorkQueue) {
                GoToWorkQueue gtwQ = (GoToWorkQueue) action;
                return gtwQ.getTarget();
            }
        }

        return job;
    }

    public String getTalkName() {
        if (talkTarget != null) return talkTarget.getLocalizedName();
        return null;
    }

    public boolean isSitting() {
        // Reports the front task's isRepeatable flag; false on an empty queue.
        Task action = actionQueue.peekNext();
        if (action == null) return false;

        return action.isRepeatable();
    }

    public boolean isLying() {
        // Reports the front task's isPaused flag; false on an empty queue.
        Task action = actionQueue.peekNext();
        if (action == null) return false;

        return action.isPaused();
    }

    public void removeFromWorld() {
        // An Interaction with home, job and talk target is added to the medium map's pending
        // actions only when the villager had a home or a job.
        if (getHome() != null || getJob() != null) {
            Interaction interaction
                    = new Interaction(getHome(), getJob(), getTalkTarget());
            ClansGame.getInstance().getMediumMap().pendingActions.add(interaction);
        }

        // rollConsumption runs before any stock is handed over.
        needs.rollConsumption();

        // Deposit stuff back to the right place when leaving world
        if (home != null) {
            // With a home, the short and medium stocks go to the home's hoverTooltip stock, and
            // the long-term stock goes to the village resources.
            home.getOccupants().remove(this);
            home.hoverTooltip.transferWithLog(needs.shortTermNeeds, null, null);
            home.hoverTooltip.transferWithLog(needs.mediumNeeds, null, null);
            ItemStock villageResources = ClansGame.getInstance().getMediumMap().getResources();
            villageResources.transferWithLog(needs.longNeeds, null, null);
        } else {
            // Without a home, everything goes to the village center
            needs.shortTermNeeds.totalValue();
            needs.mediumNeeds.totalValue();
            // Homeless villagers send all three stocks to the village centre's hoverTooltip stock.
            ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip
                    .transferWithLog(needs.shortTermNeeds, null, null);
            ItemStock destination = ClansGame.getInstance().getMediumMap().getVillage().center.hoverTooltip;
            ItemStock source = needs.mediumNeeds;
            destination.transferWithLog(source, null, null);
            destination.transferWithLog(needs.longNeeds, null, null);
        }

        // Unregistering comes after the transfers. showSettlerDied runs last, after A().
        ClansGame.getInstance().getMediumMap().getVillage().clearOccupant(this);
        
        ClansGame.getInstance().getMediumMap().getVillagerManager().removePerson(this);

        A();
        ClansGame.getInstance().smallMap.messages.showSettlerDied(this);
    }

    public float getDoorX() {
        // G() plus 5*12 = 60.
        return G() + 5 * 12f;
    }
    
    public float getDoorY() {
        // H() plus 15/2*6 = 45.
        return H() + 15f / 2f * 6f;
    }
}
