package clans.assets;

import app.animation.TextureHolder;

/**
 * Singleton holder for the catalog hex textures. Every field starts null and the constructor
 * assigns none, so a reader must check for null before use.
 */
public class HexCatalogTiles extends ResourceHolder {

	private static HexCatalogTiles instance;
	
	/**
	 * Fields are grouped by leading letter. Each single-letter field is followed by its uppercase
	 * pair names and then its lowercase pair names. F has only the lowercase set.
	 */
	public TextureHolder tileA;
	public TextureHolder tileAA;
	public TextureHolder tileAB;
	public TextureHolder tileAC;
	public TextureHolder tileAD;
	public TextureHolder tileAE;
	public TextureHolder tileAF;
	public TextureHolder tileAG;
	public TextureHolder tileAH;
	public TextureHolder tileAI;
	public TextureHolder tileAJ;
	public TextureHolder tileAK;
	public TextureHolder tileAL;
	public TextureHolder tileAM;
	public TextureHolder tileAN;
	public TextureHolder tileAO;
	public TextureHolder tileAP;
	public TextureHolder tileAQ;
	public TextureHolder tileAR;
	public TextureHolder tileAS;
	public TextureHolder tileAT;
	public TextureHolder tileAU;
	public TextureHolder tileAV;
	public TextureHolder tileAW;
	public TextureHolder tileAX;
	public TextureHolder tileAY;
	public TextureHolder tileAZ;

