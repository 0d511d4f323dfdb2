package clans;

import app.animation.Frame;

import clans.BlobFactory.Blob;
import clans.BlobFactory.MeshData;
import clans.BlobFactory.Triangle;
import clans.BlobFactory.Vertex;
import clans.assets.Config;
import clans.assets.SplashAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.m.TextureFilter;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.utils.ShortArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static caches and pools shared by every caller; nothing here is synchronized, so all calls are
 * expected on one thread.
 */
public class SpriteDrawer {
	private static Map<Color, p> spriteCache = new HashMap<Color, p>();
	private static Map<String, Frame> cachedSprites;
	// number of triangles drawn per polygon chunk
	private static int chunkSize = 500;
	
	/**
	 * One 128x128 texture per distinct Color, made on first request and kept until dispose().
	 * Color is the HashMap key, so a Color must not be changed after it is passed in, or its entry
	 * can no longer be found.
	 */
	public static p loadSprite(Color color) {
		p sprite = spriteCache.get(color);
		if (sprite == null) {
			Pixmap pix = new Pixmap(128, 128, Format.RGBA8888);
			pix.a(color);
			pix.a();
			
			m tex = new m(pix);
			tex.a(TextureFilter.Linear, TextureFilter.Linear);
			
			sprite = new p(tex);			
			spriteCache.put(color, sprite);
			
			// pix is not used again once the Texture has been built from it.
			pix.e();
		}
		
		return sprite;
	}
	
	private static Set<String> missingNames = new HashSet<String>();
	/**
	 * A null cachedSprites map, or a name not in it, falls through to a solid-color sprite.
	 */
	public static p getSprite(String color) {
		if (cachedSprites != null) {
			Frame frame = cachedSprites.get(color);
			if (frame != null) {
				return frame.getRegion();
			}
		}
		// Each unknown name is reported only once, but the message lists every name missed so far.
		if (!missingNames.contains(color)) {
			missingNames.add(color);
			
			StringBuilder sb = new StringBuilder();
			for (String missing : missingNames) {
				sb.append("\"" + missing + "\", ");
			}
			System.out.println("not found " + sb.toString());
		}
		// The name is upper-cased before being turned into a Color; the result goes through the
		// loadSprite cache.
		return loadSprite(Color.a(color.toUpperCase()));
	}
	
	/**
	 * Nine-slice drawing: corners keep frameSize on both axes, edges stretch along one axis, the
	 * inside stretches on both. Source rows start at the top of the texture while destination y
	 * grows upward, so source row 0 lands at y + height - frameSize. width and height need to be
	 * at least 2 * frameSize.
	 */
	public static void drawBorderFrame(a_2 batch, m tex, int frameSize, float x, float y, float width, float height) {
		if (frameSize > 0) {
			//top left corner
			batch.a(new p(tex, 0, 0, frameSize, frameSize), x, y + height - frameSize);
			//top right corner
			batch.a(new p(tex, tex.a() - frameSize, 0, frameSize, frameSize), x + width - frameSize, y + height - frameSize);
			//bottom left corner
			batch.a(new p(tex, 0, tex.b() - frameSize, frameSize, frameSize), x, y);
			//bottom right corner
			batch.a(new p(tex, tex.a() - frameSize, tex.b() - frameSize, frameSize, frameSize), x + width - frameSize, y);

			//top row
			batch.a(new p(tex, frameSize, 0, tex.a() - frameSize * 2, frameSize), x + frameSize, y + height - frameSize, width - frameSize * 2, frameSize);
			//bottom row
			batch.a(new p(tex, frameSize, tex.b() - frameSize, tex.a() - frameSize * 2, frameSize), x + frameSize, y, width - frameSize * 2, frameSize);
			//left side column
			batch.a(new p(tex, 0, frameSize, frameSize, tex.b() - frameSize * 2), x, y + frameSize, frameSize, height - frameSize * 2);
			//right side column
			batch.a(new p(tex, tex.a() - frameSize, frameSize, frameSize, tex.b() - frameSize * 2), x + width - frameSize, y + frameSize, frameSize, height - frameSize * 2);
		}
		//inside
		batch.a(new p(tex, frameSize, frameSize, tex.a() - frameSize * 2, tex.b() - frameSize * 2), x + frameSize, y + frameSize, width - frameSize * 2, height - frameSize * 2);
	}
	
