package clans.assets;

import app.animation.TextureHolder;

/**
 * Singleton holder for the hex overlay textures. The constructor assigns none of the fields.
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
