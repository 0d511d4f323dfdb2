/*
 * Three constants, BLACK, WHITE and NONE, with no fields or methods.
 */
package app.atlas;

public enum Stone {
    BLACK,
    WHITE,
    NONE
}
