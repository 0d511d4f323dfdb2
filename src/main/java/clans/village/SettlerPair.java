package clans.village;

import clans.biome.ProductionType;

/**
 * Immutable pairing of a villager with a production type.
 */
public class SettlerPair {
    public final Villager settler;
    public final ProductionType type;

    public SettlerPair(Villager settler, ProductionType type) {
        this.settler = settler;
        this.type = type;
    }
}
