package clans.messages;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.village.TileAction;

import app.ui.SafeInputListener;

import com.badlogic.gdx.f.a.f;

public class TitledPanel extends com.badlogic.gdx.f.a.b_2 {
	private String title, subtitle;
	private TextDrawer.TextLayout titleCache, subtitleCache;

	public TitledPanel(float x, float y, float width, float height) {
		a(x, y, width, height);
		refresh();
		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				// A drag resets the medium map's selection action to NORMAL and redraws the map
				// before this panel refreshes.
				ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.NORMAL;
				ClansGame.getInstance().getMediumMap().resume();
				refresh();
			}
		});
	}

	public void setTexts(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;

		// Fresh caches keep nothing from the previous strings.
		titleCache = new TextDrawer.TextLayout();
		subtitleCache = new TextDrawer.TextLayout();

		c(true);
	}

	public void refresh() {
		c(false);
	}

	@Override
	public void i(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		if(!a()) return;

		batch.a(1f, 1f, 1f, .9f);

		// Draw frame.
		SpriteDrawer.drawBorderFrame(
				batch,
				InterfaceAssets.getInstance().boardBackground.getRegion(), 0,
				G(), H(), I(), J()
		);

		batch.a(com.badlogic.gdx.graphics.Color.c);

		// Draw text.
		if(title != null) TextDrawer.drawText(batch, 24f, com.badlogic.gdx.graphics.Color.b, false, title, G(), H() + J() / 3f, I(), J() * 2f / 3f, titleCache);
		if(subtitle != null) TextDrawer.drawText(batch, 16f, com.badlogic.gdx.graphics.Color.b, false, subtitle, G(), H(), I(), J() * 2f / 3f, subtitleCache);
	}
}