	public TextureHolder tileAa;
	public TextureHolder tileAb;
	public TextureHolder tileAc;
	public TextureHolder tileAd;
	public TextureHolder tileAe;
	public TextureHolder tileAf;
	public TextureHolder tileAg;
	public TextureHolder tileAh;
	public TextureHolder tileAi;
	public TextureHolder tileAj;
	public TextureHolder tileAk;
	public TextureHolder tileAl;
	public TextureHolder tileAm;
	public TextureHolder tileAn;
	public TextureHolder tileAo;
	public TextureHolder tileAp;
	public TextureHolder tileAq;
	public TextureHolder tileAr;
	public TextureHolder tileAs;
	public TextureHolder tileAt;
	public TextureHolder tileAu;
	public TextureHolder tileAv;
	public TextureHolder tileAw;
	public TextureHolder tileAx;
	public TextureHolder tileAy;
	public TextureHolder tileAz;
	public TextureHolder tileB;
	public TextureHolder tileBA;
	public TextureHolder tileBB;
	public TextureHolder tileBC;
	public TextureHolder tileBD;
	public TextureHolder tileBE;
	public TextureHolder tileBF;
	public TextureHolder tileBG;
	public TextureHolder tileBH;
	public TextureHolder tileBI;
	public TextureHolder tileBJ;
	public TextureHolder tileBK;
	public TextureHolder tileBL;
	public TextureHolder tileBM;
	public TextureHolder tileBN;
	public TextureHolder tileBO;
	public TextureHolder tileBP;
	public TextureHolder tileBQ;
	public TextureHolder tileBR;
	public TextureHolder tileBS;
	public TextureHolder tileBT;
	public TextureHolder tileBU;
	public TextureHolder tileBV;
	public TextureHolder tileBW;
	public TextureHolder tileBX;
	public TextureHolder tileBY;
	public TextureHolder tileBZ;
	public TextureHolder tileBa;
	public TextureHolder tileBb;
	public TextureHolder tileBc;
	public TextureHolder tileBd;
	public TextureHolder tileBe;
	public TextureHolder tileBf;
	public TextureHolder tileBg;
	public TextureHolder tileBh;
	public TextureHolder tileBi;
	public TextureHolder tileBj;
	public TextureHolder tileBk;
	public TextureHolder tileBl;
	public TextureHolder tileBm;
	public TextureHolder tileBn;
	public TextureHolder tileBo;
	public TextureHolder tileBp;
	public TextureHolder tileBq;
	public TextureHolder tileBr;
	public TextureHolder tileBs;
	public TextureHolder tileBt;
	public TextureHolder tileBu;
	public TextureHolder tileBv;
	public TextureHolder tileBw;
	public TextureHolder tileBx;
	public TextureHolder tileBy;
	public TextureHolder tileBz;
	public TextureHolder tileC;
	public TextureHolder tileCA;
	public TextureHolder tileCB;
	public TextureHolder tileCC;
	public TextureHolder tileCD;
	public TextureHolder tileCE;
	public TextureHolder tileCF;
	public TextureHolder tileCG;
	public TextureHolder tileCH;
	public TextureHolder tileCI;
	public TextureHolder tileCJ;
	public TextureHolder tileCK;
	public TextureHolder tileCL;
	public TextureHolder tileCM;
	public TextureHolder tileCN;
	public TextureHolder tileCO;
	public TextureHolder tileCP;
	public TextureHolder tileCQ;
	public TextureHolder tileCR;
	public TextureHolder tileCS;
	public TextureHolder tileCT;
	public TextureHolder tileCU;
	public TextureHolder tileCV;
	public TextureHolder tileCW;
	public TextureHolder tileCX;
	public TextureHolder tileCY;
	public TextureHolder tileCZ;
	public TextureHolder tileCa;
	public TextureHolder tileCb;
	public TextureHolder tileCc;
	public TextureHolder tileCd;
	public TextureHolder tileCe;
	public TextureHolder tileCf;
	public TextureHolder tileCg;
	public TextureHolder tileCh;
	public TextureHolder tileCi;
	public TextureHolder tileCj;
	public TextureHolder tileCk;
	public TextureHolder tileCl;
	public TextureHolder tileCm;
	public TextureHolder tileCn;
	public TextureHolder tileCo;
	public TextureHolder tileCp;
	public TextureHolder tileCq;
	public TextureHolder tileCr;
	public TextureHolder tileCs;
	public TextureHolder tileCt;
	public TextureHolder tileCu;
	public TextureHolder tileCv;
	public TextureHolder tileCw;
	public TextureHolder tileCx;
	public TextureHolder tileCy;
	public TextureHolder tileCz;
	public TextureHolder tileD;
	public TextureHolder tileDA;
	public TextureHolder tileDB;
	public TextureHolder tileDC;
	public TextureHolder tileDD;
	public TextureHolder tileDE;
	public TextureHolder tileDF;
	public TextureHolder tileDG;
	public TextureHolder tileDH;
	public TextureHolder tileDI;
	public TextureHolder tileDJ;
	public TextureHolder tileDK;
	public TextureHolder tileDL;
	public TextureHolder tileDM;
	public TextureHolder tileDN;
	public TextureHolder tileDO;
	public TextureHolder tileDP;
	public TextureHolder tileDQ;
	public TextureHolder tileDR;
	public TextureHolder tileDS;
	public TextureHolder tileDT;
	public TextureHolder tileDU;
	public TextureHolder tileDV;
	public TextureHolder tileDW;
	public TextureHolder tileDX;
	public TextureHolder tileDY;
	public TextureHolder tileDZ;
	public TextureHolder tileDa;
	public TextureHolder tileDb;
	public TextureHolder tileDc;
	public TextureHolder tileDd;
	public TextureHolder tileDe;
	public TextureHolder tileDf;
	public TextureHolder tileDg;
	public TextureHolder tileDh;
	public TextureHolder tileDi;
	public TextureHolder tileDj;
	public TextureHolder tileDk;
	public TextureHolder tileDl;
	public TextureHolder tileDm;
	public TextureHolder tileDn;
	/**
	 * The name breaks the two-letter pattern of its neighbours. Code that refers to this field
	 * must use the name exactly as written.
	 */
	public TextureHolder tileDo2;
	public TextureHolder tileDp;
	public TextureHolder tileDq;
	public TextureHolder tileDr;
	public TextureHolder tileDs;
	public TextureHolder tileDt;
	public TextureHolder tileDu;
	public TextureHolder tileDv;
	public TextureHolder tileDw;
	public TextureHolder tileDx;
	public TextureHolder tileDy;
	public TextureHolder tileDz;
	public TextureHolder tileE;
	public TextureHolder tileEA;
	public TextureHolder tileEB;
	public TextureHolder tileEC;
	public TextureHolder tileED;
	public TextureHolder tileEE;
	public TextureHolder tileEF;
	public TextureHolder tileEG;
	public TextureHolder tileEH;
	public TextureHolder tileEI;
	public TextureHolder tileEJ;
	public TextureHolder tileEK;
	public TextureHolder tileEL;
	public TextureHolder tileEM;
	public TextureHolder tileEN;
	public TextureHolder tileEO;
	public TextureHolder tileEP;
	public TextureHolder tileEQ;
	public TextureHolder tileER;
	public TextureHolder tileES;
	public TextureHolder tileET;
	public TextureHolder tileEU;
	public TextureHolder tileEV;
	public TextureHolder tileEW;
	public TextureHolder tileEX;
	public TextureHolder tileEY;
	public TextureHolder tileEZ;
	public TextureHolder tileEa;
	public TextureHolder tileEb;
	public TextureHolder tileEc;
	public TextureHolder tileEd;
	public TextureHolder tileEe;
	public TextureHolder tileEf;
	public TextureHolder tileEg;
	public TextureHolder tileEh;
	public TextureHolder tileEi;
	public TextureHolder tileEj;
	public TextureHolder tileEk;
	public TextureHolder tileEl;
	public TextureHolder tileEm;
	public TextureHolder tileEn;
	public TextureHolder tileEo;
	public TextureHolder tileEp;
	public TextureHolder tileEq;
	public TextureHolder tileEr;
	public TextureHolder tileEs;
	public TextureHolder tileEt;
	public TextureHolder tileEu;
	public TextureHolder tileEv;
	public TextureHolder tileEw;
	public TextureHolder tileEx;
	public TextureHolder tileEy;
	public TextureHolder tileEz;
	public TextureHolder tileF;
	public TextureHolder tileFa;
	public TextureHolder tileFb;
	public TextureHolder tileFc;
	public TextureHolder tileFd;
	public TextureHolder tileFe;
	public TextureHolder tileFf;
	public TextureHolder tileFg;
	public TextureHolder tileFh;
	public TextureHolder tileFi;
	public TextureHolder tileFj;
	public TextureHolder tileFk;
	public TextureHolder tileFl;
	public TextureHolder tileFm;
	public TextureHolder tileFn;
	public TextureHolder tileFo;
	public TextureHolder tileFp;
	public TextureHolder tileFq;
	public TextureHolder tileFr;
	public TextureHolder tileFs;
	public TextureHolder tileFt;
	public TextureHolder tileFu;
	public TextureHolder tileFv;
	public TextureHolder tileFw;
	public TextureHolder tileFx;
	public TextureHolder tileFy;
	public TextureHolder tileFz;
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
	public TextureHolder tileS;
	public TextureHolder tileT;
	public TextureHolder tileU;
	public TextureHolder tileV;
	public TextureHolder tileW;
	public TextureHolder tileX;
	public TextureHolder tileY;
	public TextureHolder tileZ;
	/**
	 * A separate set of 26 names, distinct from tileA..tileZ above.
	 */
	public TextureHolder tileUpperA;
	public TextureHolder tileUpperB;
	public TextureHolder tileUpperC;
	public TextureHolder tileUpperD;
	public TextureHolder tileUpperE;
	public TextureHolder tileUpperF;
	public TextureHolder tileUpperG;
	public TextureHolder tileUpperH;
	public TextureHolder tileUpperI;
	public TextureHolder tileUpperJ;
	public TextureHolder tileUpperK;
	public TextureHolder tileUpperL;
	public TextureHolder tileUpperM;
	public TextureHolder tileUpperN;
	public TextureHolder tileUpperO;
	public TextureHolder tileUpperP;
	public TextureHolder tileUpperQ;
	public TextureHolder tileUpperR;
	public TextureHolder tileUpperS;
	public TextureHolder tileUpperT;
	public TextureHolder tileUpperU;
	public TextureHolder tileUpperV;
	public TextureHolder tileUpperW;
	public TextureHolder tileUpperX;
	public TextureHolder tileUpperY;
	public TextureHolder tileUpperZ;

	private HexCatalogTiles() {}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance. After dispose this
	 * builds a new holder whose fields are all null again.
	 */
	public synchronized static HexCatalogTiles getInstance() {
		if (instance==null)
			instance = new HexCatalogTiles();
		return instance;
	}
	
	/**
	 * Clearing instance after super.dispose makes the next getInstance return a new object.
	 * References kept from before still point to the disposed one.
	 */
	@Override
	public void dispose() {
		super.dispose();
		instance = null;
	}
	
}
