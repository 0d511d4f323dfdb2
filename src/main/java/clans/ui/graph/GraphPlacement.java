/*
 * Where a graph sits on the graphs screen: across the full height, or in the upper or lower half.
 */
package clans.ui.graph;

public enum GraphPlacement
{
	FULL,
	TOP_HALF, BOTTOM_HALF
}
