/*
 * A ScaledLabel whose text joins the skill's localized name, " - " and the PANEL_BUY_EXPERIENCE
 * string.
 */
package clans.garden.ui;

import clans.biome.Skill;
import clans.data.UiString;

public class BuyExperiencePanel extends ScaledLabel {

	public BuyExperiencePanel(Skill skill, float screenX, float screenY, float sizeW, float sizeH) {
		super(skill.getLocalizedName() + " - " + UiString.PANEL_BUY_EXPERIENCE.getText(), screenX, screenY, sizeW,
				sizeH);
	}

}
