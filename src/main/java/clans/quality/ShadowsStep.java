/*
 * Quality step that turns its QualityManager's shadows flag on when enabled and off when disabled.
 */
package clans.quality;

public class ShadowsStep implements QualityStep {

    private QualityManager qualityManager;

    public ShadowsStep(QualityManager qualityManager) {
        this.qualityManager = qualityManager;
    }

    @Override
    public void enable() {
        qualityManager.shadows = true;
    }

    @Override
    public void disable() {
        qualityManager.shadows = false;
    }
}
