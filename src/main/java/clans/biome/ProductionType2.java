package clans.biome;

/**
 * One production a tile type offers: the Landscape2 made there and its level (2 to 5 on the house
 * ladders, 1 on the base tiles). Equality is identity: Biome2 keys each tile type's efficiency on
 * the instance it registered.
 */
public class ProductionType2 {

    public final Landscape2 type;

    public final Integer level;

    public ProductionType2(Landscape2 type, Integer level) {
        this.type = type;
        this.level = level;
    }
}
