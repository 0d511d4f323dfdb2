/*
 * A label with the ranking description and, on a second line in parentheses, the world map's end
 * date formatted yy-MM-dd HH:mm in the default time zone. The text is set once, at construction.
 */
package clans.ui.ranking;

import clans.ClansGame;
import clans.data.UiString;
import clans.garden.ui.ScaledLabel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RankingDescription extends ScaledLabel {

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm");
            
    public RankingDescription(float x, float y, float width, float height) {
        super(UiString.WINDOW_RANKING_DESCRIPTION.getText() + "\n(" + sdf.format(new Date(ClansGame.getInstance().worldMap.getEndDate().longValue())) + ")", x, y, width, height);
    }

}