	public static void drawTiled(l batch, float x, float y, float width, float height, Color color) {
		fillRegion(batch, x, y, width, height, loadSprite(color));
	}
	
	/**
	 * width and height are passed on as the second endpoint (x2, y2) of a line, not as extents.
	 */
	public static void drawTiled(l batch, float x, float y, float width, float height, Color color, float lineWidth) {
		drawLine(batch, x, y, width, height, loadSprite(color), lineWidth);
	}
	
	/**
	 * Tiles step by sprite.n() and sprite.o(), and the last column and row are cut short. With a
	 * step of 128 and width 300, columns start at 0, 128 and 256, and the last one is 44 wide.
	 * Steps must be positive or the loops never end; a width or height of 0 draws nothing.
	 */
	public static void fillRegion(l batch, float x, float y, float width, float height, p sprite) {
		for (float xr = 0; xr < width; xr += sprite.n()) {
			for (float yr = 0; yr < height; yr += sprite.o()) {
				float regActualWidth = Math.min(width - xr, sprite.n());
				float regActualHeight = Math.min(height - yr, sprite.o());
				float[] tiles = new float[] {0,0,0,regActualHeight / 1,
						regActualWidth / 1, regActualHeight / 1,
						regActualWidth / 1, 0};
				PolygonRegion ti = new PolygonRegion(sprite, tiles, new short[] {0, 1, 2, 0, 2, 3});
				PolygonSprite scri = new PolygonSprite(ti);
				
				scri.d(0, 0);
				scri.b(x + xr, y + yr);
				scri.b(1);
				scri.a(batch);
			}
		}  
	}
	
	/**
	 * Builds a quad lineWidth thick around the segment. Vertices are divided by 10 and centred on
	 * 64,64; the 10 passed at the end pairs with that division.
	 */
	public static void drawLine(l batch, float x1, float y1, float x2, float y2, p line, float lineWidth) {
		float centerX = (x2 + x1) / 2;
		float centerY = (y2 + y1) / 2;
		
		float width = x1 - x2;
		float height = y1 - y2;
		float len = (float) Math.sqrt(width * width + height * height);
		// yAdj is the x offset and xAdj the y offset of the perpendicular. For a horizontal
		// segment 100 long, yAdj is 0 and xAdj is -lineWidth/2, so the quad spans lineWidth
		// vertically.
		float yAdj = height / len * lineWidth / 2;
		float xAdj = -Math.abs(width / len * lineWidth / 2);
		// Skipped for vertical segments because Math.signum(0) is 0 and would give the line zero
		// thickness.
		if (x1 != x2) {
			yAdj *= Math.signum(width);
		}
		
		float[] tiles = new float[] {64 + (width / 2 - yAdj) / 10,64 + (height / 2 - xAdj) / 10,
				64 + (width / 2 + yAdj) / 10, 64 + (height / 2 + xAdj) / 10,
				64 + ((x2 - x1) / 2 + yAdj) / 10, 64 + ((y2 - y1) / 2 + xAdj) / 10,
				64 + ((x2 - x1) / 2 - yAdj) / 10, 64 + ((y2 - y1) / 2 - xAdj) / 10};
		PolygonRegion ti = new PolygonRegion(line, tiles, new short[] {0, 1, 2, 0, 2, 3});
		PolygonSprite scri = new PolygonSprite(ti);


		scri.b(-64 + centerX, -64 + centerY);
		scri.b(10);
		scri.a(batch);
	}
	
	public static void drawArc(l batch, float x, float y, float width, float height, p region, int degrees) {
		drawArc(batch, x, y, width, height, region, degrees, null);
	}
	
