/*
 * A mode button for the strategic map that draws no label. onTouchDragged stores its mode in
 * StrategicMapWidget.currentMode, and drawBackground tints it with Color.c when that mode is
 * current, else with Color.b.
 */
package clans.strategic.view;

import app.ui.SafeInputListener;
import clans.assets.ShaderManager;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class StrategicViewButton extends Button {
	private StrategicMapWidget mapPanel;
	private StrategicViewMode mode;
	@Override
	public void drawLabel(a_2 batch) {
		//don't draw label
	}
	@Override
	public void drawBackground(a_2 batch) {
		// Reads the static field, so the highlight follows any change to currentMode, whatever
		// made it.
		if (StrategicMapWidget.currentMode == mode) {
			ShaderManager.getInstance().setRandom(Color.c, batch);
		}
		else {
			ShaderManager.getInstance().setRandom(Color.b, batch);
		}
		super.drawBackground(batch);
	}

	public StrategicViewButton(final StrategicMapWidget mapPanel, float x, float y, float width, float height, final StrategicViewMode mode) {
		super(x, y, width, height, mode.getLocalizedName());
		this.mapPanel = mapPanel;
		this.mode = mode;
		final StrategicViewButton widget = this;
		addListener(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				StrategicMapWidget.currentMode = widget.mode;
			}
		});
	}
}
