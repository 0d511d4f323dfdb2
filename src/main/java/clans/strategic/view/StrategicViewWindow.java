package clans.strategic.view;

import clans.assets.Config;
import clans.assets.ShaderManager;
import clans.data.UiString;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.ArrayList;
import java.util.List;

public class StrategicViewWindow extends SlidePanel {

	private List<StrategicViewButton> buttons = new ArrayList<StrategicViewButton>();
	private StrategicMapWidget mapPanel;

	public StrategicViewWindow() {
		super();
		placeBounds(0, 0, Config.windowWidth - 80, 720);
		setTitle(UiString.WINDOW_MAP.getText());

		// The map starts at x 368 to leave room for the buttons, and its width minus 400 leaves a
		// 32 margin on the right.
		mapPanel = new StrategicMapWidget(368, 32, getContentWidth() - 400, getContentHeight() - 64);
		content.c(mapPanel);

		// Mode buttons in two columns down the left side
		int index = 0;
		for (StrategicViewMode mode : StrategicViewMode.values()) {
			// Ten modes fill five rows of 96. Columns start at 32 and 192, and row 0 sits at
			// contentHeight - 128.
			int x = index % 2;
			int y = index / 2;
			StrategicViewButton button = new StrategicViewButton(
					mapPanel,
					0 + 32 + (x * 320 / 2),
					0 + getContentHeight() - 32 - ((y + 1) * 96),
					160,
					96,
					mode);
			buttons.add(button);
			content.c(button);
			index++;
		}
	}

	@Override
	public void i(a_2 batch, float parentAlpha) {
		content.drawFrame(batch);
		batch.f();
		if (content.drawContentClipped(batch)) {
			return;
		}

		content.drawPanelScrollbar(batch);
		mapPanel.i(batch, parentAlpha);

		for (StrategicViewButton button : buttons) {
			button.drawBackground(batch);
		}

		ShaderManager.getInstance().setRandom(Color.c, batch);
		for (StrategicViewButton button : buttons) {
			button.drawIcon(batch);
		}
		for (StrategicViewButton button : buttons) {
			button.drawLabel(batch);
		}

		drawDecorations(batch);
		content.endClip(batch);
	}
}
