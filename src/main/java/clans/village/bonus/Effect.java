/*
 * Contract for a reversible stat change: apply alters BonusModifiers, revert undoes it, and
 * describe labels it.
 */
package clans.village.bonus;

public interface Effect {

    void apply(BonusModifiers bonus);

    String describe();

    void revert(BonusModifiers bonus);
}
