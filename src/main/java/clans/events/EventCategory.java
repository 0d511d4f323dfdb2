package clans.events;

public enum EventCategory {
	DEFAULT(1), // village attack
	LONG(1), // item and seed quests
	MEDIUM(1), // artifact and tablet quests
	SHORT(1), // lone stranger, build resources
	THREAT(1); // sick settler
	
	/**
	 * Spawning skips a type once this many events of its category are in view.
	 */
	public final int maxInView;
	
	private EventCategory(int maxInView) {
		this.maxInView = maxInView;
	}
}
