package clans.ui.ranking;

import clans.ClansGame;
import clans.data.UiString;
import clans.f.ranking.RankingTable;
import clans.panel.SlidePanel;

public class RankingWindow extends SlidePanel {
    
    private static float rowHeight = 160f;

    public RankingWindow() {
        super();
        // The table sits above the description, which takes the bottom rowHeight strip starting 32
        // px up.
        RankingTable table = new RankingTable(ClansGame.getInstance().mediumMap.stats.getStats(), 32f, rowHeight + 32f);
        content.add(table);
        RankingDescription description = new RankingDescription(32f, 32f, 694f, rowHeight);
        content.add(description);
        // The window is the table size plus 32 px margins on each side, with room for the
        // description strip underneath.
        placeBounds(0, 0, table.getWidth() + 64f, table.getHeight() + rowHeight + 64f);
        setTitle(UiString.WINDOW_RANKING.getText());
    }


}
