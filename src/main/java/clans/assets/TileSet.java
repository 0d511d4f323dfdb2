/*
 * Lazily created singleton that builds and owns the tile TextureHolders that callers read from its
 * public arrays. ResourceHolder's constructor creates the tracking set first. The field
 * initializers then run in declaration order, each named-array initializer calling the private
 * track helper, and only after them does the constructor body fill tiles[0]. One construction
 * makes 337 holders: 200 for the fifty four-slot arrays, 40 for the ten High arrays, 16 for
 * stones, 80 for the one-slot building arrays and 1 for tiles. dispose releases what
 * ResourceHolder tracked and clears the singleton so getInstance starts over.
 */
package clans.assets;

import app.animation.TextureHolder;

/**
 * Singleton holding tile texture slots in fixed-size public arrays. The letter-coded arrays stay
 * empty; tiles and the named arrays are filled through track, and dispose releases those.
 */
public class TileSet extends ResourceHolder {
    /**
     * No initializer fills this one slot: it stays null until the constructor body assigns it,
     * after every named array below has been built.
     */
    public TextureHolder tiles[] = new TextureHolder[1];
    /**
     * From here through tilesBL there are fifty arrays of four slots, the same number and length
     * as the fifty arrays from troHunterTiles to desOrchardTiles. This class never assigns their
     * slots, so each read returns null; valid indexes are 0 to 3, and index 4 throws
     * ArrayIndexOutOfBoundsException.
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
    /**
     * The names move on to AO here, but lengths stay at four; the count of fifty takes in these
     * and the Ba to Bh and BC to BL runs that follow.
     */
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
    /**
     * These are instance fields, so a TileSet built after dispose allocates new all-null arrays;
     * an array reference taken from the old instance is not the one the new instance exposes.
     */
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
     * The only sixteen-slot letter-coded array, the same length as stones; indexes run 0 to 15.
     */
    public TextureHolder tilesB[] = new TextureHolder[16];
    /**
     * Ten four-slot arrays from tilesF to tilesL, matching in number and length the ten High
     * arrays below.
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
     * From here through tilesAN there are eighty arrays of one slot, as many as the one-slot
     * arrays from warehouse1 to temple4; only index 0 exists.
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
    /**
     * tilesB2 is its own one-slot array, apart from the sixteen-slot tilesB, just as tilesC2 is
     * apart from the four-slot tilesC; a dropped digit still compiles but changes the valid range
     * from 0 alone to 0..15 or 0..3.
     */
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
     * The names the callers read (Biome, Biome2). Every slot of an array tracks that array's placeholder image.
     */
    public TextureHolder troHunterTiles[] = track("sprites/common/tiles/troHunterTiles.png", 4);
    /**
     * Each line here runs the private track with 4, so its four slots are four distinct
     * TextureHolder objects built from the same path, each passed to tracked.add in turn.
     */
    public TextureHolder troGathererTiles[] = track("sprites/common/tiles/troGathererTiles.png", 4);
    public TextureHolder troWoodcutterTiles[] = track("sprites/common/tiles/troWoodcutterTiles.png", 4);
    public TextureHolder troPenTiles[] = track("sprites/common/tiles/troPenTiles.png", 4);
    public TextureHolder troOrchardTiles[] = track("sprites/common/tiles/troOrchardTiles.png", 4);
    /**
     * Each of the ten prefixes tro, trf, tsf, tdf, tai, tun, med, gra, sav and des gets the same
     * five suffixes in the same order: Hunter, Gatherer, Woodcutter, Pen and Orchard. A new prefix
     * means five lines here, plus a High array below to keep the pattern.
     */
    public TextureHolder trfHunterTiles[] = track("sprites/common/tiles/trfHunterTiles.png", 4);
    public TextureHolder trfGathererTiles[] = track("sprites/common/tiles/trfGathererTiles.png", 4);
    public TextureHolder trfWoodcutterTiles[] = track("sprites/common/tiles/trfWoodcutterTiles.png", 4);
    public TextureHolder trfPenTiles[] = track("sprites/common/tiles/trfPenTiles.png", 4);
    public TextureHolder trfOrchardTiles[] = track("sprites/common/tiles/trfOrchardTiles.png", 4);
    public TextureHolder tsfHunterTiles[] = track("sprites/common/tiles/tsfHunterTiles.png", 4);
    public TextureHolder tsfGathererTiles[] = track("sprites/common/tiles/tsfGathererTiles.png", 4);
    public TextureHolder tsfWoodcutterTiles[] = track("sprites/common/tiles/tsfWoodcutterTiles.png", 4);
    public TextureHolder tsfPenTiles[] = track("sprites/common/tiles/tsfPenTiles.png", 4);
    public TextureHolder tsfOrchardTiles[] = track("sprites/common/tiles/tsfOrchardTiles.png", 4);
    public TextureHolder tdfHunterTiles[] = track("sprites/common/tiles/tdfHunterTiles.png", 4);
    public TextureHolder tdfGathererTiles[] = track("sprites/common/tiles/tdfGathererTiles.png", 4);
    public TextureHolder tdfWoodcutterTiles[] = track("sprites/common/tiles/tdfWoodcutterTiles.png", 4);
    public TextureHolder tdfPenTiles[] = track("sprites/common/tiles/tdfPenTiles.png", 4);
    public TextureHolder tdfOrchardTiles[] = track("sprites/common/tiles/tdfOrchardTiles.png", 4);
    public TextureHolder taiHunterTiles[] = track("sprites/common/tiles/taiHunterTiles.png", 4);
    public TextureHolder taiGathererTiles[] = track("sprites/common/tiles/taiGathererTiles.png", 4);
    public TextureHolder taiWoodcutterTiles[] = track("sprites/common/tiles/taiWoodcutterTiles.png", 4);
    public TextureHolder taiPenTiles[] = track("sprites/common/tiles/taiPenTiles.png", 4);
    public TextureHolder taiOrchardTiles[] = track("sprites/common/tiles/taiOrchardTiles.png", 4);
    public TextureHolder tunHunterTiles[] = track("sprites/common/tiles/tunHunterTiles.png", 4);
    public TextureHolder tunGathererTiles[] = track("sprites/common/tiles/tunGathererTiles.png", 4);
    public TextureHolder tunWoodcutterTiles[] = track("sprites/common/tiles/tunWoodcutterTiles.png", 4);
    public TextureHolder tunPenTiles[] = track("sprites/common/tiles/tunPenTiles.png", 4);
    public TextureHolder tunOrchardTiles[] = track("sprites/common/tiles/tunOrchardTiles.png", 4);
    /**
     * Five arrays of four per prefix make 20 holders per group, and the ten groups make 200.
     */
    public TextureHolder medHunterTiles[] = track("sprites/common/tiles/medHunterTiles.png", 4);
    public TextureHolder medGathererTiles[] = track("sprites/common/tiles/medGathererTiles.png", 4);
    public TextureHolder medWoodcutterTiles[] = track("sprites/common/tiles/medWoodcutterTiles.png", 4);
    public TextureHolder medPenTiles[] = track("sprites/common/tiles/medPenTiles.png", 4);
    public TextureHolder medOrchardTiles[] = track("sprites/common/tiles/medOrchardTiles.png", 4);
    public TextureHolder graHunterTiles[] = track("sprites/common/tiles/graHunterTiles.png", 4);
    public TextureHolder graGathererTiles[] = track("sprites/common/tiles/graGathererTiles.png", 4);
    public TextureHolder graWoodcutterTiles[] = track("sprites/common/tiles/graWoodcutterTiles.png", 4);
    public TextureHolder graPenTiles[] = track("sprites/common/tiles/graPenTiles.png", 4);
    public TextureHolder graOrchardTiles[] = track("sprites/common/tiles/graOrchardTiles.png", 4);
    /**
     * Each path is sprites/common/tiles/ plus the field name plus .png, so savPenTiles reads
     * savPenTiles.png; a line copied to make a new array needs both its name and its path changed.
     */
    public TextureHolder savHunterTiles[] = track("sprites/common/tiles/savHunterTiles.png", 4);
    public TextureHolder savGathererTiles[] = track("sprites/common/tiles/savGathererTiles.png", 4);
    public TextureHolder savWoodcutterTiles[] = track("sprites/common/tiles/savWoodcutterTiles.png", 4);
    public TextureHolder savPenTiles[] = track("sprites/common/tiles/savPenTiles.png", 4);
    public TextureHolder savOrchardTiles[] = track("sprites/common/tiles/savOrchardTiles.png", 4);
    public TextureHolder desHunterTiles[] = track("sprites/common/tiles/desHunterTiles.png", 4);
    public TextureHolder desGathererTiles[] = track("sprites/common/tiles/desGathererTiles.png", 4);
    public TextureHolder desWoodcutterTiles[] = track("sprites/common/tiles/desWoodcutterTiles.png", 4);
    public TextureHolder desPenTiles[] = track("sprites/common/tiles/desPenTiles.png", 4);
    public TextureHolder desOrchardTiles[] = track("sprites/common/tiles/desOrchardTiles.png", 4);
    /**
     * Ten four-slot High arrays, one per prefix above, give 40 holders in all, with stones
     * declared between tdfHigh and the other nine.
     */
    public TextureHolder tdfHigh[] = track("sprites/common/tiles/tdfHigh.png", 4);
    /**
     * The largest count given to the private track: sixteen holders of one file, at indexes 0 to
     * 15.
     */
    public TextureHolder stones[] = track("sprites/common/tiles/stones.png", 16);
    public TextureHolder troHigh[] = track("sprites/common/tiles/troHigh.png", 4);
    public TextureHolder trfHigh[] = track("sprites/common/tiles/trfHigh.png", 4);
    public TextureHolder medHigh[] = track("sprites/common/tiles/medHigh.png", 4);
    public TextureHolder tsfHigh[] = track("sprites/common/tiles/tsfHigh.png", 4);
    public TextureHolder savHigh[] = track("sprites/common/tiles/savHigh.png", 4);
    public TextureHolder desHigh[] = track("sprites/common/tiles/desHigh.png", 4);
    public TextureHolder taiHigh[] = track("sprites/common/tiles/taiHigh.png", 4);
    public TextureHolder tunHigh[] = track("sprites/common/tiles/tunHigh.png", 4);
    public TextureHolder graHigh[] = track("sprites/common/tiles/graHigh.png", 4);
    /**
     * Twenty building names with suffixes 1 to 4 give eighty one-slot arrays and eighty holders;
     * each line yields a single holder, read at index 0.
     */
    public TextureHolder warehouse1[] = track("sprites/common/tiles/warehouse1.png", 1);
    public TextureHolder warehouse2[] = track("sprites/common/tiles/warehouse2.png", 1);
    public TextureHolder warehouse3[] = track("sprites/common/tiles/warehouse3.png", 1);
    public TextureHolder warehouse4[] = track("sprites/common/tiles/warehouse4.png", 1);
    public TextureHolder house1[] = track("sprites/common/tiles/house1.png", 1);
    public TextureHolder house2[] = track("sprites/common/tiles/house2.png", 1);
    public TextureHolder house3[] = track("sprites/common/tiles/house3.png", 1);
    public TextureHolder house4[] = track("sprites/common/tiles/house4.png", 1);
    public TextureHolder jewelryWorkshop1[] = track("sprites/common/tiles/jewelryWorkshop1.png", 1);
    public TextureHolder jewelryWorkshop2[] = track("sprites/common/tiles/jewelryWorkshop2.png", 1);
    public TextureHolder jewelryWorkshop3[] = track("sprites/common/tiles/jewelryWorkshop3.png", 1);
    public TextureHolder jewelryWorkshop4[] = track("sprites/common/tiles/jewelryWorkshop4.png", 1);
    public TextureHolder clothingWorkshop1[] = track("sprites/common/tiles/clothingWorkshop1.png", 1);
    public TextureHolder clothingWorkshop2[] = track("sprites/common/tiles/clothingWorkshop2.png", 1);
    public TextureHolder clothingWorkshop3[] = track("sprites/common/tiles/clothingWorkshop3.png", 1);
    public TextureHolder clothingWorkshop4[] = track("sprites/common/tiles/clothingWorkshop4.png", 1);
    public TextureHolder fruitWorkshop1[] = track("sprites/common/tiles/fruitWorkshop1.png", 1);
    public TextureHolder fruitWorkshop2[] = track("sprites/common/tiles/fruitWorkshop2.png", 1);
    public TextureHolder fruitWorkshop3[] = track("sprites/common/tiles/fruitWorkshop3.png", 1);
    public TextureHolder fruitWorkshop4[] = track("sprites/common/tiles/fruitWorkshop4.png", 1);
    public TextureHolder grainWorkshop1[] = track("sprites/common/tiles/grainWorkshop1.png", 1);
    public TextureHolder grainWorkshop2[] = track("sprites/common/tiles/grainWorkshop2.png", 1);
    public TextureHolder grainWorkshop3[] = track("sprites/common/tiles/grainWorkshop3.png", 1);
    public TextureHolder grainWorkshop4[] = track("sprites/common/tiles/grainWorkshop4.png", 1);
    public TextureHolder meatWorkshop1[] = track("sprites/common/tiles/meatWorkshop1.png", 1);
    public TextureHolder meatWorkshop2[] = track("sprites/common/tiles/meatWorkshop2.png", 1);
    public TextureHolder meatWorkshop3[] = track("sprites/common/tiles/meatWorkshop3.png", 1);
    public TextureHolder meatWorkshop4[] = track("sprites/common/tiles/meatWorkshop4.png", 1);
    public TextureHolder fishWorkshop1[] = track("sprites/common/tiles/fishWorkshop1.png", 1);
    public TextureHolder fishWorkshop2[] = track("sprites/common/tiles/fishWorkshop2.png", 1);
    public TextureHolder fishWorkshop3[] = track("sprites/common/tiles/fishWorkshop3.png", 1);
    public TextureHolder fishWorkshop4[] = track("sprites/common/tiles/fishWorkshop4.png", 1);
    public TextureHolder dairyWorkshop1[] = track("sprites/common/tiles/dairyWorkshop1.png", 1);
    public TextureHolder dairyWorkshop2[] = track("sprites/common/tiles/dairyWorkshop2.png", 1);
    public TextureHolder dairyWorkshop3[] = track("sprites/common/tiles/dairyWorkshop3.png", 1);
    public TextureHolder dairyWorkshop4[] = track("sprites/common/tiles/dairyWorkshop4.png", 1);
    public TextureHolder herbsWorkshop1[] = track("sprites/common/tiles/herbsWorkshop1.png", 1);
    public TextureHolder herbsWorkshop2[] = track("sprites/common/tiles/herbsWorkshop2.png", 1);
    public TextureHolder herbsWorkshop3[] = track("sprites/common/tiles/herbsWorkshop3.png", 1);
    public TextureHolder herbsWorkshop4[] = track("sprites/common/tiles/herbsWorkshop4.png", 1);
    public TextureHolder funWorkshop1[] = track("sprites/common/tiles/funWorkshop1.png", 1);
    public TextureHolder funWorkshop2[] = track("sprites/common/tiles/funWorkshop2.png", 1);
    public TextureHolder funWorkshop3[] = track("sprites/common/tiles/funWorkshop3.png", 1);
    public TextureHolder funWorkshop4[] = track("sprites/common/tiles/funWorkshop4.png", 1);
    /**
     * pen1 to pen4 hold one slot each and are apart from the four-slot PenTiles arrays above;
     * reading index 1 to 3 here throws, where a PenTiles array would return a holder.
     */
    public TextureHolder pen1[] = track("sprites/common/tiles/pen1.png", 1);
    public TextureHolder pen2[] = track("sprites/common/tiles/pen2.png", 1);
    public TextureHolder pen3[] = track("sprites/common/tiles/pen3.png", 1);
    public TextureHolder pen4[] = track("sprites/common/tiles/pen4.png", 1);
    /**
     * gatherer and orchard likewise have one-slot forms apart from the four-slot GathererTiles and
     * OrchardTiles arrays.
     */
    public TextureHolder gatherer1[] = track("sprites/common/tiles/gatherer1.png", 1);
    public TextureHolder gatherer2[] = track("sprites/common/tiles/gatherer2.png", 1);
    public TextureHolder gatherer3[] = track("sprites/common/tiles/gatherer3.png", 1);
    public TextureHolder gatherer4[] = track("sprites/common/tiles/gatherer4.png", 1);
    public TextureHolder orchard1[] = track("sprites/common/tiles/orchard1.png", 1);
    public TextureHolder orchard2[] = track("sprites/common/tiles/orchard2.png", 1);
    public TextureHolder orchard3[] = track("sprites/common/tiles/orchard3.png", 1);
    public TextureHolder orchard4[] = track("sprites/common/tiles/orchard4.png", 1);
    public TextureHolder field1[] = track("sprites/common/tiles/field1.png", 1);
    public TextureHolder field2[] = track("sprites/common/tiles/field2.png", 1);
    public TextureHolder field3[] = track("sprites/common/tiles/field3.png", 1);
    public TextureHolder field4[] = track("sprites/common/tiles/field4.png", 1);
    public TextureHolder quarry1[] = track("sprites/common/tiles/quarry1.png", 1);
    public TextureHolder quarry2[] = track("sprites/common/tiles/quarry2.png", 1);
    public TextureHolder quarry3[] = track("sprites/common/tiles/quarry3.png", 1);
    public TextureHolder quarry4[] = track("sprites/common/tiles/quarry4.png", 1);
    public TextureHolder mine1[] = track("sprites/common/tiles/mine1.png", 1);
    public TextureHolder mine2[] = track("sprites/common/tiles/mine2.png", 1);
    public TextureHolder mine3[] = track("sprites/common/tiles/mine3.png", 1);
    public TextureHolder mine4[] = track("sprites/common/tiles/mine4.png", 1);
    public TextureHolder fisherman1[] = track("sprites/common/tiles/fisherman1.png", 1);
    public TextureHolder fisherman2[] = track("sprites/common/tiles/fisherman2.png", 1);
    public TextureHolder fisherman3[] = track("sprites/common/tiles/fisherman3.png", 1);
    public TextureHolder fisherman4[] = track("sprites/common/tiles/fisherman4.png", 1);
    public TextureHolder well1[] = track("sprites/common/tiles/well1.png", 1);
    public TextureHolder well2[] = track("sprites/common/tiles/well2.png", 1);
    public TextureHolder well3[] = track("sprites/common/tiles/well3.png", 1);
    public TextureHolder well4[] = track("sprites/common/tiles/well4.png", 1);
    public TextureHolder temple1[] = track("sprites/common/tiles/temple1.png", 1);
    public TextureHolder temple2[] = track("sprites/common/tiles/temple2.png", 1);
    public TextureHolder temple3[] = track("sprites/common/tiles/temple3.png", 1);
    /**
     * This is the last field initializer; once it returns, the constructor body runs, so every
     * named array exists before tiles[0] is assigned.
     */
    public TextureHolder temple4[] = track("sprites/common/tiles/temple4.png", 1);
    /**
     * Cleared by dispose, so the next getInstance builds a new TileSet with fresh arrays.
     */
    private static TileSet instance;

