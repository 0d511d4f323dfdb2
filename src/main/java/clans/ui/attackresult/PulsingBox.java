/*
 * Draws one villager's member details inside a box. A highlighted box sets a grey level that falls
 * from 1 to 0 over a two-unit BoundedValue timer and then holds at 0. An unhighlighted box uses a
 * fixed colour.
 */
package clans.ui.attackresult;

import clans.assets.ShaderManager;
import clans.widget.Actor;
import clans.city.panel.MemberStatusPanel;
import clans.village.Villager;

import app.timer.BoundedValue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class PulsingBox extends Actor
{
	private Villager owner;
	private boolean highlighted;
	private BoundedValue pulseTimer;
	private float value;

	public PulsingBox( Villager owner, float x, float y, float width, float height, boolean highlighted, float value )
	{
		super( x, y, width, height, "" );
		this.owner = owner;
		this.highlighted = highlighted;
		if( highlighted )
			this.pulseTimer = new BoundedValue( 2 );
		this.value = value;
	}

	@Override
	public void a( float delta )
	{
		super.a( delta );

		if( pulseTimer != null )
		{
			pulseTimer.add( delta );
			// Dropping the timer once its ratio reaches 1 ends the fade, and drawContent then uses
			// level 0.
			if( pulseTimer.getRatio() >= 1.0f )
				pulseTimer = null;
		}
	}

	@Override
	public void drawContent( a_2 batch )
	{
		if( highlighted )
		{
			float f = 0.0f;
			if( pulseTimer != null )
				f = 1.0f - pulseTimer.getRatio();

			ShaderManager.getInstance().setRandom( f, f, f, 1.0f, batch );
		}
		else
			ShaderManager.getInstance().setRandom( Color.c, batch );

		MemberStatusPanel.drawMemberDetails( batch, owner, this, highlighted, value );

		ShaderManager.getInstance().setRandom( Color.c, batch );
	}
}