	/**
	 * Draws a triangle fan from the region's centre to rim points pushed out onto the square edge.
	 * The point count is 6 * cbrt(width * height), at least 1; for example 1000 gives 60 points.
	 */
	public static void drawArc(l batch, float x, float y, float width, float height, p region, int degrees, Color overlayColor) {
		int iterations = (int) (6 * (float) Math.cbrt(width * height));
		iterations = Math.max(1, iterations);
		// Pooled arrays stay in use until flushArrays(); after that they can be handed out again
		// and overwritten.
		float[] tiles = obtainFloatArray(iterations * 2 + 2);
		float midX = region.n() / 2;
		float midY = region.o() / 2;

		tiles[0] = midX;
		tiles[1] = midY;
		
		for (int i = 0; i < iterations; i++) {
			float rad = degrees * height * 2 * 3.1415927F * i / (iterations - 1);
			float cos = e.a(rad);
			float sin = e.b(rad);
			
			float maxRad = Math.abs(cos);
			// Dividing by the larger of |cos| and |sin| moves a unit-circle point onto the square
			// boundary, so the fan fills the region's box.
			if (!(maxRad > Math.abs(sin))) {
				maxRad = Math.abs(sin);
			}
			float ratio = sin / maxRad;

			tiles[i * 2 + 2] = cos / maxRad * midX + midX;
			tiles[i * 2 + 3] = ratio * midY + midY;
		}
		
		// n rim points make n - 1 fan triangles; with a single rim point nothing is drawn.
		iterations--;
		if (iterations <= 0) {
			return;
		}
		short[] tris = obtainShortArray(iterations * 3);
		for (int i = 0; i < iterations; i++) {
			tris[i * 3 + 0] = 0;
			tris[i * 3 + 1] = (short) (i + 1);
			tris[i * 3 + 2] = (short) (i + 2);
		}
		PolygonRegion ti = new PolygonRegion(region, tiles, tris);
		PolygonSprite scri = new PolygonSprite(ti);

		// The batch's current color is captured first and passed back to the sprite after drawing.
		Color old = batch.c();
		scri.a(overlayColor == null ? batch.c() : overlayColor);
		
		scri.b(x - midX, y - midY);
		scri.e(width / midX, width / midY);
		scri.a(batch);
		scri.a(old);
	}
	
	public static void drawTiled(l batch, float x, float y, float width, float height, String color) {
		fillRegion(batch, x, y, width, height, getSprite(color));
	}
	
	public static void drawTiled(l batch, float x, float y, float width, float height, String color, float lineWidth) {
		drawLine(batch, x, y, width, height, getSprite(color), lineWidth);
	}
	
	/**
	 * Vertices use radius / 10 around 64,64, matched by the 10 passed before drawing. The fan is
	 * anchored on rim point 0, which works because the outline is convex.
	 */
	public static void drawCircle(l batch, float x, float y, float radius, p region) {
		int iterations = (int) ((float) Math.cbrt(radius) * 6);
		iterations = Math.max(1, iterations);
		float[] tiles = new float[2 * iterations];
		for (int i = 0; i < iterations; i++) {
			float rad = i * 2 * 3.1415927F / iterations;
			float cos = e.a(rad);
			float sin = e.b(rad);
			
			tiles[i * 2] = cos * radius / 10 + 64;
			tiles[i * 2 + 1] = sin * radius / 10 + 64;
		}
		// Fewer than 3 rim points draw nothing: 6 * cbrt(radius) < 3 means radius < 0.125.
		iterations -= 2;
		if (iterations <= 0) {
			return;
		}
		short[] tris = new short[3 * iterations];
		for (int i = 0; i < iterations; i++) {
			tris[i * 3 + 0] = 0;
			tris[i * 3 + 1] = (short) (i + 1);
			tris[i * 3 + 2] = (short) (i + 2);
		}
		PolygonRegion ti = new PolygonRegion(region, tiles, tris);
		
		PolygonSprite scri = new PolygonSprite(ti);
		
		scri.b(x - 64, y - 64);
		scri.b(10);
		scri.a(batch);
	}
	
