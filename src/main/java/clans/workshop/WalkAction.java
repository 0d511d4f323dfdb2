/*
 * Task that walks the owner along a PathWalker seeded with one point near the home tile, either
 * its centre or a random point. The first update sets the walker's target from the owner's G() and
 * H() values and starts the gravel sound. Each later update advances 20 units per second. The task
 * completes once the path has no points left.
 */
package clans.workshop;

import clans.assets.SoundManager;
import clans.util.common.PathWalker;
import clans.util.common.Point;
import clans.stock.tasks.AbstractTask;
import clans.village.Tile2;
import clans.village.Villager;

public class WalkAction extends AbstractTask {

    private long startTime;
    private boolean pending = true;
    private Villager owner;
    private Tile2 home;
    private String label;
    public PathWalker path;
    private boolean atStart;
    
    public WalkAction(Villager owner, Tile2 home, String label, boolean atStart){
        this.owner = owner;
        this.home = home;
        this.label = label;
        this.path = new PathWalker();
        this.atStart = atStart;
        Point startPoint = atStart ? home.getCenter() : home.getRandomPoint();
        // Both axes are shifted by -32, e.g. a centre at (100, 80) gives the point (68, 48).
        Point adjusted = new Point(startPoint.x - 32, startPoint.y - 32);
        this.path.addPoint(adjusted);
    }

    @Override
    public void update(float delta){
        if(pending){
            this.path.setTarget(new Point(this.owner.G(),this.owner.H()));
            pending = false;
            // This value is held until isCompleted passes it back to gravelSound.release once the path
            // is empty, or until stop passes it back.
            startTime = SoundManager.getInstance().gravelSound.acquireUnpinned();
        }
        
        final float baseTransition = 1.0f;
        final float animSpeed = 20f;
        
        // All five limb and body phases run at speed 1, while the step rate matches the movement
        // speed of 20.
        owner.stepRate = animSpeed;
        owner.armPhaseA.setSpeed(baseTransition);
        owner.armPhaseB.setSpeed(baseTransition);
        owner.legPhase.setSpeed(baseTransition);
        owner.walkPhase.setSpeed(baseTransition);
        owner.bobPhase.setSpeed(baseTransition);
        
        float velocity = animSpeed;
        
        Point update = this.path.advance(velocity * delta);
        // A null result from advance leaves the owner where it is.
        if(update != null){
            this.owner.setPosition(update.x, update.y);
        }
        
    }

    /**
     * Reset action task
     */
    @Override
    public void stop(){
        // The sound is only released if an update has acquired it; resetting pending lets the next
        // update acquire it again and set a new target.
        if(!this.pending){
            SoundManager.getInstance().gravelSound.release(this.startTime);
        }
        this.pending = true;
        this.path = new PathWalker();
        // A fresh PathWalker is built, so with atStart false a restarted walk may head to a
        // different random point.
        Point startPoint = atStart ? home.getCenter() : home.getRandomPoint();
        Point adjusted = new Point(startPoint.x - 32, startPoint.y - 32);
        this.path.addPoint(adjusted);
    }

    /**
     * Action handler function
     */
    @Override
    public void adjust(float delta){

    }

    @Override
    public String getLabel(){
        return label;
    }

    @Override
    public boolean isRemovable(){
        return false;
    }

    /**
     * Task can be removed?
     */
    @Override
    public boolean isCompleted(){
        // Every call that finds the path empty passes startTime to gravelSound.release again.
        if(path.points.isEmpty()){
            SoundManager.getInstance().gravelSound.release(this.startTime);
            return true;
        }
        return false;
    }
}
