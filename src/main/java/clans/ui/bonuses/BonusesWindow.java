/*
 * Wraps a fixed 600 by 400 bonus panel in a sliding window sized to the panel plus a 32-pixel
 * margin on each side, with a localized title.
 */
package clans.ui.bonuses;

import clans.data.UiString;
import clans.panel.SlidePanel;
import clans.village.bonus.BonusPanel;

public class BonusesWindow extends SlidePanel
{
	public BonusesWindow()
	{
		BonusPanel panel = new BonusPanel( 32, 32, 600, 400 );
		content.c( panel );
		placeBounds( 0, 0, panel.I() + 64, panel.J() + 64 );
		setTitle( UiString.WINDOW_BONUSES.getText() );
	}
}
