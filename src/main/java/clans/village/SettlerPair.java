/*
 * Holds a villager with a Landscape2 type in two final fields set once.
 */
package clans.village;

import clans.biome.Landscape2;

public class SettlerPair {
    public final Villager settler;
    public final Landscape2 type;

    public SettlerPair(Villager settler, Landscape2 type) {
        this.settler = settler;
        this.type = type;
    }
}
