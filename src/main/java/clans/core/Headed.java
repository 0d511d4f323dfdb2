package clans.core;

/**
 * The signed-in account: the title is its display name, the subtitle its id (null when no account is linked).
 */
public interface Headed {
	public String getTitle();
	public String getSubtitle();
}
