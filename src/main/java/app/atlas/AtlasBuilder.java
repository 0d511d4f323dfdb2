/*
 * Builds a multi-frame Animation from a grid of frames and writes it out as one or more page PNGs
 * plus an XML file describing the frames. Chained setters and add methods fill the fields and two
 * effect lists: one run on each frame, one run on each finished page. prepareFiles queues the
 * needed files with the shared asset manager, and packed records that this happened. On its
 * generating path, build makes every frame either from a per-frame PNG or by running the frame
 * effects over a blank pixmap, crops all frames to one shared box, tiles them into pages and
 * writes the XML. It then cuts frames from the pages, applies the XML through loadFrameData and
 * caches the result; deleteTempFiles and dispose undo the queuing and drop the cache.
 */
package app.atlas;

import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.animation.Animation;
import app.animation.Frame;
import app.animation.Shared;
import app.animation.TextureHolder;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

public class AtlasBuilder
{
	/**
	 * Stem for every derived file name: base.png, base.xml, base_N.png for each frame and, with
	 * several pages, numbered page names; when null, prepareFiles queues nothing and build looks
	 * up no per-frame files.
	 */
	protected String baseName;
	/**
	 * Cached result of build; once set, build returns it unchanged until dispose clears it.
	 */
	protected Animation built;
	/**
	 * Set by prepareFiles once it has queued files for a non-null baseName; it turns prepareFiles
	 * into a no-op, stops build from queuing overlays again, and gates deleteTempFiles.
	 */
	protected boolean packed = false;
	
	private com.badlogic.gdx.graphics.m.TextureFilter minFilter;
	private com.badlogic.gdx.graphics.m.TextureFilter magFilter;
	private String[] tags;
	private boolean keepAlpha = false;
	private boolean deleteTemps = true;
	/**
	 * Number of page images; build gives each page columns * rows / pageCount frames, and with 1
	 * the page name carries no number.
	 */
	private int pageCount = 1;
	/**
	 * When true, every pixel counts toward the crop box, so no transparent border is cut away.
	 */
	private boolean includeTransparent = false;
	/**
	 * Colour passed to each page sheet before frames are copied in; it starts fully transparent.
	 */
	private com.badlogic.gdx.graphics.Color clearColor = new com.badlogic.gdx.graphics.Color(0, 0, 0, 0);
	private Map<String, String> metadata = new HashMap<String, String>();
	
	/**
	 * Key/value pairs copied onto the built Animation with put, after the frame data is loaded.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	/**
	 * Effects run in insertion order on each generated frame pixmap.
	 */
	private List<SpherizeFilter> frameEffects = new ArrayList<SpherizeFilter>();
	/**
	 * Effects run in insertion order on each finished page sheet, with frame 0, progress 0 and no
	 * attribute collector.
	 */
	private List<SpherizeFilter> imageEffects = new ArrayList<SpherizeFilter>();

	/**
	 * Pixels removed from every side of each frame region when build cuts frames from a page; each
	 * region's size shrinks by twice this amount.
	 */
	private int padding = 0;
	/**
	 * When set, build sets startAtBeginning on the Animation.
	 */
	private boolean useTrim = false;
	
	protected int width;
	protected int height;
	/**
	 * Frame size after the size and radius transforms of the frame effects; build recomputes it
	 * for each generated frame and writes the last value into the XML offset element.
	 */
	protected int originalWidth;
	protected int originalHeight;
	/**
	 * Grid dimensions; columns * rows is the frame count, held as float, so loops compare int
	 * indices with a float product and the per-page split is a floating-point division.
	 */
	protected float columns;
	protected float rows;

	/**
	 * originalWidth and originalHeight start at the frame size, so they keep that value when no
	 * generated frame changes them.
	 */
	public AtlasBuilder(int width, int height, float columns, float rows)
    {
    	this.width = width;
    	this.height = height;
    	this.originalWidth = width;
    	this.originalHeight = height;
    	this.columns = columns;
    	this.rows = rows;
    }
	
