package clans.assets;

import app.animation.TextureHolder;

/**
 * Singleton holding tile texture slots in fixed-size public arrays. Every slot starts null and
 * nothing in this class fills them; only textures made through the inherited track methods are
 * released by dispose.
 */
public class TileSet extends ResourceHolder {
    /**
     * Arrays of length 1 hold a single texture, so only index 0 is valid and anything higher
     * throws ArrayIndexOutOfBoundsException.
     */
    public TextureHolder tiles[] = new TextureHolder[1];
    /**
     * From here through tilesBL every array has four slots, indices 0 to 3; an index outside that
     * range throws ArrayIndexOutOfBoundsException.
     */
    public TextureHolder tilesBi[] = new TextureHolder[4];
    public TextureHolder tilesBj[] = new TextureHolder[4];
    public TextureHolder tilesBk[] = new TextureHolder[4];
    public TextureHolder tilesBl[] = new TextureHolder[4];
    public TextureHolder tilesBm[] = new TextureHolder[4];
    public TextureHolder tilesBn[] = new TextureHolder[4];
    public TextureHolder tilesBo[] = new TextureHolder[4];
    public TextureHolder tilesBp[] = new TextureHolder[4];
    public TextureHolder tilesBq[] = new TextureHolder[4];
    public TextureHolder tilesBr[] = new TextureHolder[4];
    public TextureHolder tilesBs[] = new TextureHolder[4];
    public TextureHolder tilesBt[] = new TextureHolder[4];
    public TextureHolder tilesBu[] = new TextureHolder[4];
    public TextureHolder tilesBv[] = new TextureHolder[4];
    public TextureHolder tilesBw[] = new TextureHolder[4];
    public TextureHolder tilesBx[] = new TextureHolder[4];
    public TextureHolder tilesBy[] = new TextureHolder[4];
    public TextureHolder tilesBz[] = new TextureHolder[4];
    public TextureHolder tilesBA[] = new TextureHolder[4];
    public TextureHolder tilesBB[] = new TextureHolder[4];
    public TextureHolder tilesAO[] = new TextureHolder[4];
    public TextureHolder tilesAP[] = new TextureHolder[4];
    public TextureHolder tilesAQ[] = new TextureHolder[4];
    public TextureHolder tilesAR[] = new TextureHolder[4];
    public TextureHolder tilesAS[] = new TextureHolder[4];
    public TextureHolder tilesAT[] = new TextureHolder[4];
    public TextureHolder tilesAU[] = new TextureHolder[4];
    public TextureHolder tilesAV[] = new TextureHolder[4];
    public TextureHolder tilesAW[] = new TextureHolder[4];
    public TextureHolder tilesAX[] = new TextureHolder[4];
    public TextureHolder tilesAY[] = new TextureHolder[4];
    public TextureHolder tilesAZ[] = new TextureHolder[4];
    public TextureHolder tilesBa[] = new TextureHolder[4];
    public TextureHolder tilesBb[] = new TextureHolder[4];
    public TextureHolder tilesBc[] = new TextureHolder[4];
    public TextureHolder tilesBd[] = new TextureHolder[4];
    public TextureHolder tilesBe[] = new TextureHolder[4];
    public TextureHolder tilesBf[] = new TextureHolder[4];
    public TextureHolder tilesBg[] = new TextureHolder[4];
    public TextureHolder tilesBh[] = new TextureHolder[4];
    public TextureHolder tilesBC[] = new TextureHolder[4];
    public TextureHolder tilesBD[] = new TextureHolder[4];
    public TextureHolder tilesBE[] = new TextureHolder[4];
    public TextureHolder tilesBF[] = new TextureHolder[4];
    public TextureHolder tilesBG[] = new TextureHolder[4];
    public TextureHolder tilesBH[] = new TextureHolder[4];
    public TextureHolder tilesBI[] = new TextureHolder[4];
    public TextureHolder tilesBJ[] = new TextureHolder[4];
    public TextureHolder tilesBK[] = new TextureHolder[4];
    public TextureHolder tilesBL[] = new TextureHolder[4];
    /**
     * tilesB is the only sixteen-slot array, indices 0 to 15, so a loop written for the four-slot
     * arrays covers only a quarter of it.
     */
    public TextureHolder tilesB[] = new TextureHolder[16];
    /**
     * Four-slot arrays again, from here through tilesL.
     */
    public TextureHolder tilesF[] = new TextureHolder[4];
    public TextureHolder tilesC[] = new TextureHolder[4];
    public TextureHolder tilesE[] = new TextureHolder[4];
    public TextureHolder tilesG[] = new TextureHolder[4];
    public TextureHolder tilesH[] = new TextureHolder[4];
    public TextureHolder tilesI[] = new TextureHolder[4];
    public TextureHolder tilesJ[] = new TextureHolder[4];
    public TextureHolder tilesK[] = new TextureHolder[4];
    public TextureHolder tilesD[] = new TextureHolder[4];
    public TextureHolder tilesL[] = new TextureHolder[4];
    /**
     * From here to the last array field every array has one slot, so only index 0 is valid.
     */
    public TextureHolder tilesM[] = new TextureHolder[1];
    public TextureHolder tilesN[] = new TextureHolder[1];
    public TextureHolder tilesO[] = new TextureHolder[1];
    public TextureHolder tilesP[] = new TextureHolder[1];
    public TextureHolder tilesQ[] = new TextureHolder[1];
    public TextureHolder tilesR[] = new TextureHolder[1];
    public TextureHolder tilesS[] = new TextureHolder[1];
    public TextureHolder tilesT[] = new TextureHolder[1];
    public TextureHolder tilesAe[] = new TextureHolder[1];
    public TextureHolder tilesAf[] = new TextureHolder[1];
    public TextureHolder tilesAg[] = new TextureHolder[1];
    public TextureHolder tilesAh[] = new TextureHolder[1];
    public TextureHolder tilesU[] = new TextureHolder[1];
    public TextureHolder tilesV[] = new TextureHolder[1];
    public TextureHolder tilesW[] = new TextureHolder[1];
    public TextureHolder tilesX[] = new TextureHolder[1];
    public TextureHolder tilesY[] = new TextureHolder[1];
    public TextureHolder tilesZ[] = new TextureHolder[1];
    public TextureHolder tilesA[] = new TextureHolder[1];
    public TextureHolder tilesB2[] = new TextureHolder[1];
    public TextureHolder tilesC2[] = new TextureHolder[1];
    public TextureHolder tilesD2[] = new TextureHolder[1];
    public TextureHolder tilesE2[] = new TextureHolder[1];
    public TextureHolder tilesF2[] = new TextureHolder[1];
    public TextureHolder tilesG2[] = new TextureHolder[1];
    public TextureHolder tilesH2[] = new TextureHolder[1];
    public TextureHolder tilesI2[] = new TextureHolder[1];
    public TextureHolder tilesJ2[] = new TextureHolder[1];
    public TextureHolder tilesK2[] = new TextureHolder[1];
    public TextureHolder tilesL2[] = new TextureHolder[1];
    public TextureHolder tilesM2[] = new TextureHolder[1];
    public TextureHolder tilesN2[] = new TextureHolder[1];
    public TextureHolder tilesO2[] = new TextureHolder[1];
    public TextureHolder tilesP2[] = new TextureHolder[1];
    public TextureHolder tilesQ2[] = new TextureHolder[1];
    public TextureHolder tilesR2[] = new TextureHolder[1];
    public TextureHolder tilesS2[] = new TextureHolder[1];
    public TextureHolder tilesT2[] = new TextureHolder[1];
    public TextureHolder tilesU2[] = new TextureHolder[1];
    public TextureHolder tilesV2[] = new TextureHolder[1];
    public TextureHolder tilesW2[] = new TextureHolder[1];
    public TextureHolder tilesX2[] = new TextureHolder[1];
    public TextureHolder tilesY2[] = new TextureHolder[1];
    public TextureHolder tilesZ2[] = new TextureHolder[1];
    public TextureHolder tilesAa[] = new TextureHolder[1];
    public TextureHolder tilesAb[] = new TextureHolder[1];
    public TextureHolder tilesAc[] = new TextureHolder[1];
    public TextureHolder tilesAd[] = new TextureHolder[1];
    public TextureHolder tilesAi[] = new TextureHolder[1];
    public TextureHolder tilesAj[] = new TextureHolder[1];
    public TextureHolder tilesAk[] = new TextureHolder[1];
    public TextureHolder tilesAl[] = new TextureHolder[1];
    public TextureHolder tilesAu[] = new TextureHolder[1];
    public TextureHolder tilesAv[] = new TextureHolder[1];
    public TextureHolder tilesAw[] = new TextureHolder[1];
    public TextureHolder tilesAx[] = new TextureHolder[1];
    public TextureHolder tilesAm[] = new TextureHolder[1];
    public TextureHolder tilesAn[] = new TextureHolder[1];
    public TextureHolder tilesAo[] = new TextureHolder[1];
    public TextureHolder tilesAp[] = new TextureHolder[1];
    public TextureHolder tilesAq[] = new TextureHolder[1];
    public TextureHolder tilesAr[] = new TextureHolder[1];
    public TextureHolder tilesAs[] = new TextureHolder[1];
    public TextureHolder tilesAt[] = new TextureHolder[1];
    public TextureHolder tilesAC[] = new TextureHolder[1];
    public TextureHolder tilesAD[] = new TextureHolder[1];
    public TextureHolder tilesAE[] = new TextureHolder[1];
    public TextureHolder tilesAF[] = new TextureHolder[1];
    public TextureHolder tilesAG[] = new TextureHolder[1];
    public TextureHolder tilesAH[] = new TextureHolder[1];
    public TextureHolder tilesAI[] = new TextureHolder[1];
    public TextureHolder tilesAJ[] = new TextureHolder[1];
    public TextureHolder tilesAy[] = new TextureHolder[1];
    public TextureHolder tilesAz[] = new TextureHolder[1];
    public TextureHolder tilesAA[] = new TextureHolder[1];
    public TextureHolder tilesAB[] = new TextureHolder[1];
    public TextureHolder tilesAK[] = new TextureHolder[1];
    public TextureHolder tilesAL[] = new TextureHolder[1];
    public TextureHolder tilesAM[] = new TextureHolder[1];
    public TextureHolder tilesAN[] = new TextureHolder[1];
    /**
     * Cleared by dispose, so the next getInstance builds a new TileSet with fresh, empty arrays.
     */
    private static TileSet instance;

    /**
     * Private so getInstance is the only way in; the print runs once per created instance,
     * including each rebuild after dispose.
     */
    private TileSet() {
        System.out.println("tiles");
    }

    /**
     * synchronized so concurrent first calls still create a single instance; later calls return
     * that same object until dispose clears it.
     */
    public static synchronized TileSet getInstance() {
        if (instance == null) {
            instance = new TileSet();
        }
        return instance;
    }

    @Override
    public void dispose() {
        // Parent disposal runs before the singleton is dropped. Code that still holds this object
        // keeps its arrays; only a later getInstance call sees a new TileSet.
        super.dispose();
        instance = null;
    }

}
