/*
 * Button over a MapView's centre panel that shows a map slot's name and a join, continue or finish
 * label. Touch acts only while the owning view is active, the slot's map is loaded and the view
 * shows details. An unfinished map is then passed to the game loader with the view and its
 * projection; a finished one opens a ranking window built from that map's final ranking.
 */
package clans.map;

import app.ui.SafeInputListener;

import clans.ClansGame;
import clans.assets.TextDrawer;
import clans.data.UiString;
import clans.f.ranking.RankingWindow;
import clans.web.locations.LocationsHelper;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

public class MapActionButton extends Button {
	
	private MapSelectScreen.MapSlot mapData;
	private MapView mapView;

	public MapActionButton(final MapView mapView, final MapSelectScreen.MapSlot mapData, float x, float y, float w, float h) {
		super(x, y, w, h);
		this.mapData = mapData;
		this.mapView = mapView;
		this.a(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				if (mapView.isActive() && mapData.map != null) {
					if (mapView.showDetails) {
						if (!mapView.finished) {
							ClansGame.getInstance().getLoader().prepare(mapData, mapView, mapView.projection);
						} else {
							ClansGame.getInstance().mainMenu.bottomPanel = new RankingWindow(LocationsHelper.getFinalRanking(mapData.mapName), mapView.mapData2.game.getName());
							ClansGame.getInstance().mainMenu.b(ClansGame.getInstance().mainMenu.bottomPanel);
						}
					}
				}

			}
		});
	}
	
	@Override
	public void drawContent(a_2 batch) {
		if (mapData.mapName != null) {
			// Name size is 0.18 of the panel width, and the label uses two thirds of that over
			// half of J(): a panel width of 150 gives 27 and 18.
			float buttonWidth = 0.18F * mapView.getPanelWidth();
			TextDrawer.drawText(batch, buttonWidth, Color.c, true, mapData.mapName,
					this.G(), this.H(), this.I(), this.J());
			// finished wins over the game check, so a finished map shows the finish label even
			// when the slot has a game.
			String actionText = (mapView.finished ? UiString.MAP_BUTTON_FINISH : (mapData.game != null ? UiString.BUTTON_CONTINUE : UiString.BUTTON_JOIN)).getText();
			TextDrawer.drawText(batch, buttonWidth * 2.0F / 3.0F, Color.b, false, actionText,
					this.G(), this.H(), this.I(), this.J() / 2);
		}
	}
}
