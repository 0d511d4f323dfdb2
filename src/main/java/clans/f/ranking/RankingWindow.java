package clans.f.ranking;

import app.http.AsyncResult;
import clans.ClansGame;
import clans.assets.Config;
import clans.panel.SlidePanel;
import clans.web.locations.Ranking;

public class RankingWindow extends SlidePanel {
	public AsyncResult<Ranking> ranking;

	public RankingWindow(AsyncResult<Ranking> ranking, final String gameId) {
		this.ranking = ranking;
		// Centred 758-wide window. The table at x 32 is 694 wide, and the 160-wide button at 299
		// is centred: 299 + 80 = 379 = 758 / 2.
		placeBounds((Config.viewportWidth - 758) / 2f, 56, 758, 688);

		RankingTable table = new RankingTable(ranking, 32, 208);
		content.addActor(table);

		RankingRewardPanel rewardBtn = new RankingRewardPanel(ranking, gameId,
				299, 32, 160, 160);
		content.addActor(rewardBtn);
	}

	@Override
	public void dismiss() {
		super.dismiss();

		// Drops the menu's reference to this window once it is closed.
		ClansGame.getInstance().mainMenu.bottomPanel = null;
	}

}
