/*
 * Lazily builds one shared holder whose field initializers register an overlay image for each
 * need, premium resource and village marker through the inherited track call. The registrations
 * run in field-declaration order, once, when getInstance first constructs the holder. dispose then
 * defers all cleanup to the parent.
 */
package clans.assets;

import app.animation.TextureHolder;

/**
 * Singleton holder for the hex overlay textures. The letter-coded fields stay null.
 */
public class HexOverlayTiles extends ResourceHolder {
	
	/**
	 * Set on the first getInstance call and never reset by this class, so the same object is
	 * returned even after dispose.
	 */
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
	 * The names the callers read (Need and the premium resources, VillageBonus), each tracking its own placeholder image.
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
	public TextureHolder masterEyeTexture = track("sprites/common/overlay/masterEyeTexture.png");
	public TextureHolder firstVillageTexture = track("sprites/common/overlay/firstVillageTexture.png");

	/**
	 * Private so getInstance is the only way to build one; the field initializers above, with
	 * their track calls, run as part of this constructor.
	 */
	private HexOverlayTiles() {
	}

	/**
	 * Synchronized so two threads making the first call at the same time cannot each build an
	 * instance and track every image twice.
	 */
	public synchronized static HexOverlayTiles getInstance() {
		if (instance==null)
			instance = new HexOverlayTiles();
		return instance;
	}

	@Override
	public void dispose() {
		// Adds no cleanup of its own, so whatever the parent tracked is all that gets released.
		super.dispose();
	}
	
}
