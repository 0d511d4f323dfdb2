/*
 * Pop-up board that shows either a text summary of the current village tile, with animated icons
 * placed inside the text, or a grid of an item stock. showVillageInfo builds marked-up text,
 * measures it through setTitle and then binds each icon placeholder to an animation source, while
 * showStock builds a SingleResourceGridWindow instead; both finish with reset, which restarts the
 * display timer and creates a fresh blob. Each update first lets the blob expand, and only after
 * it has a final result does the timer run down, the grid update and pending icon animations get
 * resolved by reflection. Drawing follows the same gate: only the background until the blob
 * finishes, then text with icons, or the grid.
 */
package clans.garden.ui;

import app.animation.Animation;
import app.animation.AnimationState;
import app.animation.TextureHolder;
import app.ui.SafeInputListener;
import clans.BlobFactory;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.CharacterAssets;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.biome.Produce;
import clans.data.UiString;
import clans.ui.MainScreen;
import clans.ui.resource.GridCell;
import clans.ui.resource.SingleResourceGridWindow;
import clans.store.model.VillageRecord;
import clans.village.ItemStock;
import clans.village.VillageStage;
import clans.village.Villager;
import clans.messages.NotificationStack;
import clans.messages.VillageMessages;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoPanel extends e {
	/**
	 * Counts down from displayTime once the blob has finished; when it drops below zero the update
	 * calls c(false).
	 */
	private float timeLeft;
	private String title;
	private TextDrawer.TextLayout layout;
	private SingleResourceGridWindow grid;
	/**
	 * Recreated by every reset, and drawing reads it, so one of the show methods has to run before
	 * the panel is drawn.
	 */
	private BlobFactory.Blob blob;
	
	private final float displayTime = 5;
	private final float speed = 0.25f;
	private final float headerHeight = 64;
	private final int sideMargin = 32;
	private final float padding = 16;
	private final float width = 320;
	private final float height = 224;
	private MainScreen screen;
	
	/**
	 * The three maps share their keys, which are the index of the glyph run in layout that a
	 * placeholder occupies; a null AnimationState means the source method has not yet returned an
	 * animation.
	 */
	private Map<Integer, AnimationState> animationStates = new HashMap<Integer, AnimationState>();
	private Map<Integer, Object> registeredObjects = new HashMap<Integer, Object>();
	private Map<Integer, Method> registeredMethods = new HashMap<Integer, Method>();

	private TextureHolder background;
	
	public InfoPanel(MainScreen screen) {
		this.screen = screen; 
		centerSize(width, height);

		background = InterfaceAssets.getInstance().boardBackground;
		
		a(new SafeInputListener() {
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				// Any drag event calls c(false), the same call the update makes when timeLeft runs
				// out.
				InfoPanel.this.c(false);
			}
		});
	}
	
	private void buildGrid(ItemStock items, String title) {
		// Bounds go back to the fixed 320 by 224 size plus margins before the grid is sized from
		// I() and J().
		centerSize(width, height);
		
		if (grid != null) {
			grid.A();
		}

		// Same value as the headerHeight field: 2 * 32 = 64.
		float headerHeight = sideMargin * 2;
		float gridWidth = I() - sideMargin;
		float gridHeight = J() - headerHeight - sideMargin;
		float w = gridWidth - padding;
		float h = gridHeight - padding;
		
		// size times itemWidth equals w/xCount, so the cell ends up 0.99 times the smaller of
		// w/xCount and h/yCount. Example: w=288, h=160 and 10 items give size=sqrt(4608)≈67.9,
		// xCount=int(4.24)+1=5 and yCount=int(2.36)+1=3, so min(57.6, 53.3)*0.99≈52.8, which lies
		// inside the 32 to 80 clamp.
		float size = (float) Math.sqrt(w * h / items.getCountTotal());
		float xCount = (int) (w / size);
		float yCount = (int) (h / size);
		
		xCount++;
		yCount++;
		
		float itemWidth = w / (xCount*size);
		float itemHeight = h / (yCount*size);

		float scaledSize = 0.99f * ( itemWidth < itemHeight ? size*itemWidth : size*itemHeight);
		float minSize = 32;
		float maxSize = 80;
		
		if (scaledSize < minSize) {
			scaledSize = minSize;
		} else if (scaledSize > maxSize) {
			scaledSize = maxSize;
		}
		
		
		// With a grid present, i() draws the stored title as a 30-point header instead of the
		// measured layout.
		grid = new SingleResourceGridWindow(sideMargin/2, sideMargin/2, gridWidth, gridHeight, false, scaledSize, items);
		grid.centered = true;
		grid.hidden = true;
		grid.titleColor = Color.c;
		c(grid);
		this.title = title;
	}
	
	private void registerAnimation(Object object, String methodName) {
		try {
            // A missing method is only printed and nothing is registered, so that placeholder gets
            // no icon.
            registerAnimation(object, object.getClass().getMethod(methodName));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Holds an object and the name of its no-argument method that returns the icon's Animation;
	 * the pairs wait in a list until the text exists, so registration can follow setTitle.
	 */
	private class Pair
	{
	  public final Object first;
	  public final String second;

	  public Pair(Object first, String second)
	  {
	    this.first = first;
	    this.second = second;
	  }
	}
	
	/**
	 * call after setting the new text
	 * @param object The object which has the method
	 * @param method The method, which should return instance of {@link app.animation.Animation}
	 */
	private void registerAnimation(Object object, Method method) {
		// The key is the index of the first glyph run colored Color.a with positive e, and a() is
		// called on that run before the search stops. If no run matches, the key becomes the run
		// count, and drawIcons stops there without drawing.
		int tagNumber = 0;
		for (com.badlogic.gdx.graphics.g2d.d.a_2 glyph : layout.layout.a) {
			if (glyph.f.equals(Color.a)) {
				if (glyph.e > 0) {
					glyph.a();
					break;
				} 
			}
			tagNumber++;
		}

		// A repeated key overwrites the earlier registration.
		animationStates.put(tagNumber, null);
		registeredObjects.put(tagNumber, object);
		registeredMethods.put(tagNumber, method);
	}
	
	private void setTitle(String title) {
		this.title = title;
		layout = new TextDrawer.TextLayout();
		// Text wraps at NotificationStack.panelWidth - sideMargin, the same width drawText later
		// uses with this layout, so the measured and drawn text match.
		TextDrawer.measure(20f, Color.b, title,
				false, 8, NotificationStack.panelWidth - sideMargin, layout);
		// Panel bounds follow the measured text, then the grid is dropped so that i() takes the
		// text branch.
		centerSize(layout.layout.b, layout.layout.c_3);
		
		if (grid != null) {
			grid.A();
			grid = null;
		}
	}
	
	private void centerSize(float originalWidth, float originalHeight) {
		// The margin is added to both dimensions, and the panel is centered on MainScreen.centerX
		// with its top edge at y = 768; for example, 320 by 224 becomes 352 by 256 placed at y =
		// 512.
		originalWidth += sideMargin;
		originalHeight += sideMargin;
		
		a(MainScreen.centerX - originalWidth / 2, 768 - originalHeight, originalWidth, originalHeight);
	}
	
	private void reset() {
		timeLeft = displayTime;
		c(true);
		// The blob is built from the bounds just set by setTitle or buildGrid, which is why reset
		// runs last in both show methods.
		blob = BlobFactory.createBlob(256, 10, 2, 0.1f, I(), J(), false);
	}
	
	@Override
	public void a(float delta) {
		if (!a()) {
			return;
		}
		
		// While the blob is still expanding, the method returns early, so the timer, the grid and
		// the icon animations all wait until it has a final result.
		if (blob != null && blob.finalResult == null) {
			blob.expand(true, delta, 0.1f);
			return;
		}
		
		timeLeft -= delta;
		
		if (timeLeft < 0) {
			c(false);
		}
		
		if (grid != null) {
			grid.a(delta);
		}
		
		// Replacing the value of an existing key is not a structural change, so the put inside
		// this loop does not disturb the entrySet iteration.
		for (Map.Entry<Integer, AnimationState> e : animationStates.entrySet()) {
			if (e.getValue() == null) {
				try {
					// Sources are resolved lazily: a null result leaves the entry null so it is
					// retried on the next update, and exceptions are printed and likewise retried.
					Animation animation = (Animation) registeredMethods.get(e.getKey()).invoke(
							registeredObjects.get(e.getKey()));
					if (animation != null) {
						animationStates.put(e.getKey(), animation.createState());
					}
				} catch (IllegalAccessException e1) {
					e1.printStackTrace();
				} catch (InvocationTargetException e1) {
					e1.printStackTrace();
				}
			} else {
				e.getValue().update(delta);
			}
		}
	}
	
	public void showVillageInfo(VillageStage village, String title, Color color) {
		// Old registrations are cleared because their keys are glyph run indexes of the previous
		// text.
		animationStates.clear();
		registeredObjects.clear();
		registeredMethods.clear();
		
		List<Pair> objectMethodList = new ArrayList<Pair>();
		
		VillageRecord record = screen.navigator.mapRenderer.getTile(ClansGame.getInstance().tileOffset.gridX,
				ClansGame.getInstance().tileOffset.gridY);

		StringBuilder platformSpecific= new StringBuilder();
		// Five underscores reserve space for an icon; each placeholder is wrapped in [CLEAR] and
		// [] markup, and one Pair is queued for each placeholder in the same order.
		String iconWidth = "_____";
		platformSpecific.append(UiString.HEADER_CLIMATE.getText() + ": ");
		platformSpecific.append(title);
		
		if (record != null) {
			// Population is shown as the record's value plus one.
			platformSpecific.append("\n" + UiString.HEADER_POPULATION.getText() + ": " + (record.getPopulation() + 1));
			platformSpecific.append("   ");

			for (Villager villager : village.getVillagerManager().getVillagers()) {
				platformSpecific.append("[CLEAR]" + iconWidth + "[]");
				objectMethodList.add(new Pair(CharacterAssets.getInstance().avatars.get(
						villager.appearance.id), "build"));
			}
			platformSpecific.append("\n" + UiString.HEADER_RESOURCES.getText() + ": ");
			// Resources are nested, so a second or third is shown only if each earlier one is
			// present, up to three.
			if (record.getPresentResource1() != null) {
				Produce first = Produce.valueOf(record.getPresentResource1());
				platformSpecific.append("[CLEAR]" + iconWidth + "[]");
				platformSpecific.append(VillageMessages.greenTag);
				platformSpecific.append(first.getLocalizedName());
				platformSpecific.append("[]");
				objectMethodList.add(new Pair(first, "getAnimation1a"));
				
				if (record.getPresentResource2() != null) {
					Produce second = Produce.valueOf(record.getPresentResource2());
					platformSpecific.append(", ");
					platformSpecific.append("[CLEAR]" + iconWidth + "[]");
					platformSpecific.append(VillageMessages.greenTag);
					platformSpecific.append(second.getLocalizedName());
					platformSpecific.append("[]");
					objectMethodList.add(new Pair(second, "getAnimation1a"));
					
					if (record.getPresentResource3() != null) {
						Produce third = Produce.valueOf(record.getPresentResource3());
						platformSpecific.append(", ");
						platformSpecific.append("[CLEAR]" + iconWidth + "[]");
						platformSpecific.append(VillageMessages.greenTag);
						platformSpecific.append(third.getLocalizedName());
						platformSpecific.append("[]");
						objectMethodList.add(new Pair(third, "getAnimation1a"));
					}
				}
			}
		}
		
		// Order matters: registerAnimation reads the layout that setTitle creates and matches
		// placeholders in queue order.
		setTitle(platformSpecific.toString());
		
		for (Pair pair : objectMethodList) {
			registerAnimation(pair.first, pair.second);
		}
		
		reset();
	}
	
	public void showStock(ItemStock items, String title, Color color, TextureHolder background) {
		buildGrid(items, title);
		reset();
	}

	private void drawIcons(a_2 batch) {
		if (!a()) {
			return;
		}
		
		// Icons are drawn 32 units square, at the run's c offset plus padding and at its d offset
		// plus J() - padding - 24; entries still null are skipped.
		float y = J() - padding;
		for (Map.Entry<Integer, AnimationState> e : animationStates.entrySet()) {
			if (layout.layout.a.b <= e.getKey()) {
				break;
			}
		
			com.badlogic.gdx.graphics.g2d.d.a_2 glyphRun = layout.layout.a.a(e.getKey());
			AnimationState animState = e.getValue();
			
			if (animState != null) {
				float iconDimension = 32;
				batch.a(animState.getFrame().getRegion(), padding + glyphRun.c, 
						glyphRun.d + y - 24, iconDimension, iconDimension);
			}
		}
	}

	@Override
	public void i(final a_2 batch, float parentAlpha) {
		a(batch, R());
		Color oldcolor = batch.c();
		// The background is drawn through the blob before anything else, with the batch color
		// saved and restored around it.
		SpriteDrawer.drawStatSprite((l) batch, background.getRegion(), 0, 0, I(), J(), blob);
		batch.a(oldcolor);

		// Until the blob has a final result, only the background and h(batch) are drawn.
		if (blob.finalResult == null) {
			h(batch);
			return;
		}
		
		if (title != null) {
			if (grid == null) {
				TextDrawer.drawText(batch, 20f, Color.b, false, title, padding, 0, NotificationStack.panelWidth - sideMargin, J(), layout);
				drawIcons(batch);
			} else {
				float headerHeight = sideMargin * 2;
				TextDrawer.drawText(batch, 30f, Color.c, true, title, padding, J() + 0 - padding - headerHeight, I() - sideMargin, headerHeight);
			}
		}
		
		if (grid != null) {
			// group the cells by texture before drawing them
			Map<com.badlogic.gdx.graphics.m, List<GridCell>> t = new HashMap<com.badlogic.gdx.graphics.m, List<GridCell>>();
			// Cells without a texture are left out; each group's key is the texture returned by
			// k() on the cell's current frame region, so cells that share one are drawn back to
			// back.
			for (GridCell g : grid.buildCells()) {
				if (g.texture == null) {
					continue;
				}

				com.badlogic.gdx.graphics.m key = g.texture.getFrame().getRegion().k();
				List<GridCell> list = t.get(key);
				if (list == null) {
					list = new ArrayList<GridCell>();
					t.put(key, list);
				}
				list.add(g);
			}

			for (List<GridCell> list : t.values()) {
				for (GridCell g : list) {
					if (g.texture != null) {
						g.texture.draw(batch, g.x, g.y, g.width, g.height);
					}
				}
			}
			
			// The overflow count is drawn after all the cells, so it sits on top of them.
			grid.drawOverflowCount(batch);
		}
		h(batch);
	}
}