	public static void drawCircle(l batch, float x, float y, float radius, String color) {
		drawCircle(batch, x, y, radius, getSprite(color));
	}
	
	/**
	 * Same outline as drawCircle but without the 1/10 reduction; (mx, my) is expressed relative to
	 * the local 64,64 centre before rotation is applied.
	 */
	public static void drawCircleScaled(l batch, float x, float y, float radius, String color, float mx, float my, float rotation) {
		int iterations = (int) (6 * (float) Math.cbrt(radius));
		iterations = Math.max(1, iterations);
		float[] tiles = new float[2 * iterations];
		for (int i = 0; i < iterations; i++) {
			float rad = i * 2 * 3.1415927F / iterations;
			float cos = e.a(rad);
			float sin = e.b(rad);
			
			tiles[i * 2] = cos * radius / 1 + 64;
			tiles[i * 2 + 1] = sin * radius / 1 + 64;
		}
		iterations -= 2;
		if (iterations <= 0) {
			return;
		}
		short[] tris = new short[3 * iterations];
		for (int i = 0; i < iterations; i++) {
			tris[i * 3 + 0] = 0;
			tris[i * 3 + 1] = (short) (i + 1);
			tris[i * 3 + 2] = (short) (i + 2);
		}
		PolygonRegion ti = new PolygonRegion(getSprite(color), tiles, tris);
		PolygonSprite scri = new PolygonSprite(ti);
		
		scri.a(rotation);
		scri.d(64 - (x - mx) / 1, 64 - (y - my) / 1);
		scri.b(x - 64, y - 64);
		scri.b(1);
		scri.a(batch);
	}
	
	private static Map<Integer, List<float[]>> freeFloatArrays = new HashMap<Integer, List<float[]>>();
	private static List<float[]> usedFloatArrays = new ArrayList<float[]>();
	
	/**
	 * Returns an array of exactly size elements, reused by length. Old contents are not cleared,
	 * so callers must write every element.
	 */
	private static float[] obtainFloatArray(int size) {
		List<float[]> freeArr = freeFloatArrays.get(size);
		float[] arr;
		if (freeArr != null && !freeArr.isEmpty()) {
			arr = freeArr.remove(freeArr.size() - 1);
		} else {
			arr = new float[size];
		}
		usedFloatArrays.add(arr);
		return arr;
	}
	
	private static Map<Integer, List<short[]>> freeShortArrays = new HashMap<Integer, List<short[]>>();
	private static List<short[]> usedShortArrays = new ArrayList<short[]>();
	
	private static short[] obtainShortArray(int size) {
		List<short[]> freeArr = freeShortArrays.get(size);
		short[] arr;
		if (freeArr != null && !freeArr.isEmpty()) {
			arr = freeArr.remove(freeArr.size() - 1);
		} else {
			arr = new short[size];
		}
		usedShortArrays.add(arr);
		return arr;
	}
	
	/**
	 * Moves every handed-out array back to the free lists, keyed by length. Callers must not keep
	 * or use an obtained array after this.
	 */
	public static void flushArrays() {
		for (float[] arr : usedFloatArrays) {
			List<float[]> freeArr = freeFloatArrays.get(Integer.valueOf(arr.length));
			if (freeArr == null) {
				freeArr = new ArrayList<float[]>();
				freeFloatArrays.put(Integer.valueOf(arr.length), freeArr);
			}
			freeArr.add(arr);
		}
		for (short[] sarr : usedShortArrays) {
			List<short[]> freeArr = freeShortArrays.get(Integer.valueOf(sarr.length));
			if (freeArr == null) {
				freeArr = new ArrayList<short[]>();
				freeShortArrays.put(Integer.valueOf(sarr.length), freeArr);
			}
			freeArr.add(sarr);
		}
		usedFloatArrays.clear();
		usedShortArrays.clear();
	}
	
