/*
 * Returns the average of Gdx.b.j() and Gdx.b.k(), scaled by 1 plus 0.2 times (the square root of
 * the Config area ratio divided by 79.19144, minus 1).
 */
package clans;

import com.badlogic.gdx.Gdx;
import clans.assets.Config;

public class ScreenScaler implements FloatSource {
    @Override
    public float getValue() {
        float screenWidth = Gdx.b.j();
        float screenHeight = Gdx.b.k();
        return (1f + 0.2f * ((float) Math.sqrt((Config.screenWidth * Config.screenHeight) / (screenWidth * screenHeight) / 79.19144f) - 1f)) * ((screenWidth + screenHeight) / 2f);
    }
}
