/*
 * Quality step that turns its QualityManager's particles flag on when enabled and off when
 * disabled.
 */
package clans.quality;

public class ParticlesStep implements QualityStep {

    private QualityManager qualityManager;

    public ParticlesStep(QualityManager qualityManager) {
        this.qualityManager = qualityManager;
    }

    @Override
    public void enable() {
        qualityManager.particles = true;
    }

    @Override
    public void disable() {
        qualityManager.particles = false;
    }
}
