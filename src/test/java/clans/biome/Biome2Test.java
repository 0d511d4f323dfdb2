package clans.biome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.animation.Lifecycle;
import app.animation.Shared;
import app.animation.TextureLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.j;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the tile-kind enum builds in its static block, as ClansGame.loadAssets first touches it. */
@RunWith(RobolectricTestRunner.class)
public class Biome2Test {

    @Before
    public void assets() {
        Gdx.e = new j(RuntimeEnvironment.getApplication());
        AssetManager manager = new AssetManager(new com.badlogic.gdx.a.a.a.a_2());
        manager.setLoader(String.class, new TextureLoader(new com.badlogic.gdx.a.a.a.a_2()));
        Shared.assetManager = manager;
        Shared.lifecycle = new Lifecycle();
    }

    private static List<Biome2> owners(List<Requirements> upgrades) {
        List<Biome2> owners = new ArrayList<>();
        for (Requirements r : upgrades) {
            owners.add(r.getOwner());
        }
        return owners;
    }

    private static List<String> productions(List<ProductionType2> list) {
        List<String> names = new ArrayList<>();
        for (ProductionType2 p : list) {
            names.add(p.type + "/" + p.level);
        }
        return names;
    }

    /** A village of no type gets no workshop or temple; a fish village gets its own workshop too. */
    @Test
    public void upgradesOfferedFollowTheVillageType() {
        assertEquals(152, Biome2.values().length);
        assertEquals(Arrays.asList(Biome2.HOUSE_1, Biome2.HOUSE_GATHERER_GRASS_1, Biome2.HOUSE_FIELD_1,
                Biome2.HOUSE_WELL_1), owners(Biome2.TAI_LOW.findWaterType(VillageType.NONE)));
        assertEquals(Arrays.asList(Biome2.HOUSE_1, Biome2.FISH_WORKSHOP_1, Biome2.HOUSE_GATHERER_GRASS_1,
                Biome2.HOUSE_FIELD_1, Biome2.HOUSE_WELL_1), owners(Biome2.TAI_LOW.findWaterType(VillageType.FISH)));
        // the field needs the gathering skill, the plain gatherer house does not
        assertTrue(Biome2.TAI_LOW.getUpgrade(Biome2.HOUSE_FIELD_1).hasBuildingCosts());
        assertFalse(Biome2.TAI_LOW.getUpgrade(Biome2.HOUSE_GATHERER_GRASS_1).hasBuildingCosts());
        assertNull(Biome2.TAI_LOW.getUpgrade(Biome2.HOUSE_QUARY_1));
        assertEquals(Biome2.TAI_WATER, Biome2.findWaterType(Biome.TAIGA));
    }

    /** Productions filed under a resource or a biome count only with that resource or biome. */
    @Test
    public void productionsAndEfficienciesPerTileKind() {
        assertEquals(Arrays.asList("FIREWOOD/4", "WOOD/4"),
                productions(Biome2.HOUSE_WOODCUTTER_3.getProductions(Produce.FIREWOOD, Biome.TAIGA)));
        assertEquals(Arrays.asList("WOOD/4"), productions(Biome2.HOUSE_WOODCUTTER_3.getProductions(null, Biome.TAIGA)));
        assertEquals(0.8f, Biome2.HOUSE_WOODCUTTER_3.getEfficiency(Landscape2.WOOD), 0f);
        assertEquals(Arrays.asList("WATER/2"), productions(Biome2.HOUSE_WELL_1.getProductions(Produce.WATER, null)));
        assertEquals(0.4f, Biome2.HOUSE_WELL_1.getEfficiency(Landscape2.WATER), 0f);
        assertEquals(Arrays.asList("POOR_FISH/1", "WATER/1"), productions(Biome2.TAI_WATER.getProductions(null, Biome.TAIGA)));
        // rain water is filed under the biome: the taiga's low land has it, the desert's does not
        assertTrue(Biome2.TAI_LOW.hasProduction(Landscape2.RAIN_WATER, null, Biome.TAIGA));
        assertFalse(Biome2.TAI_LOW.hasProduction(Landscape2.RAIN_WATER, null, Biome.SNOW));
        assertNull(Biome2.DES_LOW.getEfficiency(Landscape2.RAIN_WATER));
    }

    /** Every house chain's upgrade costs stone, as the orchard's does; a resource type lists each resource once. */
    @Test
    public void upgradeCostsAndTypeLists() {
        assertEquals(Integer.valueOf(4), Biome2.HOUSE_ORCHARD_1.getUpgrade(Biome2.HOUSE_ORCHARD_2).resourceCosts.get(Resource.STONE));
        List<Resource> vegetables = ResourceType.VEGETABLE.getResources();
        assertEquals(new java.util.HashSet<>(vegetables).size(), vegetables.size());
    }
}
