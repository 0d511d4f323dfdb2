/*
 * Quality step that turns its QualityManager's reflections flag on when enabled and off when
 * disabled.
 */
package clans.quality;

public class ReflectionsStep implements QualityStep {

    private QualityManager qualityManager;

    public ReflectionsStep(QualityManager qualityManager) {
        this.qualityManager = qualityManager;
    }

    @Override
    public void enable() {
        qualityManager.reflections = true;
    }

    @Override
    public void disable() {
        qualityManager.reflections = false;
    }
}
