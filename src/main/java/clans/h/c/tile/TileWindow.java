/*
 * Button with customBackground set whose draw only paints the plank-background border frame over
 * its full bounds; its name is passed to the Button constructor.
 */
package clans.h.c.tile;

import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.widget.Button;

import com.badlogic.gdx.graphics.g2d.a_2;

public class TileWindow  extends Button{
	public TileWindow(float gX, float gY, float width, float height, String name) {
		super(gX, gY, width, height, name);
		customBackground = true;
	}
	
	@Override
	public void draw(a_2 batch) {
		SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().plankBackground.getTexture(), 0, getX(), getY(), getWidth(), getHeight());
	}
}
