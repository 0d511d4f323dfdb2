package clans.assets;

import app.animation.TextureHolder;

/**
 * Singleton holder for the hex overlay textures. The letter-coded fields stay null.
 */
public class HexOverlayTiles extends ResourceHolder {
	
	private static HexOverlayTiles instance;

	public TextureHolder tileA;
	public TextureHolder tileB;
	public TextureHolder tileC;
	public TextureHolder tileD;
	public TextureHolder tileE;
	public TextureHolder tileF;
	public TextureHolder tileG;
	public TextureHolder tileH;
	public TextureHolder tileI;
	public TextureHolder tileJ;
	public TextureHolder tileK;
	public TextureHolder tileL;
	public TextureHolder tileM;
	public TextureHolder tileN;
	public TextureHolder tileO;
	public TextureHolder tileP;
	public TextureHolder tileQ;
	public TextureHolder tileR;
	
	/**
	 * The names the callers read (Need, Resource, VillageBonus), each tracking its own placeholder image.
	 */
	public TextureHolder waterTile = track("sprites/common/overlay/waterTile.png");
	public TextureHolder heatTile = track("sprites/common/overlay/heatTile.png");
	public TextureHolder clothesTile = track("sprites/common/overlay/clothesTile.png");
	public TextureHolder herbsTile = track("sprites/common/overlay/herbsTile.png");
	public TextureHolder grainTile = track("sprites/common/overlay/grainTile.png");
	public TextureHolder nutsTile = track("sprites/common/overlay/nutsTile.png");
	public TextureHolder vegetableTile = track("sprites/common/overlay/vegetableTile.png");
	public TextureHolder fruitTile = track("sprites/common/overlay/fruitTile.png");
	public TextureHolder dairyTile = track("sprites/common/overlay/dairyTile.png");
	public TextureHolder fishTile = track("sprites/common/overlay/fishTile.png");
	public TextureHolder meatTile = track("sprites/common/overlay/meatTile.png");
	public TextureHolder fatTile = track("sprites/common/overlay/fatTile.png");
	public TextureHolder spiceTile = track("sprites/common/overlay/spiceTile.png");
	public TextureHolder funTile = track("sprites/common/overlay/funTile.png");
	public TextureHolder influenceTile = track("sprites/common/overlay/influenceTile.png");
	public TextureHolder faithTile = track("sprites/common/overlay/faithTile.png");
	public TextureHolder water = track("sprites/common/overlay/water.png");
	public TextureHolder clothes = track("sprites/common/overlay/clothes.png");
	public TextureHolder heat = track("sprites/common/overlay/heat.png");
	public TextureHolder medicine = track("sprites/common/overlay/medicine.png");
	public TextureHolder grain = track("sprites/common/overlay/grain.png");
	public TextureHolder nuts = track("sprites/common/overlay/nuts.png");
	public TextureHolder vegetable = track("sprites/common/overlay/vegetable.png");
	public TextureHolder fruit = track("sprites/common/overlay/fruit.png");
	public TextureHolder dairy = track("sprites/common/overlay/dairy.png");
	public TextureHolder fish = track("sprites/common/overlay/fish.png");
	public TextureHolder meat = track("sprites/common/overlay/meat.png");
	public TextureHolder fat = track("sprites/common/overlay/fat.png");
	public TextureHolder spice = track("sprites/common/overlay/spice.png");
	public TextureHolder alcohol = track("sprites/common/overlay/alcohol.png");
	public TextureHolder decoration = track("sprites/common/overlay/decoration.png");
	public TextureHolder religion = track("sprites/common/overlay/religion.png");
	public TextureHolder masterEyeTexture = track("sprites/common/overlay/masterEyeTexture.png");
	public TextureHolder firstVillageTexture = track("sprites/common/overlay/firstVillageTexture.png");

	private HexOverlayTiles() {
	}

	public synchronized static HexOverlayTiles getInstance() {
		if (instance==null)
			instance = new HexOverlayTiles();
		return instance;
	}

	/**
	 * Only delegates. The instance reference is kept, so getInstance returns this same object
	 * after dispose.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
	
}