	/**
	 * With one page the name comes back unchanged; otherwise the page index is inserted, e.g.
	 * base.png with page 2 gives base.png.2.png.
	 */
	private String pageFileName(String baseName, int page)
	{
		return this.pageCount > 1 ? baseName + "." + page + ".png" : baseName;
	}
	
	/**
	 * Applies the XML that build writes: the offset element sets crop and total size on the
	 * Animation, and each frame element picks its frame by index, which matches list order because
	 * build adds frames page by page in global order.
	 */
	private void loadFrameData(Animation sa, String filename, List<Frame> frames)
    {
        // The XML is fetched through the asset manager as a String; b with a type runs only when c
        // is false, and the one-argument b runs only after the content has been copied out.
        if(!Shared.assetManager.c(filename))
        {
        	Shared.assetManager.b(filename, String.class);
        }
        Shared.assetManager.d(filename);
        String content = Shared.assetManager.a(filename);
        Shared.assetManager.b(filename);
        
        InputStream in = null;
        
        try
        {
			in = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8.name()));
		}
        catch (UnsupportedEncodingException e1)
        {
			e1.printStackTrace();
		}
        
        SAXReader reader = new SAXReader();
        try
        {
        	// Disallowing DOCTYPE declarations stops the parser from processing DTDs or external
        	// entities in this XML.
        	reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        }
        catch (SAXException e)
        {
        	e.printStackTrace();
        }
        try
        {
           Document doc = reader.read(in);
           Element root = doc.getRootElement();
           
           Iterator<?> offsets = root.elementIterator("offset");
           // If several offset elements exist, the last one wins, since each one overwrites crop
           // and total size.
           while(offsets.hasNext())
           {
               Element offsetElm = (Element) offsets.next();
                
               Integer x = Integer.valueOf(offsetElm.attribute("x").getValue());
               Integer y = Integer.valueOf(offsetElm.attribute("y").getValue());
               Integer originalWidth = Integer.valueOf(offsetElm.attribute("originalWidth").getValue());
               Integer originalHeight = Integer.valueOf(offsetElm.attribute("originalHeight").getValue());
               
               sa.setCrop(x, y);
               sa.setTotalSize(originalWidth, originalHeight);
           }
            
           Iterator<?> frameElms = root.elementIterator("frame");
           while(frameElms.hasNext())
           {
        	   Element frameElm = (Element)frameElms.next();
               // The frame attribute is a zero-based index into frames, in the order build filled
               // the list.
               Frame frame = frames.get(Integer.valueOf(frameElm.attribute("frame").getValue()));
               Iterator<?> attributes = frameElm.attributes().iterator();
                
               while(attributes.hasNext())
               {
                   Attribute attribute = (Attribute)attributes.next();
                    
                   // width and height resize the frame's region and the frame index itself is
                   // skipped; every other attribute, such as values the effects recorded in
                   // Attributes, is stored on the frame with put.
                   if("width".equals((attribute.getName())))
                   {
                       frame.getRegion().setWidth(Integer.valueOf(attribute.getValue()).intValue());
                   }
                   else if("height".equals((attribute.getName())))
                   {
                       frame.getRegion().setHeight(Integer.valueOf(attribute.getValue()));
                   }
                   else if(!"frame".equals((attribute.getName())))
                   {
                       frame.put(attribute.getName(), attribute.getValue());
                   }
               }
           }
        }
        catch (DocumentException e)
        {
          e.printStackTrace();
        }
        try
        {
			in.close();
		}
        catch (IOException e)
        {
			e.printStackTrace();
		}
    }

	/**
	 * Appends a SeamlessDownscale to the per-frame chain; like every add method it only queues the
	 * effect, and nothing runs until build.
	 */
	public AtlasBuilder addTrim()
	{
		frameEffects.add(new SeamlessDownscale());
		return this;
	}
	
	public AtlasBuilder addScale(float scale)
	{
		frameEffects.add(new EdgeBlurFilter(scale));
		return this;
	}
	
	/**
	 * Call this before prepareFiles and build, since both read pageCount to name and split the
	 * pages.
	 */
	public AtlasBuilder setPageCount(int pages)
	{
		this.pageCount = pages;
		return this;
	}
	
	/**
	 * The arguments reach CellularNoise in its own order, gradient first and directionality before
	 * edgeMode, not in the order of this signature.
	 */
	public AtlasBuilder addTint(int octaves, int streaks, int blend, com.badlogic.gdx.graphics.Color[][] foreGradient, SumMode edgeMode,
			int directionality, int strength, int overall, Stone adjust, Float threshold, float[] distribution,
			boolean[] holeMode, Integer glowColor, Long[][] cloudColors, Long[] overlayPercent, Long[][] backFractal,
			Long[] subtract, com.badlogic.gdx.graphics.Color interiorColor)
	{
		frameEffects.add(new CellularNoise(foreGradient, octaves, streaks, blend, directionality, edgeMode, strength, overall, adjust, threshold, distribution, holeMode, glowColor, cloudColors, overlayPercent, backFractal, subtract, interiorColor));
		return this;
	}
	
	public AtlasBuilder addRegion(TextureHolder image)
	{
		frameEffects.add(new TileRepeat(image, 0, 1, true));
		return this;
	}

	public AtlasBuilder addColor(com.badlogic.gdx.graphics.Color color)
    {
    	frameEffects.add(new SolidFill(color));
    	return this;
    }
	
	public AtlasBuilder addGradient(com.badlogic.gdx.graphics.Color color1, com.badlogic.gdx.graphics.Color color2, double angle, double frequency, double offset, int checker, float waves, boolean tile)
	{
		frameEffects.add(new SinePattern(color1, color2, angle, frequency, offset, checker, waves, tile));
		return this;
	}
	
	/**
	 * magFilter is applied only together with minFilter: when min is null, neither is set on any
	 * texture.
	 */
	public AtlasBuilder setFilters(com.badlogic.gdx.graphics.m.TextureFilter min, com.badlogic.gdx.graphics.m.TextureFilter mag)
    {
    	minFilter = min;
    	magFilter = mag;
    	return this;
    }
	
	/**
	 * Puts the same BalancedSplitFilter as addFrameBorder on the page chain instead, so it runs
	 * once on each finished sheet.
	 */
	public AtlasBuilder addPageBorder(Float bottom, Float top, Float left, Float right, Float inset)
    {
    	imageEffects.add(new BalancedSplitFilter(bottom, top, left, right, inset));
    	return this;
    }
	
	public AtlasBuilder setBaseName(String base)
    {
    	baseName = base;
    	return this;
    }
    
    /**
     * A repeated key replaces the earlier value.
     */
    public AtlasBuilder addAttribute2(String key, String attr)
    {
    	attributes.put(key, attr);
    	return this;
    }

	public AtlasBuilder addRegions(TextureHolder[] overlays)
    {
    	frameEffects.add(new FrameSequence(overlays));
    	return this;
    }
	
	public AtlasBuilder setTags(String[] tags)
	{
		this.tags = tags;
		return this;
	}
	
	public AtlasBuilder addPattern(com.badlogic.gdx.graphics.Color[][] colors)
	{
		frameEffects.add(new EdgeGradient(colors));
		return this;
	}
	
	 /**
	  * Queues the files build will need, once. When fh.d() is false for the XML, every per-frame
	  * overlay whose handle reports d() true is queued; otherwise the page PNGs are queued, as one
	  * name or as pageCount numbered names.
	  */
	 public AtlasBuilder prepareFiles()
	 {
	    	if(packed)
	    	{
	    		return this;
	    	}
	    	
	    	if(baseName != null)
	    	{
	    		String atlas = baseName + ".png";
		        String filename = baseName + ".xml";
	        
		        com.badlogic.gdx.c.a_2 fh = com.badlogic.gdx.Gdx.e.b(filename);
		        com.badlogic.gdx.c.a_2 fh2 = null;
		        // The XML name is queued as a String before its handle is checked.
		        Shared.assetManager.b(filename, String.class);
	        
		        if(!fh.d())
		        {
		        	// Example: a 4 by 2 grid checks base_0.png through base_7.png.
		        	for(int i = 0; i < columns * rows; i++)
		        	{
		        		fh2 = null;
		        		String overlay = null;
		        		if(baseName != null)
		        		{
		        			overlay = baseName + "_" + i + ".png";
		        			fh2 = com.badlogic.gdx.Gdx.e.c(overlay);
		        		}
		        		if(fh2 != null && fh2.d())
		        		{
		        			Shared.assetManager.b(overlay, com.badlogic.gdx.graphics.m.class);
		        		}
		        	}
		        }
		        else
		        {
		        	if(pageCount == 1)
		        	{
		        		Shared.assetManager.b(atlas, com.badlogic.gdx.graphics.m.class);
		        	}
		        	else
		        	{
		        		for(int j = 0; j < pageCount; j++)
			        	{
			        		Shared.assetManager.b(pageFileName(atlas, j), com.badlogic.gdx.graphics.m.class);
			        	}
		        	}
		        }
		        // Set only inside the non-null baseName branch, so a builder without a base name
		        // never counts as packed.
		        packed = true;
	    	}
	        return this;
	 }

	public AtlasBuilder addRotation(int degrees)
    {
    	frameEffects.add(new CropFilter(degrees));
    	return this;
    }
    
    public AtlasBuilder addOverlay(com.badlogic.gdx.graphics.Color color)
    {
    	frameEffects.add(new SpherizeEffect(color));
    	return this;
    }
    
	public AtlasBuilder addFrameBorder(Float bottom, Float top, Float left, Float right, Float inset)
    {
    	frameEffects.add(new BalancedSplitFilter(bottom, top, left, right, inset));
    	return this;
    }

    /**
     * Synchronized and cached: the first successful call generates or reuses the pages, lays out
     * the frames and stores the result in built, and later calls return that object. A null return
     * leaves built null, so the next call tries again.
     */
    public synchronized Animation build()
    {
    	if(built == null)
    	{
    		prepareFiles();
    		
    		Animation sa = new Animation();
        
	        if(useTrim)
	        {
	        	sa.startAtBeginning = true;
	        }
	        
	        String str = baseName + ".png";
	        String str2 = baseName + ".xml";
	        
	        // The first page name decides the path: when its handle reports d() false, all frames
	        // are produced and the pages are written; otherwise the pages already present are used
	        // as they are.
	        com.badlogic.gdx.c.a_2 fh3 = com.badlogic.gdx.Gdx.e.b(pageFileName(str, 0));
	        	        
	        if(!fh3.d())
	        {
	        	List<com.badlogic.gdx.graphics.m> pageObjects = new ArrayList<com.badlogic.gdx.graphics.m>();
	        	Attributes attributes = new Attributes();
	        	
	        	for(int prePage = 0; prePage < columns * rows; prePage++)
	        	{
	        		String overlay = null;
	        		com.badlogic.gdx.c.a_2 fh1 = null;
	        		if(baseName != null)
	        		{
	        			overlay = baseName + "_" + prePage + ".png";
	        			fh1 = com.badlogic.gdx.Gdx.e.c(overlay);
	        		}
	        		com.badlogic.gdx.graphics.m fti1;
	        		// A per-frame PNG whose handle reports d() true is used for that frame in
	        		// place of the effect chain.
	        		if(fh1 != null && fh1.d())
	        		{
	        			// Skips queuing when prepareFiles has already queued this overlay.
	        			if(!packed)
	        			{
	        				Shared.assetManager.b(overlay, com.badlogic.gdx.graphics.m.class);
	        			}
	        			Shared.assetManager.d(overlay);
	        			fti1 = Shared.assetManager.a(overlay);
	        		}
	        		else
	        		{
	        			// Progress through the sequence, in [0, 1): frame 3 of 8 gets 0.375; the
	        			// float grid product keeps this from being an integer division.
	        			float p = prePage / (columns * rows);
	        			
	        			com.badlogic.gdx.graphics.Pixmap pm = new com.badlogic.gdx.graphics.Pixmap(width, height, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888);
	        			pm.a(com.badlogic.gdx.graphics.Pixmap.Blending.None);
	        			
	        			// Reset for each frame so the size transforms below start from the base
	        			// size for this frame only.
	        			originalWidth = width;
	        			originalHeight = height;
	        			
	        			for(SpherizeFilter f : frameEffects)
	        			{
	        				Integer min = f.getWidth();
	        				Integer max = f.getRadius();
	        				Integer amountField = f.getDepth();
	        				Integer base = f.getHeight();
	        				// Each effect can limit which frames it touches: getWidth gives a
	        				// first frame, getRadius a last frame, and getDepth with getHeight a
	        				// remainder and modulus. Example: width 2 and radius 5 apply it to
	        				// frames 2 to 5; depth 1 with height 3 applies it to frames 1, 4, 7
	        				// and so on.
	        				if(min != null && prePage < min)
	        				{
	        					continue;
	        				}
	        				if(max != null && prePage > max)
	        				{
	        					continue;
	        				}
	        				if(amountField != null && amountField != prePage % base)
	        				{
	        					continue;
	        				}
	        				// An effect may return a different pixmap and may record per-frame
	        				// values in attributes, which later become XML frame attributes.
	        				pm = f.spherize(pm, prePage, p, attributes);
	        				originalWidth = f.size(originalWidth);
	        				originalHeight = f.radius(originalHeight);
	        			}
	        			
	        			fti1 = new com.badlogic.gdx.graphics.m(pm);
	        		}
	        		pageObjects.add(fti1);
	        		
	        		// Filters and Repeat wrapping are set on loaded and generated textures alike.
	        		if(minFilter != null)
	        		{
	        			fti1.a(minFilter, magFilter);
	        		}
	        		fti1.a(com.badlogic.gdx.graphics.m.b_2.Repeat, com.badlogic.gdx.graphics.m.b_2.Repeat);
	        		
	        		// A frame whose base_N.png handle reports d() false is written to that file;
	        		// an IOException is swallowed, so one failed write does not stop the build.
	        		if(fh1 != null && !fh1.d())
	        		{	
	        			try
	        			{
	        				com.badlogic.gdx.graphics.l.b_2 pp = new com.badlogic.gdx.graphics.l.b_2();
	        				pp.a(9);
	        				pp.a(false);
	        				pp.a(fh1, fti1.d().f());
	        				
	        				new com.a.a.a.g("NONE").a(new com.a.a.a.e(overlay, "NONE"), overlay, true, (Integer)9);
	        			}
	        			catch(IOException e){}
	        		}
	        	}
	        	
	        	// bounds of the visible pixels over all frames
	        	Integer minX = null;
	        	Integer minY = null;
	        	Integer maxX = null;
	        	Integer maxY = null;
	        	// One box is shared by all frames, so every frame is cut at the same offset and
	        	// size and the frames stay aligned with one another.
	        	for(com.badlogic.gdx.graphics.m texture : pageObjects)
	        	{
	        		com.badlogic.gdx.graphics.Pixmap pixels = texture.d().f();
	        		for(int x = 0; x < pixels.b(); x++)
	        		{
	        			for(int y = 0; y < pixels.c(); y++)
	        			{
	        				com.badlogic.gdx.graphics.Color pixel = new com.badlogic.gdx.graphics.Color(pixels.a(x, y));
	        				if(includeTransparent || pixel.L > 0.0f)
	        				{
	        					if(minX == null || x < minX)
	        					{
	        						minX = x;
	        					}
	        					if(maxX == null || x > maxX)
	        					{
	        						maxX = x;
	        					}
	        					if(minY == null || y < minY)
	        					{
	        						minY = y;
	        					}
	        					if(maxY == null || y > maxY)
	        					{
	        						maxY = y;
	        					}
	        				}
	        			}
	        		}
	        	}
	        	// When no pixel in any frame qualifies, the box collapses to (0,0), which gives a
	        	// 1 by 1 crop.
	        	if(minX == null)
	        	{
	        		minX = 0;
	        	}
	        	if(minY == null)
	        	{
	        		minY = 0;
	        	}
	        	if(maxX == null)
	        	{
	        		maxX = 0;
	        	}
	        	if(maxY == null)
	        	{
	        		maxY = 0;
	        	}
	        	
	        	try
	        	{
	        		Document doc = DocumentHelper.createDocument();
	        		Element root = doc.addElement("root");
	        		// Records minX and maxY together with the last computed original size;
	        		// loadFrameData later passes them to setCrop and setTotalSize.
	        		root.addElement("offset").addAttribute("x", String.valueOf(minX))
	        			.addAttribute("y", String.valueOf(maxY))
	        			.addAttribute("originalWidth", String.valueOf(originalWidth))
	        			.addAttribute("originalHeight", String.valueOf(originalHeight));
	        		for(int i = 0; i < columns * rows; i++)
	        		{
	        			Element frameElm = root.addElement("frame");
	        			frameElm.addAttribute("frame", String.valueOf(i));
	        			// Values gathered while the effects ran are written per frame; a frame
	        			// with no entry gets only its index.
	        			Map<String, String> values = attributes.getProperties(i);
	        			if(values != null)
	        			{
	        				for(Map.Entry<String, String> entry : values.entrySet())
	        				{
	        					frameElm.addAttribute(entry.getKey(), entry.getValue());
	        				}
	        			}
	        		}
	        		FileWriter fileWriter = new FileWriter(str2);
	        		try
	        		{
	        			OutputFormat format = OutputFormat.createPrettyPrint();
	        			XMLWriter xmlWriter = new XMLWriter(fileWriter, format);
	        			xmlWriter.write(doc);
	        			xmlWriter.close();
	        		}
	        		finally
	        		{
	        			fileWriter.close();
	        		}
	        	}
	        	catch(Exception e)
	        	{
	        		// Any failure while building or writing the XML aborts the build as an
	        		// unchecked exception.
	        		throw new RuntimeException(e);
	        	}
	        	
	        	// Example: visible pixels spanning x 3 to 12 give trimWidth 10. For 10 frames on 2
	        	// pages, each page holds 5, cellsPerRow is ceil(sqrt 5) = 3 and cellRows is ceil(5
	        	// / 3) = 2, so each page is 30 pixels wide.
	        	int trimWidth = maxX - minX + 1;
	        	int trimHeight = maxY - minY + 1;
	        	double cellsPerRow = Math.ceil(Math.sqrt(columns * rows / pageCount));
	        	double cellRows = Math.ceil(columns * rows / pageCount / cellsPerRow);
	        	System.out.println(cellsPerRow + " " + cellRows);
	        	double pageWidth = trimWidth * cellsPerRow;
	        	double pageHeight = cellRows * trimHeight;
	        	
	        	// These are sets, so each texture and pixmap gets e() called once in the loops
	        	// below, even if it is reached more than once.
	        	Set<com.badlogic.gdx.graphics.m> usedTextures = new HashSet<com.badlogic.gdx.graphics.m>();
	        	Set<com.badlogic.gdx.graphics.Pixmap> usedPixmaps = new HashSet<com.badlogic.gdx.graphics.Pixmap>();
	        	
	        	// pack the trimmed frames into the pages
	        	for(int j = 0; j < pageCount; j++)
	        	{
	        		String page = pageFileName(str, j);
	        		com.badlogic.gdx.graphics.Pixmap sheet = new com.badlogic.gdx.graphics.Pixmap((int)pageWidth, (int)pageHeight, com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888);
	        		sheet.a(clearColor);
	        		sheet.a();
	        		
	        		int cell = 0;
	        		for(int i = 0; i < columns * rows / pageCount; i++)
	        		{
	        			// Page j takes the consecutive block of frames starting at j * frames /
	        			// pageCount; with 10 frames on 2 pages, page 1 uses frames 5 to 9.
	        			com.badlogic.gdx.graphics.m texture = pageObjects.get((int)(j * columns * rows) / pageCount + i);
	        			// Cells fill row by row: with 3 cells per row, cell 4 lands in row 1,
	        			// column 1.
	        			int row = (int)(cell / cellsPerRow);
	        			int column = (int)(cell % cellsPerRow);
	        			com.badlogic.gdx.graphics.Pixmap pixels = texture.d().f();
	        			sheet.a(pixels, column * trimWidth, row * trimHeight, minX, minY, trimWidth, trimHeight);
	        			cell++;
	        			usedPixmaps.add(pixels);
	        			usedTextures.add(texture);
	        		}
	        		
	        		// Each page effect can replace the sheet, and the reassigned sheet is the one
	        		// that gets written.
	        		for(SpherizeFilter f : imageEffects)
	        		{
	        			sheet = f.spherize(sheet, 0, 0.0f, null);
	        		}
	        		
	        		com.badlogic.gdx.c.a_2 pageFile = com.badlogic.gdx.Gdx.e.c(page);
	        		try
	        		{
	        			com.badlogic.gdx.graphics.l.b_2 pp = new com.badlogic.gdx.graphics.l.b_2();
	        			pp.a(9);
	        			pp.a(false);
	        			pp.a(pageFile, sheet);
	        			
	        			new com.a.a.a.g("NONE").a(new com.a.a.a.e(page, "NONE"), page, true, (Integer)9);
	        		}
	        		catch(IOException e)
	        		{
	        			throw new RuntimeException(e);
	        		}
	        		// Each written page is queued under the same name that the checks after this
	        		// block look for.
	        		Shared.assetManager.b(page, com.badlogic.gdx.graphics.m.class);
	        	}
	        	
	        	for(com.badlogic.gdx.graphics.Pixmap pixels : usedPixmaps)
	        	{
	        		pixels.e();
	        	}
	        	for(com.badlogic.gdx.graphics.m texture : usedTextures)
	        	{
	        		texture.e();
	        	}
	        	
	        	// Per-frame PNGs are deleted after packing unless deleteTemps is false; the pages
	        	// and the XML stay.
	        	if(deleteTemps)
	        	{
	        		for(int i = 0; i < columns * rows; i++)
	        		{
	        			if(baseName != null)
	        			{
	        				String overlay = baseName + "_" + i + ".png";
	        				com.badlogic.gdx.Gdx.e.c(overlay).q();
	        			}
	        		}
	        	}
	        }
	        
	        // The layout is recomputed here because this code also runs when the pages already
	        // existed; widths equals cellsPerRow, so the regions line up with how the pages were
	        // packed.
	        int widths = (int)Math.ceil(Math.sqrt(columns * rows / (pageCount)));
	        int heights = (int)Math.ceil((columns * rows / pageCount) / widths);
	        
	        List<Frame> frames = new ArrayList<Frame>();
	        for(int j = 0; j < pageCount; j++)
	        {
	        	String page = pageFileName(str, j);
	        	// If c reports false for any page or for the XML, build returns null and caches
	        	// nothing.
	        	if(Shared.assetManager.c(page))
	        	{
	        		continue;
	        	}
	        	return null;
	        }
	        if(!Shared.assetManager.c(str2))
	        {
	        	return null;
	        }
	        for(int j = 0; j < pageCount; j++)
	        {
	        	String page = pageFileName(str, j);
	        	com.badlogic.gdx.graphics.m temp = Shared.assetManager.a(page);
	        	if(minFilter != null)
	        	{
	        		temp.a(minFilter, magFilter);
	        	}
	        	for(int i = 0; i < columns * rows / pageCount; i++)
	        	{
	        		int offsetIndex = (int)(j * columns * rows) / (pageCount);
	        		int row = i / widths;
	        		int column = i % widths;
	        		// Each region is one grid cell of the page, its a() and b() values split into
	        		// widths columns and heights rows, then shrunk by padding on every side.
	        		// Example: a() of 300 with 3 columns and padding 2 gives 100-pixel cells, so
	        		// column 1 starts at x 102 and is 96 wide.
	        		Frame frame = new Frame(new TextureHolder(temp), column * temp.a() / widths + padding,
	        				row * temp.b() / heights + padding, (temp.a() / widths) - padding * 2, (temp.b() / heights) - padding * 2);
	        		// Every frame gets a duration of 1 / rows.
	        		sa.addFrame(frame, 1.0f / rows);
	        		frames.add(frame);
	        	}
	        }
	        // Must run after all frames are added, since the XML entries refer to frames by their
	        // list index.
	        loadFrameData(sa, str2, frames);
	        
	        for(Map.Entry<String, String> e : attributes.entrySet())
	        {
	        	sa.put(e.getKey(), e.getValue());
	        }
	        
	        // Both chains are emptied so effects queued for this build do not carry into later
	        // ones.
	        frameEffects.clear();
	        imageEffects.clear();
	        
	        sa.setFrameNames(tags);
	        
	        built = sa;
	        return sa;
    	}
    	else
    	{
    		return built;
    	}
    }
	
	/**
	 * Goes on the page chain, not the per-frame one.
	 */
	public AtlasBuilder addErode(int hPixels)
    {
    	imageEffects.add(new QuantizeFilter(hPixels));
    	return this;
    }
	
	/**
	 * Counterpart of prepareFiles and a no-op when not packed: the one-argument b is called for
	 * the XML and for every page name that c reports, then packed is cleared so prepareFiles will
	 * queue again.
	 */
	public void deleteTempFiles()
	{
		if(!packed)
		{
			return;
		}
        
		String str1 = baseName + ".png";
        String str2 = baseName + ".xml";

        if(Shared.assetManager.c(str2))
        {
        	Shared.assetManager.b(str2);
        }
        if(pageCount == 1)
        {
        	if(Shared.assetManager.c(str1))
        	{
        		Shared.assetManager.b(str1);
        	}
        }
        else
        {
        	for(int h = 0; h < pageCount; h++)
        	{
        		String str3 = pageFileName(str1, h);
        		if(Shared.assetManager.c(str3))
            	{
            		Shared.assetManager.b(str3);
            	}
        	}
        }
        packed = false;
    }
	
	public AtlasBuilder addSmooth()
    {
    	frameEffects.add(new SmoothFilter());
    	return this;
    }
    
    /**
     * Takes effect only when build cuts frames from the pages.
     */
    public AtlasBuilder setPadding(int padding)
    {
    	this.padding = padding;
    	return this;
    }
    
	public AtlasBuilder enableTrim()
    {
		this.useTrim = true;
    	return this;
    }
	
	/**
	 * Disposes the cached Animation first, then undoes the queued files, so the next build call
	 * generates or loads everything anew.
	 */
	public void dispose()
    {
		if(built != null)
		{
			built.dispose();
			built = null;
		}
		if(packed)
		{
			deleteTempFiles();
		}
    }
}
