/*
 * A reward button for a finished ranking. Each frame until a prize is known, it polls the shared
 * ranking request and takes the prize from the first entry flagged as the player's own. The prize
 * falls back to 0 if no entry is flagged or the request returned no ranking. Nothing is drawn
 * until the prize is set. Claiming deletes the game's local data, credits the prize to the balance
 * and reloads the map slots.
 */
package clans.f.ranking;

import app.http.AsyncResult;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.core.style.Wallet;
import clans.f.deletegame.GameDeleter;
import clans.widget.Button;
import clans.web.locations.Ranking;
import clans.web.locations.Stats;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.a_2;

public class RankingRewardPanel extends Button {

	private AsyncResult<Ranking> rankingResult;
	private Integer prize;
	private boolean claimed = false;

	public RankingRewardPanel(AsyncResult<Ranking> rankingResult,
			final String gameId, float x, float y, float width, float height) {
		super(x, y, width, height);
		this.rankingResult = rankingResult;

		addListener(new SafeInputListener() {

			@Override
			public void onTouchDragged(f event, float x, float y,
					int pointer, int button) {
				claimReward(gameId);
			}

		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Once prize is set this block is skipped, so the request is read only once.
		if (prize == null && rankingResult.isDone()) {
			Ranking ranking = rankingResult.getResult();
			if (ranking != null) {
				for (Stats stats : ranking.getStats()) {
					if (stats.getOwn() != null && stats.getOwn()) {
						prize = stats.getPrize();
						break;
					}
				}
			} else {
				rankingResult.getError().printStackTrace();
			}
			if (prize == null) {
				prize = 0;
			}
		}
	}

	@Override
	public void drawBackground(a_2 batch) {
		// No background
	}

	/**
	 * Synchronized together with the claimed flag, so a claim on this button runs at most once. It
	 * is ignored while the prize is still unknown.
	 */
	public synchronized void claimReward(String gameId) {
		if (prize != null && !claimed) {
			claimed = true;

			GameDeleter.deleteGame(gameId);

			ClansGame.getInstance().loadingState.addBalance(prize);

			ClansGame.getInstance().mainMenu.clearContents();
			ClansGame.getInstance().mainMenu.loadMapSlots();
		}
	}

	@Override
	public void draw(a_2 batch) {
		if (prize == null) {
			return;
		}
		Wallet.drawRewardButton(batch, prize, this);
	}

}