	public static void drawWedge(l batch, float x, float y, p base, float width, float height, float rad) {
		float midX = base.n() / 2;
		
		float halfHeight = height / 2;
		float quarterHeight = height / 4;
		float negHalfHeight = -halfHeight;
		float negQuarterHeight = -quarterHeight;
		
		float halfWidth = width / 2;
		float negHalfWidth = -halfWidth;
		
		// Largest absolute coordinate of the six wedge points, across both axes.
		float maxValueX = Math.max(Math.abs(negQuarterHeight), Math.abs(negHalfHeight));
		maxValueX = Math.max(maxValueX, Math.abs(negQuarterHeight));
		maxValueX = Math.max(maxValueX, Math.abs(quarterHeight));
		maxValueX = Math.max(maxValueX, Math.abs(halfHeight));
		maxValueX = Math.max(maxValueX, Math.abs(quarterHeight));
		
		float maxValueY = Math.max(Math.abs(negHalfWidth), Math.abs(0));
		maxValueY = Math.max(maxValueY, Math.abs(halfWidth));
		maxValueY = Math.max(maxValueY, Math.abs(halfWidth));
		maxValueY = Math.max(maxValueY, Math.abs(0));
		maxValueY = Math.max(maxValueY, Math.abs(negHalfWidth));
		maxValueY = Math.max(maxValueY, maxValueX);
		
		// scale factor that fits the wedge into the texture region
		maxValueY /= midX;
		maxValueY *= 1;
		
		float tiles [] = new float[] {
				midX + negHalfWidth / maxValueY, midX + quarterHeight / maxValueY,
				midX + negHalfWidth / maxValueY, midX + negQuarterHeight / maxValueY,
				midX + 0, midX + negHalfHeight / maxValueY,
				midX + halfWidth / maxValueY, midX + negQuarterHeight / maxValueY,
				midX + halfWidth / maxValueY, midX + quarterHeight / maxValueY,
				midX + 0, midX + halfHeight / maxValueY};
		// Four triangles cover the six-point outline; point 0 and point 2 are shared by three of
		// them.
		PolygonRegion ti = new PolygonRegion(base, tiles, new short[] {0,2,4, 0,1,2, 2,3,4, 0,5,4});
		
		PolygonSprite scri = new PolygonSprite(ti);
		// The origin is only set when there is a rotation.
		if (rad != 0) {
			scri.a(rad);
			scri.d(midX, midX);
		}
		scri.b(-midX + x, -midX + y);
		// The points were divided by maxValueY to fit the region, and the same factor is applied
		// here. Width 40, height 80 and midX 64 give 40 / 64 = 0.625.
		scri.b(maxValueY);

		scri.a(batch.c());
		scri.a(batch);
	}
	
	public static void drawStat(l batch, Frame frame, float x, float y, float width, float height, Blob blob) {
		drawStat(batch, frame, x, y, width, height, blob, null, null);
	}
	
	public static void drawStat(l batch, Frame frame, float x, float y, float width, float height, Blob blob, Color warningColor) {
		drawStat(batch, frame, x, y, width, height, blob, warningColor, null);
	}
	
	public static void drawStat(l batch, Frame frame, float x, float y, float width, float height, Blob blob, Color warningColor, Color overlayColor) {
		drawStatSprite(batch, frame.getRegion(), x, y, width, height, blob, warningColor, overlayColor);
	}
	
	public static void drawStatSprite(l batch, p baseSprite, float x, float y, float width, float height, Blob blob) {
		drawStatSprite(batch, baseSprite, x, y, width, height, blob, null, null);
	}
	
	public static void drawStatSprite(l batch, p baseSprite, float x, float y, float width, float height, Blob blob, Color warningColor) {
		drawStatSprite(batch, baseSprite, x, y, width, height, blob, warningColor, null);
	}
	
