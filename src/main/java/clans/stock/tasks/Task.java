/*
 * Contract between a villager's work and TaskQueue: the queue starts each task from a saved
 * ReportRecord, orders it by getPriority and isInterruptible, stops it when next rotates it,
 * disposes it on clear and saves its getRecord.
 */
package clans.stock.tasks;

import clans.store.model.ReportRecord;
import clans.village.Villager;
import clans.village.Village2;

public interface Task {

	public void update(float delta);
	
	public void start(ReportRecord record, Villager s, Village2 vil);
	
	public void render(com.badlogic.gdx.graphics.g2d.a_2 batch, float f, float g);

	public boolean isRunning();
	
	public void stop();

	public void adjust(float f);

	public void renderOverlay(com.badlogic.gdx.graphics.g2d.a_2 batch, float stateTime, float zoom);

	public void dispose();

	public void finish();

	public String getLabel();

	public boolean isInterruptible();

	public boolean isRemovable();

	public int getPriority();

	public ReportRecord getRecord();

	public boolean isRepeatable();

	public boolean isPaused();

	public boolean isCompleted();
	
}
