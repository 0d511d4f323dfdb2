/*
 * Raises the production multiplier of a single Skill inside BonusModifiers.resourceMultipliers and
 * lowers it again on revert.
 */
package clans.village.bonus;

import clans.data.UiString;
import clans.biome.Skill;

public class ResourceProductionEffect extends PercentEffect {

    private Skill skill;

    public ResourceProductionEffect(Skill skill, float value) {
        this.skill = skill;
        this.value = value;
    }

    @Override
    public void apply(BonusModifiers bonus) {
        // This read-modify-write relies on the map already holding an entry for the skill;
        // unboxing a missing entry would throw NullPointerException.
        float value = bonus.resourceMultipliers.get(skill);
        value += this.value;
        bonus.resourceMultipliers.put(skill, value);
    }

    @Override
    public String describe() {
        // This reuses the faster-production label and adds the skill's name, giving for example
        // "10% " plus the label plus " (" plus the skill name and ")".
        return formatValue() + " " + UiString.EFFECT_FASTER_PRODUCTION.getText() + " (" + skill.getLocalizedName() + ")";
    }

    @Override
    public void revert(BonusModifiers bonus) {
        float value = bonus.resourceMultipliers.get(skill);
        value -= this.value;
        bonus.resourceMultipliers.put(skill, value);
    }
}
