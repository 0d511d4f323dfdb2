/*
 * Quality step that turns its QualityManager's antialiasing flag on when enabled and off when
 * disabled.
 */
package clans.quality;

public class AntialiasingStep implements QualityStep {
    private QualityManager qualityManager;

    public AntialiasingStep(QualityManager qualityManager) {
        this.qualityManager = qualityManager;
    }

    @Override
    public void enable() {
        qualityManager.antialiasing = true;
    }

    @Override
    public void disable() {
        qualityManager.antialiasing = false;
    }
}
