package clans.widget;

import app.animation.AnimationState;
import app.atlas.AtlasBuilder;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

/**
 * A button showing one frame of an atlas as its icon, with its label. The atlas and the frame
 * name may be null: then there is no icon.
 */
public class TextButton extends Button {
	protected AnimationState icon;

	public TextButton(float x, float y, float w, float h, String label, AtlasBuilder atlas, String iconName) {
		super(x, y, w, h, label);
		if (atlas != null && iconName != null) {
			icon = atlas.build().selectFrame(iconName).createState();
		}
	}

	@Override
	public void drawIcon(a_2 batch) {
		if (icon != null) {
			batch.a(1, 1, 1, 0.9f);
			icon.draw(batch, G(), H(), I(), J());
			batch.a(Color.c);
		}
	}
}
