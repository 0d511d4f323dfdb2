/*
 * Prices in balance units; Wallet deducts them on spend and compares them when drawing spend
 * buttons.
 */
package clans.core.style;

public enum Cost {
    TILE(2),
    PERSON(16),
    SEED(16),
    EXPERIENCE(16),
    VILLAGE_TYPE(16),
    ITEM_BRONZE(4),
    ITEM_SILVER(8),
    ITEM_GOLDEN(12);

    public final int units;

    Cost(int value) {
        units = value;
    }
}
