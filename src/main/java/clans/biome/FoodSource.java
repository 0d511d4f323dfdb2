/*
 * Lists the kinds of food source, with NONE as one of the values.
 */
package clans.biome;

public enum FoodSource {
    ANIMAL,
    FISH,
    FIELD,
    ORCHARD,
    NONE
}
