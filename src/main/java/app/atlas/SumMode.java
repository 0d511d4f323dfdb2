/*
 * Three constants, SEPARATE, SUM_FROM_ZERO and SUM_TO_INFINITY, with no fields or methods.
 */
package app.atlas;

public enum SumMode {
    SEPARATE,
    SUM_FROM_ZERO,
    SUM_TO_INFINITY
}