	/**
	 * With no overlay color, a decided result short-cuts: true draws the whole base sprite once,
	 * false draws nothing.
	 */
	public static void drawStatSprite(l batch, p baseSprite, float x, float y, float width, float height, Blob blob, Color warningColor, Color overlayColor) {
		if (overlayColor == null) {
			if (Boolean.TRUE.equals(blob.finalResult) || (!blob.started && Boolean.TRUE.equals(blob.result))) {
				batch.a(baseSprite, x, y, width, height);
				return;
			} else if (Boolean.FALSE.equals(blob.finalResult) || (!blob.started && Boolean.FALSE.equals(blob.result))) {
				return;
			}
		}
		Color oldColor = batch.c();
		
		// Triangles are split into chunks of chunkSize. 1201 triangles give 3 chunks, and the last
		// one holds triangles 1000 to 1200.
		int chunks = (int) Math.ceil((float) blob.triangles.size() / chunkSize);
		chunks = Math.round((float) chunks);
		
		// Shared across chunks, so a vertex used by several chunks gets its color computed once
		// per call.
		Map<Vertex, Float> colorMap = new HashMap<Vertex, Float>();
		for (int chunkNum = 0; chunkNum < chunks; chunkNum++) {

			MeshData md;
			// A chunk's mesh is built once and stored in blob.meshes under its chunk index; later
			// calls reuse it as stored, including the vertex positions scaled at build time.
			if (blob.meshes.size() <= chunkNum) {
				List<Triangle> trianglesUsed = new ArrayList<Triangle>();
				int num = 0;
				for (Triangle tri : blob.triangles) {
					if (num >= chunkSize * (chunkNum + 1)) {
						break;
					}
					if (num >= chunkSize * chunkNum) {
						trianglesUsed.add(tri);
					}
					num++;
				}
				
				short[] triangles = new short[trianglesUsed.size() * 3];
				// Maps blob-wide point indices to chunk-local ones, so each chunk's vertex array
				// holds only its own points, each listed once. A chunk has at most 1500 points, so
				// the short indices fit.
				Map<Object, Short> keyIndexes = new HashMap<Object, Short>();
				List<Vertex> pointsUsed = new ArrayList<Vertex>();
				
				int nt = 0;
				for (Triangle tri : trianglesUsed) {
				
					Short sharedIndex = keyIndexes.get(tri.indexA);
					Short sharedIndexB = keyIndexes.get(tri.indexB);
					Short sharedIndexC = keyIndexes.get(tri.indexC);

					if (sharedIndex == null) {
						Vertex p = blob.points.get(tri.indexA);
						sharedIndex = Short.valueOf((short) pointsUsed.size());
						pointsUsed.add(p);
						keyIndexes.put(tri.indexA, sharedIndex);
					}
					if (sharedIndexB == null) {
						Vertex p = blob.points.get(tri.indexB);
						sharedIndexB = Short.valueOf((short) pointsUsed.size());
						pointsUsed.add(p);
						keyIndexes.put(tri.indexB, sharedIndexB);
					}
					if (sharedIndexC == null) {
						Vertex p = blob.points.get(tri.indexC);
						sharedIndexC = Short.valueOf((short) pointsUsed.size());
						pointsUsed.add(p);
						keyIndexes.put(tri.indexC, sharedIndexC);
					}
					
					triangles[nt * 3 + 0] = sharedIndex.shortValue();
					triangles[nt * 3 + 1] = sharedIndexB.shortValue();
					triangles[nt * 3 + 2] = sharedIndexC.shortValue();
					nt++;
				}
				float[] vertices = new float[pointsUsed.size() * 2];
				int np = 0;
				for (Vertex p : pointsUsed) {
					
					vertices[np * 2] = p.getScaledA(width, baseSprite.n());
					vertices[np * 2 + 1] = p.getScaledB(height, baseSprite.o());
					np++;
				}
				
				md = new MeshData(vertices, triangles, pointsUsed);
				blob.meshes.add(md);
			} else {
				md = blob.meshes.get(chunkNum);
			}
			
			// colors follows md.points order, which is the same order used to build md.vertices,
			// so colors[i] belongs to vertex i.
			float[] colors = new float[md.points.size()];
			int c = 0;
			for (Vertex v : md.points) {
				Float f = colorMap.get(v);
				if (f == null) {
					f = v.computeColor(warningColor, overlayColor, oldColor);
					colorMap.put(v, f);
				}
				colors[c] = f;
				c++;
			}
			
			PolygonRegion ti = new PolygonRegion(baseSprite, md.vertices, md.indices);
			PolygonSprite scri = new PolygonSprite(ti);
			
			// the color of each vertex is stored at offset 2 of every 5 floats
			float[] verts = scri.a();
			int i = 0;
			for (int j = 2; j < verts.length; j += 5) {
				verts[j] = colors[i];
				i++;
			}
			
			scri.d(0, 0);
			scri.b(x, y);
			scri.e(width / baseSprite.n(), height / baseSprite.o());
			scri.a(batch);
		}
	}
	
