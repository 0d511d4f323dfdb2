/*
 * Adjusts rendering quality by switching feature flags through an ordered list of five steps:
 * antialiasing, particles, shadows, lighting and reflections. level counts how many of them, from
 * the front, are on. Lowering it decrements level and then disables steps.get(level), so
 * reflections go first and antialiasing last. The constructor starts at full quality, then moves
 * toward a level stored under "qualityLevel", capped at five. No step touches fog, bloom, vsync or
 * postProcessing, so this class leaves them true.
 */
package clans.quality;

import clans.store.KeyValueStore;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

public class QualityManager {
    private List<QualityStep> steps;

    public boolean fog;
    public boolean shadows;
    public boolean particles;
    public boolean bloom;
    public boolean reflections;
    public boolean lighting;
    public boolean vsync;
    public boolean postProcessing;
    public boolean antialiasing;

    private int upCount;
    private int downCount;
    private int targetFps;

    public final int stepCount;

    public int level;

    public QualityManager(int targetFps) {
        steps = new ArrayList<>();
        fog = true;
        shadows = true;
        particles = true;
        bloom = true;
        reflections = true;
        lighting = true;
        vsync = true;
        postProcessing = true;
        antialiasing = true;
        upCount = 0;
        downCount = 0;
        this.targetFps = targetFps;

        steps.add(new AntialiasingStep(this));
        steps.add(new ParticlesStep(this));
        steps.add(new ShadowsStep(this));
        steps.add(new LightingStep(this));
        steps.add(new ReflectionsStep(this));

        stepCount = steps.size();
        level = steps.size();
        String qualityLevelString = KeyValueStore.lookupKey("qualityLevel");
        int newLevel;
        if (qualityLevelString != null) {
            newLevel = Integer.valueOf(qualityLevelString);
        } else {
            newLevel = level;
        }
        if (newLevel > steps.size()) {
            newLevel = steps.size();
        }
        while (newLevel < level) {
            decreaseQuality();
        }
        while (newLevel > level) {
            increaseQuality();
        }


    }

    private boolean isFrameRateHigh() {
        // Uses integer math: with targetFps 60, high means at least 52 and low means below 30.
        // Readings in between change neither counter.
        return Gdx.graphics.i() >= targetFps * 7 / 8;
    }

    private boolean isFrameRateLow() {
        return Gdx.graphics.i() < targetFps / 2;
    }

    /**
     * A change needs three counted readings in the same direction. increaseQuality and
     * decreaseQuality reset their counter, so each further step needs three more.
     */
    public void adjust() {
        if (level < steps.size() && isFrameRateHigh()) {
            upCount++;
            downCount = 0;
            if (upCount >= 3) {
                increaseQuality();
            }
        } else if (level > 0 && isFrameRateLow()) {
            downCount++;
            upCount = 0;
            if (downCount >= 3) {
                decreaseQuality();
            }
        }
    }

    public void decreaseQuality() {
        if (level > 0) {
            downCount = 0;
            level--;
            System.out.println("decrease " + level);
            steps.get(level).disable();
        }
    }

    public void increaseQuality() {
        if (level < steps.size()) {
            upCount = 0;
            System.out.println("increase " + level );
            QualityStep newStep = steps.get(level);
            level++;
            newStep.enable();
        }

    }
}
