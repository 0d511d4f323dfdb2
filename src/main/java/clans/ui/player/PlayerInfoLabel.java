/*
 * Draws either a villager's full member status or an icon with a number and label, depending on
 * whether a villager is set.
 */
package clans.ui.player;

import clans.city.panel.MemberStatusPanel;
import clans.village.Villager;

import com.badlogic.gdx.graphics.g2d.a_2;

public class PlayerInfoLabel extends com.badlogic.gdx.f.a.b_2
{
	private Villager player;
	private Integer number;
	private String label;

	public PlayerInfoLabel( Integer number, String label, float x, float y, float width, float height )
	{
		a( x, y, width, height );
		this.number = number;
		this.label = label;
	}

	@Override
	public void i( a_2 batch, float pa )
	{
		// When player is null, the number and label given to the constructor are drawn instead.
		if( player != null )
			MemberStatusPanel.drawMemberFull( batch, player, this );
		else
			MemberStatusPanel.drawIconWithLabel( batch, number, label, this );
	}
}
