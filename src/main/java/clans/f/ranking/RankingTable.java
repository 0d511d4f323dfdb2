/*
 * Draws a ranking as a table: a header row, then one 32-pixel row per entry, with the player's own
 * row drawn in a different colour. The stats come either straight from a list or from an async
 * ranking that act polls until it resolves. Draw shows nothing while stats is null. The rank,
 * points and reward texts all start at getX and differ only in box width (100, 500, 630), so where
 * they land depends on how TextDrawer places text for flag 16. The player column starts 120
 * further right.
 */
package clans.f.ranking;

import app.http.AsyncResult;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
import clans.widget.Actor;
import clans.util.common.NumberFormatter;
import clans.web.locations.Ranking;
import clans.web.locations.Stats;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.List;

public class RankingTable extends Actor {

	private List<Stats> stats;
	private AsyncResult<Ranking> ranking;

	public RankingTable(AsyncResult<Ranking> ranking, float x, float y) {
		super(x, y, 694, 448);
		this.ranking = ranking;
	}

	public RankingTable(List<Stats> stats, float x, float y) {
		super(x, y, 694, 448);
		this.stats = stats;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// When the table is built from a non-null list, the stats check fails first, so the null
		// ranking is never touched. If the request returns no ranking, stats stays null and
		// polling repeats every frame.
		if (stats == null && ranking.isDone()) {
			Ranking rankingResult = ranking.getResult();
			if (rankingResult != null) {
				stats = rankingResult.getStats();
			}
		}
	}

	public void drawRewardHeader(a_2 batch, float y, String reward) {
		TextDrawer.drawText(batch, 24f, Color.f, true, 16,
				reward, getX(), y, 662, 32);
	}

	public void drawRewardCell(a_2 batch, float y, String reward,
			boolean own) {
		TextDrawer.drawText(batch, 24f, own ? Color.n
				: Color.t_2, true, 16,
				reward, getX(), y, 630, 32);
	}

	public float getContentTop() {
		// This is the top edge less two 32-pixel rows; with height 448 the header row sits at
		// getY() + 384.
		return getY() + getHeight() - 32 - 32;
	}

	public void drawPointsHeader(a_2 batch, float y,
			String points) {
		TextDrawer.drawText(batch, 24f, Color.f, true,
				16, points, getX(), y, 500, 32);
	}

	public void drawPointsCell(a_2 batch, float y,
			String points, boolean own) {
		TextDrawer.drawText(batch, 24f, own ? Color.n
				: Color.t_2, true, 16, points, getX(), y,
				500, 32);
	}

	public void drawPlayerHeader(a_2 batch, float y,
			String player) {
		// The box width is 694 - 64 - 120 = 510.
		TextDrawer.drawText(batch, 24f, Color.f, true,
				8, player, getX() + 120, y, getWidth() - 64 - 120, 32);
	}

	public void drawPlayerCell(a_2 batch, float y,
			String player, boolean own) {
		TextDrawer.drawText(batch, 24f, own ? Color.n
				: Color.t_2, true, 8,
				player, getX() + 120, y, getWidth() - 64 - 120, 32);
	}

	public void drawRankHeader(a_2 batch, float y, String rank) {
		TextDrawer.drawText(batch, 24f, Color.f, true,
				16, rank, getX(), y, 100, 32);
	}

	public void drawRankCell(a_2 batch, float y, String rank,
			boolean own) {
		TextDrawer.drawText(batch, 24f, own ? Color.n
				: Color.t_2, true, 16, rank, getX(), y, 100,
				32);
	}

	@Override
	public void draw(a_2 batch) {
		if (stats == null) {
			return;
		}
		float y = getContentTop();
		drawRankHeader(batch, y, "Rank");
		drawPlayerHeader(batch, y, "Player");
		drawPointsHeader(batch, y, "Points");
		drawRewardHeader(batch, y, "Reward");
		// Each row steps down 32, so the first entry sits at getContentTop() - 32.
		y -= 32;
		for (Stats entry : stats) {
			drawRankCell(batch, y, entry.getRank() + ".",
					Boolean.TRUE.equals(entry.getOwn()));
			drawPlayerCell(batch, y, entry.getDisplayName(),
					Boolean.TRUE.equals(entry.getOwn()));
			drawPointsCell(
					batch,
					y,
					NumberFormatter.formatCompact(entry.getPoints().floatValue()),
					Boolean.TRUE.equals(entry.getOwn()));
			drawRewardCell(batch, y, String.valueOf(entry.getPrize()),
					Boolean.TRUE.equals(entry.getOwn()));
			y -= 32;
		}
		// One gem icon next to every reward cell
		y = getContentTop() - 32;
		// A second pass restarts at the first data row so each gem lines up with its reward row.
		// The gem sits at getX + 630, the right end of the 630-wide reward box, and reaches 662,
		// the reward header width.
		for (Stats entry : stats) {
			UiAssets.getInstance().gemTexture.draw(batch, 630
					+ getX(), y, 32, 32);
			y -= 32;
		}
	}

}
