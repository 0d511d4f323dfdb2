/*
 * Types that supply an Integer sort key, which SpiralLayout uses for placement order.
 */
package clans.quest;

public interface Ordered {
    Integer order();
}
