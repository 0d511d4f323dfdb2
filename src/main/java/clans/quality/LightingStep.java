/*
 * Quality step that turns its QualityManager's lighting flag on when enabled and off when
 * disabled.
 */
package clans.quality;

public class LightingStep implements QualityStep {

    private QualityManager qualityManager;

    public LightingStep(QualityManager qualityManager) {
        this.qualityManager = qualityManager;
    }

    @Override
    public void enable() {
        qualityManager.lighting = true;
    }

    @Override
    public void disable() {
        qualityManager.lighting = false;
    }
}
