/*
 * Shows a dialog centred horizontally at a fixed height, with a square info label on the left and
 * a NameBar to its right. The dialog's width follows the name bar's measured width.
 */
package clans.ui.player;

import clans.assets.Config;
import clans.panel.SlidePanel;
import clans.village.Villager;
import clans.village.VillageStage;

public class PlayerDialog extends SlidePanel
{
	private Villager player;

	public PlayerDialog( VillageStage stage, String name )
	{
		this( name, stage.getVillagerManager().getPlayer() );
	}

	public PlayerDialog( String name, Villager player )
	{
		this( name, player.appearance.id, player.appearance.style );
		// player is set after delegation, so it stays null only when the number-and-label
		// constructor is called directly.
		this.player = player;
	}

	public PlayerDialog( String name, Integer number, String label )
	{
		// The name bar is created first because its width, settled in its constructor, decides the
		// width passed to placeBounds.
		NameBar nameBar = new NameBar( this, 228, 32, 180, name );
		content.c( nameBar );
		float totalWidth = nameBar.I() + 180 + 80;
		placeBounds( ( Config.screenWidth - totalWidth ) / 2, 278, totalWidth, 244 );
		PlayerInfoLabel infoLabel = new PlayerInfoLabel( number, label, 32, 32, 180, 180 );
		content.c( infoLabel );
	}

	public Villager getPlayer()
	{
		return player;
	}
}
