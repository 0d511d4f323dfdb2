/*
 * Tracks the day number and the progress within a 120-unit day, advancing it on each update and
 * deriving sun position and light level from it; getTotalElapsed adds the time of finished days to
 * the current partial day.
 */
package clans.village;

import app.timer.BoundedValue;
import clans.ClansGame;
import clans.assets.SoundManager;
import com.badlogic.gdx.f.a.b_2;

public class DayClock extends b_2 {
    public int day;
    public float dayProgress;
    public float totalElapsed;

    public DayClock() {
        day = 1;
        dayProgress = 0f;
        totalElapsed = 0f;
    }

    // A day lasts 120 units of time; the first 60 of them are daylight.
    @Override
    public void a(float delta) {
        super.a(delta);
        dayProgress += delta;
        if (dayProgress >= 120f) {
            com.badlogic.gdx.Gdx.a.b("time", "didn't skip night");
            totalElapsed += 120f;
            day++;
            // Keeps the overshoot, so a progress of 121.5 becomes 1.5 on the new day.
            dayProgress %= 120f;
        }
        // While fade is unset, a new one is started from progress 59 onward, which includes the
        // whole night.
        if (ClansGame.getInstance().smallMap.fade == null && dayProgress + 1f >= 60f) {
            ClansGame.getInstance().smallMap.fade = new BoundedValue(2f);
        }
    }

    public boolean isDaytime() {
        return dayProgress < 60f;
    }

    public float getSunPosition() {
        // Runs from -1 at dawn through 0 at progress 30 to 1 at progress 60.
        return (dayProgress / 60f - 0.5f) * 2f;
    }

    public float getLightLevel() {
        return 0.75f - (Math.abs(dayProgress - 30f) * 0.25f / 30f);
    }

    public void nextDay() {
        totalElapsed += dayProgress;
        day += 1;
        dayProgress = 0f;
        SoundManager.getInstance().roosterSound.acquire();
        ClansGame.getInstance().getSmallMap().messages.showNewDay();
    }

    public float getTotalElapsed() {
        return totalElapsed + dayProgress;
    }
}
