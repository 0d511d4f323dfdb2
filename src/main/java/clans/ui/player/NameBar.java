/*
 * A name plate for the player dialog. It starts 300 wide and grows in 25% steps until the wrapped
 * name fits within 80% of its height. While the dialog's transition equals 1, a blob-shaped
 * background grows in, and the name is drawn only once the blob's finalResult is true.
 */
package clans.ui.player;

import clans.BlobFactory;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.widget.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

public class NameBar extends Actor
{
	private PlayerDialog dialog;
	private String text;
	private TextDrawer.TextLayout textBounds;
	private BlobFactory.Blob progress;

	public NameBar( PlayerDialog dialog, float x, float y, float height, String text )
	{
		super( x, y, 300, height );
		this.dialog = dialog;
		this.text = text;
		Float w = null;
		while( true )
		{
			// widen by 25% until the text fits into 80% of the height
			if( w == null )
				w = 300f;
			else
				w *= 1.25f;
			textBounds = new TextDrawer.TextLayout();
			// The text is measured at w - 32 because it is drawn with a 16-pixel inset on each
			// side.
			TextDrawer.measure( 24f, Color.b, text, false, w - 32, textBounds );
			if( textBounds.layout.c_3 <= height * 0.80f )
				break;
		}
		e( w );
		// The blob is built after the loop, so it gets the final width.
		progress = BlobFactory.createBlob( 200, 20, 8, 0.5f, w, height );
	}

	@Override
	public void a( float delta )
	{
		super.a( delta );
		if( dialog.transition == 1 )
			progress.expand( true, delta, 0.1f );
	}

	@Override
	public void drawBackground( a_2 batch )
	{
		SpriteDrawer.drawStatSprite( (l) batch,
				new com.badlogic.gdx.graphics.g2d.p( InterfaceAssets.getInstance().boardBackground.getTexture() ),
				G(), H(), I(), J(), progress, Color.k );
	}

	@Override
	public void drawContent( a_2 batch )
	{
		if( Boolean.TRUE.equals( progress.finalResult ) )
			TextDrawer.drawText( batch, 24f, Color.b, false, text,
					G() + 16, H(), I() - 32, J(), textBounds );
	}
}
