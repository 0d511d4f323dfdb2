/*
 * Lazily builds one shared set of hex terrain textures plus two tagged atlas builders. The
 * constructor expands a table of terrain specs into a flat tiles array, registering each variant
 * image through the inherited track call. It then derives a tag list from the fixed sizes of the
 * per-biome arrays and hands the same tags to a full-size and a small atlas builder before asking
 * each to prepare its files. release disposes the holder and drops it so the next getInstance
 * starts over.
 */
package clans.assets;

import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;
import com.badlogic.gdx.graphics.m.TextureFilter;

public class HexTileAtlas extends ResourceHolder {

	private static HexTileAtlas instance;
	
	public TextureHolder tiles[];
	public TextureHolder tsfTiles[];
	public TextureHolder trfTiles[];
	public TextureHolder troTiles[];
	public TextureHolder graTiles[];
	public TextureHolder tdfTiles[];
	public TextureHolder medTiles[];
	public TextureHolder taiTiles[];
	public TextureHolder tunTiles[];
	public TextureHolder desTiles[];
	public TextureHolder savTiles[];
	public TextureHolder snoTiles[];
	
	public AtlasBuilder hexAtlas;
	public AtlasBuilder hexSmallAtlas;
	
	private HexTileAtlas() {
		
		// Variant suffixes indexed by position within a spec, so every spec count must stay at
		// most 4; a count of 5 would read past the end and throw.
		String[] additives = new String[] {"00", "01", "02", "03"};
		
		TileSpec tileSpecs[] = {
				new TileSpec("des", "DesertDunes", 4),
				new TileSpec("des", "DesertYellowDirtDunes", 4),
				new TileSpec("des", "DesertYellowHills", 4),
				new TileSpec("des", "DesertYellowHillsOasis", 4),
				new TileSpec("des", "DesertYellowCactiForest", 4),
				new TileSpec("des", "DesertYellowMesaLarge", 2),
				new TileSpec("des", "DesertYellowMesaLargeCave", 2),
				new TileSpec("des", "DesertYellowMesaLargeOasis", 2),
				new TileSpec("des", "DesertYellowMesas", 4),
				new TileSpec("des", "DesertYellowMesasCave", 4),
				new TileSpec("sav", "DesertRedGrass", 4),
				new TileSpec("sav", "DesertRedGrassDunes", 4),
				new TileSpec("sav", "DesertRedHills", 4),
				new TileSpec("sav", "DesertRedHillsOasis", 2),
				new TileSpec("sav", "DesertRedMesaLarge", 1),
				new TileSpec("sav", "DesertRedMesaLargeCave", 1),
				new TileSpec("sav", "DesertRedMountains", 4),
				new TileSpec("sav", "DesertRedMountainsCave", 4),
				new TileSpec("tsf", "DesertRedForest", 4),
				new TileSpec("tsf", "DesertRedForestOasis", 2),
				new TileSpec("med", "GrassySand", 4),
				new TileSpec("med", "GrassySandPalms", 4),
				new TileSpec("gra", "Woodlands", 4),
				new TileSpec("gra", "Plains", 4),
				new TileSpec("gra", "Highlands", 4),
				new TileSpec("tdf", "ForestBroadleaf", 4),
				new TileSpec("tdf", "Hills", 4),
				new TileSpec("tdf", "Mountain", 4),
				new TileSpec("tai", "ForestPine", 4),
				new TileSpec("tai", "ForestPineClearing", 1),
				new TileSpec("tai", "HillsCold", 4),
				new TileSpec("tai", "HillsColdCave", 1),
				new TileSpec("tai", "PlainsCold", 4),
				new TileSpec("tai", "PlainsColdPond", 1),
				new TileSpec("tun", "ForestPineSnowCovered", 4),
				new TileSpec("tun", "ForestPineSnowCoveredClearing", 1),
				new TileSpec("tun", "ForestPineSnowTransition", 4),
				new TileSpec("tun", "ForestPineSnowTransitionClearing", 1),
				new TileSpec("tun", "HillsColdSnowCovered", 4),
				new TileSpec("tun", "HillsColdSnowCoveredCave", 1),
				new TileSpec("tun", "PlainsColdSnowCovered", 4),
				new TileSpec("tun", "PlainsColdSnowCoveredPond", 1),
				new TileSpec("trf", "Swamp", 4),
				new TileSpec("trf", "Marsh", 4),
				new TileSpec("trf", "Wetlands", 4),
				new TileSpec("trf", "Bog", 4),
				new TileSpec("tro", "Jungle", 4),
				new TileSpec("tro", "TropicalPlains", 4),
				new TileSpec("sno", "SnowField", 4),
				new TileSpec("sno", "MountainSnow", 4),
				new TileSpec("sno", "MountainSnowCave", 4),
				};
		
		// Summing the counts sizes the flat array exactly; with the table as listed this gives 34
		// des + 24 sav + 6 tsf + 8 med + 12 gra + 12 tdf + 15 tai + 20 tun + 16 trf + 8 tro + 12
		// sno = 167 entries.
		int totalHexes = 0;
		for (TileSpec tileSpec : tileSpecs)
			totalHexes+=tileSpec.count;
		
		tiles = new TextureHolder[totalHexes];
		int k=0;
		// Specs fill tiles contiguously in table order, so inserting, removing or recounting a
		// spec shifts the index of every tile after it.
		for (TileSpec tileSpec : tileSpecs) {
			// Logs each spec's inclusive index range: the first spec prints "hexes - des: 0 - 3",
			// and the sixth, after five specs of 4, prints 20 - 21.
			System.out.println("hexes - "+tileSpec.group+": "+k+" - "+(k+tileSpec.count-1));
			// The path joins group folder, "hex", name stem and suffix, so the first spec with i=0
			// loads des/hexDesertDunes00.png.
			for (int i=0;i<tileSpec.count;i++)
				tiles[k++] = track("sprites/common/hex-tiles/"+tileSpec.group+"/hex"+tileSpec.name+additives[i]+".png", false);
		}
		
		// These fixed sizes, not the spec table, decide how many tags exist and what indexes each
		// biome's tags get.
		tsfTiles = new TextureHolder[6];
		trfTiles = new TextureHolder[4];
		troTiles = new TextureHolder[4];
		graTiles = new TextureHolder[4];
		tdfTiles = new TextureHolder[4];
		medTiles = new TextureHolder[4];
		taiTiles = new TextureHolder[5];
		tunTiles = new TextureHolder[5];
		desTiles = new TextureHolder[4];
		savTiles = new TextureHolder[4];
		snoTiles = new TextureHolder[4];
		
		// tags
		int tagsLen = tsfTiles.length+trfTiles.length+troTiles.length+graTiles.length+tdfTiles.length+medTiles.length+
				taiTiles.length+tunTiles.length+desTiles.length+savTiles.length+snoTiles.length;
		// The tag count totals 6+4+4+4+4+4+5+5+4+4+4 = 48.
		TextureHolder[] allHexes = new TextureHolder[tagsLen];
		String[] tags = new String[tagsLen];
		// k is reused from the tiles loop, so it must be reset before indexing the tag arrays.
		k=0;
		// Each loop appends one biome's tags in a fixed order as group code plus index, so
		// tags[0..5] are TSF_0..TSF_5, TRF starts at 6, TAI covers 26-30 and SNO ends at 47.
		for (int i=0;i<tsfTiles.length;i++,k++) {
			allHexes[k] = tsfTiles[i];
			tags[k] = "TSF_"+i;
		}
		for (int i=0;i<trfTiles.length;i++,k++) {
			allHexes[k] = trfTiles[i];
			tags[k] = "TRF_"+i;
		}
		for (int i=0;i<troTiles.length;i++,k++) {
			allHexes[k] = troTiles[i];
			tags[k] = "TRO_"+i;
		}
		for (int i=0;i<graTiles.length;i++,k++) {
			allHexes[k] = graTiles[i];
			tags[k] = "GRA_"+i;
		}
		for (int i=0;i<tdfTiles.length;i++,k++) {
			allHexes[k] = tdfTiles[i];
			tags[k] = "TDF_"+i;
		}
		for (int i=0;i<medTiles.length;i++,k++) {
			allHexes[k] = medTiles[i];
			tags[k] = "MED_"+i;
		}
		for (int i=0;i<taiTiles.length;i++,k++) {
			allHexes[k] = taiTiles[i];
			tags[k] = "TAI_"+i;
		}
		for (int i=0;i<tunTiles.length;i++,k++) {
			allHexes[k] = tunTiles[i];
			tags[k] = "TUN_"+i;
		}
		for (int i=0;i<desTiles.length;i++,k++) {
			allHexes[k] = desTiles[i];
			tags[k] = "DES_"+i;
		}
		for (int i=0;i<savTiles.length;i++,k++) {
			allHexes[k] = savTiles[i];
			tags[k] = "SAV_"+i;
		}
		for (int i=0;i<snoTiles.length;i++,k++) {
			allHexes[k] = snoTiles[i];
			tags[k] = "SNO_"+i;
		}

		// Both builders get the same 48 tags and linear filtering; only the base name differs, so
		// their files sit side by side under sprites/local/hexes.
		hexAtlas = new AtlasBuilder(10, 10, tags.length, 1.0f);
		hexAtlas
			.setTags(tags)
			.setFilters(TextureFilter.Linear, TextureFilter.Linear)
			.setBaseName("sprites/local/hexes/hexes").prepareFiles();

		hexSmallAtlas = new AtlasBuilder(10, 10, tags.length, 1.0f);
		hexSmallAtlas
			.setTags(tags)
			.setFilters(TextureFilter.Linear, TextureFilter.Linear)
			.setBaseName("sprites/local/hexes/hexes-small").prepareFiles();

	}
	
	/**
	 * The first call pays for tracking all 167 textures and preparing both atlases; synchronized
	 * so concurrent first calls build it only once.
	 */
	public synchronized static HexTileAtlas getInstance() {
		if (instance==null)
			instance = new HexTileAtlas();
		return instance;
	}
	
	/**
	 * Clears the instance after disposing so the next getInstance rebuilds the textures and
	 * atlases; calling it when nothing was created does nothing.
	 */
	public static void release() {
		if (instance!=null) {
			instance.dispose();
			instance = null;
		}
	}
	
	/**
	 * One row of the terrain table: the folder group, the file name stem, and how many numbered
	 * variants of it exist, which must be between 1 and 4.
	 */
	private class TileSpec {
		public TileSpec(String group, String name, int count) {
			super();
			this.group = group;
			this.name = name;
			this.count = count;
		}
		public final String group, name;
		public final int count;
	}
	
}