	public static void drawBar(a_2 batch, float x, float y, float width, float height, float value) {
		p positive = SplashAssets.getInstance().getPositiveRegion();
		p negative = SplashAssets.getInstance().getNegativeRegion();
		
		// value is expected in 0..1; 0.4 splits the source at 198, giving positive 0..198 and
		// negative 198 onward for 297.
		int cutoff = (int) (495 * value);
		
		p sprite = new p(positive, 0, 0, cutoff, 64);
		batch.a(sprite, x, y, 0, 0, width * value, height, 1, 1, 0);
		
		sprite = new p(negative, cutoff, 0, (int) (495 * (1 - value)), 64);
		batch.a(sprite, x + width * value, y, 0, 0, width * (1 - value), height, 1, 1, 0);
	}
	
	public static void drawPositiveBar(a_2 batch, float x, float y, float width, float height, float min, float onePercentPoint, float max, float value, boolean drawBackgroundTile, boolean drawValueFrame, boolean drawPointer) {
		drawBarPart(batch, x, y, width, height, min, onePercentPoint, max, value, "positive", drawBackgroundTile, drawValueFrame, drawPointer);
	}
	
	public static void drawPositiveBarDefault(a_2 batch, float x, float y, float width, float height, float min, float onePercentPoint, float max, float value) {
		drawBarPart(batch, x, y, width, height, min, onePercentPoint, max, value, "positive", false, true, false);
	}
	
	public static void drawBlueBar(a_2 batch, float x, float y, float width, float height, float min, float onePercentPoint, float max, float value) {
		drawBarPart(batch, x, y, width, height, min, onePercentPoint, max, value, "blue", false, true, false);
	}
	