    /**
     * Private, so getInstance is the only way to build a TileSet; by the time this body runs, the
     * initializers above have created 336 holders, and tiles.png becomes the 337th.
     */
    private TileSet() {
        tiles[0] = track("sprites/common/tiles/tiles.png");
        // Printed once per construction, so a second "tiles" line on standard output means the set
        // was rebuilt after dispose.
        System.out.println("tiles");
    }

    /**
     * Synchronized on the class, so two threads arriving before the first build cannot both
     * construct a TileSet and create two full sets of holders.
     */
    public static synchronized TileSet getInstance() {
        if (instance == null) {
            instance = new TileSet();
        }
        return instance;
    }

    /**
     * count holders of the same file, all released by dispose.
     */
    private TextureHolder[] track(String txt, int count) {
        // An int second argument selects this overload and a boolean selects ResourceHolder's
        // track(String, boolean), so track(path, true) in an initializer returns one holder rather
        // than an array. A count of 0 gives an empty array and creates nothing; a negative count
        // throws NegativeArraySizeException here.
        TextureHolder[] slots = new TextureHolder[count];
        for (int i = 0; i < count; i++) {
            // The one-argument track passes nearest as true, so with a count of 4 this makes four
            // holders, in slots 0 to 3, in order.
            slots[i] = track(txt);
        }
        return slots;
    }

    @Override
    public void dispose() {
        // This runs while instance still points at this object and releases everything
        // ResourceHolder tracked; the public arrays keep referencing those released holders.
        super.dispose();
        // The next getInstance builds a new TileSet with new arrays and holders; code that cached
        // this object or one of its arrays still reaches the released holders, so fetch them again
        // through getInstance.
        instance = null;
    }

}
