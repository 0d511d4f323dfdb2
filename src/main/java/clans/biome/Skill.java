/*
 * Skills, each with a localized name and a frame name in the menu icon sheet. getIcon and
 * getDarkIcon build the sheet animation on demand and cache the selected frame per constant, and
 * dispose clears those caches.
 */
package clans.biome;

import app.animation.Animation;
import clans.assets.UiAssets;
import clans.data.UiString;

public enum Skill {

    GATHERING_LOW(UiString.EXPERIENCE_GATHERING_LOW, "field"),
    GATHERING_HIGH(UiString.EXPERIENCE_GATHERING_HIGH, "deciduousTree"),
    HUNTING(UiString.EXPERIENCE_ANIMAL_HUSBANDRY, "barn"),
    FISHING(UiString.EXPERIENCE_FISHING, "creek"),
    MINING(UiString.EXPERIENCE_MINING, "cave");

    private Animation icon;
    private Animation darkIcon;
    private UiString localizationEnum;
    private String texture;

    Skill(UiString localizationEnum, String texture) {
        this.localizationEnum = localizationEnum;
        this.texture = texture;
    }

    public static void dispose() {
        for (Skill it : values()) {
            if (it.icon != null) {
                it.icon = null;
            }
            if (it.darkIcon != null) {
                it.darkIcon = null;
            }
        }
    }

    public Animation getIcon() {
        // Tried only while the cache is empty; a null build result leaves it empty for the next
        // call.
        if (icon == null && texture != null) {
            Animation animation = UiAssets.getInstance().menuIconSheet.build();
            if (animation != null) {
                icon = animation.selectFrame(texture);
            }
        }
        return icon;
    }

    public Animation getDarkIcon() {
        if (darkIcon == null && texture != null) {
            Animation animation = UiAssets.getInstance().menuIconSheet.build();
            if (animation != null) {
                // The dark variant uses the same frame name with a _dark suffix, for example
                // field_dark for GATHERING_LOW.
                darkIcon = animation.selectFrame(texture + "_dark");
            }
        }
        return darkIcon;
    }

    public String getLocalizedName() {
        return localizationEnum.getText();
    }
}
