/*
 * Upgrade kinds, each mapped to a localized string that getDescription resolves to text on every
 * call.
 */
package clans.biome;

import clans.data.UiString;

public enum UpgradeType {
    INCREASE_STRENGTH(UiString.ITEM_TYPE_STRENGTH),
    INCREASE_PRODUCTIVITY(UiString.ITEM_TYPE_PRODUCTIVITY),
    INCREASE_DEFENSE(UiString.ITEM_TYPE_DEFENSE);

    private UiString description;

    UpgradeType(UiString description) {
        this.description = description;
    }

    public String getDescription() {
        return description.getText();
    }
}
