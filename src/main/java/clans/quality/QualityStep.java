/*
 * One reversible quality setting that QualityManager switches on or off.
 */
package clans.quality;

public interface QualityStep {
    public void enable();

    public void disable();
}
