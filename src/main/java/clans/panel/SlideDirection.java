/*
 * Names the side a panel slides in from and back out to.
 */
package clans.panel;

public enum SlideDirection
{
    LEFT, RIGHT, TOP, BOTTOM;
}
