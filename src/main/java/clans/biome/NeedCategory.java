/*
 * Groups needs; each Need constant carries one of these as its category.
 */
package clans.biome;

public enum NeedCategory {
    FOOD,
    COMFORT,
    LUXURY,
    RELIGION,
    ENTERTAINMENT
}