	private static void drawBarPart(a_2 batch, float x, float y, float width, float height, float min, float onePercentPoint, float max, float value, String barKeyword, boolean drawBackgroundTile, boolean drawValueFrame, boolean drawPointer) {
		if (SplashAssets.getInstance().getBackgroundRegion() != null) {
			batch.a(SplashAssets.getInstance().getBackgroundRegion(), x, y, 0, 0, width, height, 1, 1, 0);
		}
		
		// value2 and value1 are the positions of value and onePercentPoint as fractions of
		// min..max. With min 0, max 200, point 50 and value 150, they are 0.75 and 0.25, and the
		// colored span runs from glowX to currX.
		float onePercent = max - min;
		float value2 = (value - min) / onePercent;
		float value1 = (onePercentPoint - min) / onePercent;

		float currX = value2 * width;
		float glowX = value1 * width;
		
		// When max == min the fractions are not finite, so only the background is drawn.
		if (max != min) {
			if (value > onePercentPoint) {
				p region = null;
				if (drawValueFrame) {
					if (barKeyword == "positive") {
						region = SplashAssets.getInstance().getPositiveRegion();
					} else if (barKeyword == "blue") {
						region = SplashAssets.getInstance().getBlueRegion();
					}
					if (region != null) {
						p sprite = new p(region, (int) (495 * value1), 0, (int) (495 * (value2 - value1)), 64);
						batch.a(sprite, x + glowX, y, 0, 0, currX - glowX, height, 1, 1, 0);
					}
				}
				
				if (drawBackgroundTile) {
					region = SplashAssets.getInstance().getWhiteRegion();
					if (region != null) {
						p sprite = new p(region, 0, 0, (int) (495 * value1), 64);
						batch.a(sprite, x, y, 0, 0, glowX, height, 1, 1, 0);
					}
				}
			} else {
				if (drawValueFrame) {
					p region = SplashAssets.getInstance().getNegativeRegion();
					if (region != null) {
						p sprite;
						sprite = new p(region, (int) (495 * value2), 0, (int) (495 * (value1 - value2)), 64);
						batch.a(sprite, x + currX, y, 0, 0, glowX - currX, height, 1, 1, 0);
					}
				}
				
				if (drawBackgroundTile) {
					p region = SplashAssets.getInstance().getWhiteRegion();
					if (region != null) {
						p sprite = new p(region, 0, 0, (int) (495 * value2), 64);
						batch.a(sprite, x, y, 0, 0, currX, height, 1, 1, 0);
					}
				}
			}
			
			if (drawPointer) {
				p region;
				if (drawValueFrame) {
					if (value > onePercentPoint) {
						region = SplashAssets.getInstance().getMarkGreenRegion();
					} else if (value < onePercentPoint) {
						region = SplashAssets.getInstance().getMarkRedRegion();
					} else {
						region = SplashAssets.getInstance().getMarkWhiteRegion();
					}
				} else {
					region = SplashAssets.getInstance().getMarkWhiteRegion();
				}
				if (region != null) {
					// The pointer is a square as tall as the bar, centred on currX.
					batch.a(region, x + currX - height / 2, y, height, height);
				}
			}
		}
	}
	
	/**
	 * Converts to a fresh array, so the caller's list is not changed by the in-place remap below.
	 */
	public static void drawPath(l batch, List<Float> points, String spriteName) {
		drawPath(batch, toFloatArray(points), spriteName);
	}
	
	public static void drawPath(l batch, float[] points, p region) {
		EarClippingTriangulator ear = new EarClippingTriangulator();
		// Triangulation has to run before the loop below overwrites points in place; the caller's
		// array ends up remapped.
		ShortArray trianglesToUse = ear.computeTriangles(points);

		for (int i = 0; i < points.length; i++) {
			if (i % 2 == 0) {
				// Undoing this mapping (times 100, plus Config.width / 2 - 6400 for x or -6000 for
				// y) gives back the input point; for example y = 400 maps to 64, and 64 * 100 -
				// 6000 = 400.
				points[i] = (points[i] - Config.width / 2) / 100 + 64;
			} else {
				points[i] = (points[i] - 400) / 100 + 64;
			}
		}
		PolygonRegion ti = new PolygonRegion(region, points, trianglesToUse.b());
		PolygonSprite scri = new PolygonSprite(ti);
		
		scri.d(0, 0);
		scri.b(Config.width / 2 - 100 * 64, -60 * 100);
		scri.b(100);
		
		scri.a(batch.c());
		scri.a(batch);
	}
	
	private static float[] toFloatArray(List<Float> list) {
		float[] ret = new float[list.size()];
		int idx = 0;
		for (Float f : list) {
			ret[idx++] = f.floatValue();
		}
		return ret;
	}
	
	public static void drawPath(l batch, float[] points, String spriteName) {
		drawPath(batch, points, getSprite(spriteName));
	}
	
	/**
	 * Releases what loadSprite created for each color; later calls build fresh ones. Frames in
	 * cachedSprites are only removed from the map.
	 */
	public static void dispose() {
		for (p r : spriteCache.values()) {
			r.k().e();
		}
		spriteCache.clear();
		if (cachedSprites != null) {
			cachedSprites.clear();
		}
	}
}
