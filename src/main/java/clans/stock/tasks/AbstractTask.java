/*
 * Base Task whose methods are no-ops or fixed defaults, so a concrete subclass overrides only the
 * behaviour it needs; the finished flag is the only state it keeps.
 */
package clans.stock.tasks;

import clans.store.model.ReportRecord;
import clans.village.Villager;
import clans.village.Village2;

/**
 * Default task: interruptible, removable, priority 0, not repeatable and without a record, so
 * TaskQueue.save skips it. adjust and isCompleted are left to subclasses.
 */
public abstract class AbstractTask implements Task {

	/**
	 * Read by isRunning; this class never sets it, so it stays false unless a subclass changes it.
	 */
	protected boolean finished = false;
	
	@Override
	public void finish() {
		
	}

	@Override
	public boolean isInterruptible() {
		return true;
	}

	@Override
	public boolean isRemovable() {
		return true;
	}

	@Override
	public int getPriority() {
		return 0;
	}
	
	@Override
	public ReportRecord getRecord() {
		return null;
	}
	
	@Override
	public boolean isRepeatable() {
		return false;
	}

	@Override
	public void update(float delta) {
		
	}

	@Override
	public void start(ReportRecord record, Villager s, Village2 vil) {
		
	}

	@Override
	public void render(com.badlogic.gdx.graphics.g2d.a_2 batch, float stateTime, float zoom) {
		
	}

	/**
	 * Returns the finished flag as it is, so a default task reads as not running.
	 */
	@Override
	public boolean isRunning() {
		return finished;
	}

	@Override
	public void stop() {

	}

	@Override
	public void renderOverlay(com.badlogic.gdx.graphics.g2d.a_2 batch, float stateTime, float zoom) {

	}

	@Override
	public boolean isPaused() {
		return false;
	}

	@Override
	public void dispose() {

	}

	@Override
	public String getLabel() {
		return "";
	}

}
