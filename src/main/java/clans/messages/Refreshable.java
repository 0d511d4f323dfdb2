/*
 * Contract for objects that can be told to redraw or recompute themselves.
 */
package clans.messages;

public interface Refreshable {
    void refresh();
}
