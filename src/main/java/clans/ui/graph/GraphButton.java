/*
 * A button for one graph type. Dragging a touch on it switches the static GraphsScreen mode to
 * that type, and its background colour changes while its type is the current mode.
 */
package clans.ui.graph;

import clans.assets.ShaderManager;
import clans.widget.Button;

import app.ui.SafeInputListener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class GraphButton extends Button
{
	private GraphType type;
	private GraphsScreen graph;

	public GraphButton( final GraphsScreen graph, float x, float y, float width, float height, GraphType type )
	{
		super( x, y, width, height, type.getTitle() );
		this.type = type;

		this.graph = graph;

		// Inside the anonymous listener "this" means the listener, so the button's type is reached
		// through this final reference.
		final GraphButton finalThis = this;

		a( new SafeInputListener()
		{
			@Override
			public void onTouchDragged( com.badlogic.gdx.f.a.f actor, float atX, float atY, int pointer, int button )
			{
				GraphsScreen.setMode( finalThis.type );
			}
		} );
	}

	@Override
	public void drawBackground( a_2 batch )
	{
		// The mode is static GraphsScreen state, so every button picks up the new highlight on its
		// next draw.
		if( GraphsScreen.currentMode == type )
			ShaderManager.getInstance().setRandom( Color.c, batch );
		else
			ShaderManager.getInstance().setRandom( Color.b, batch );
		super.drawBackground( batch );
	}
}
