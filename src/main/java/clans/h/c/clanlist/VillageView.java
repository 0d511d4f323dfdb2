/*
 * A button that shows one production option (Requirements) for a village tile. It draws the tile
 * strip with dweller frames built from the option's owner, then a title, then a grid of 32-unit
 * requirement icons. Icons for units the player does not hold are dimmed. A touch-drag queues the
 * production if the requirements are met; otherwise it starts a flash timer. On each act, the view
 * advances the icons, retries building the frames and loading the icons until both are complete,
 * and counts the flash timer down. dwellerImages has one slot per required unit, resource costs
 * first and then building costs, and the draw loops walk the same maps in the same order with a
 * shared index.
 */
package clans.h.c.clanlist;

import app.animation.Animation;
import app.animation.AnimationState;
import app.timer.BoundedValue;
import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.ShaderManager;
import clans.assets.TextDrawer;
import clans.biome.Produce;
import clans.biome.ProductionType2;
import clans.biome.Requirements;
import clans.biome.Resource;
import clans.biome.Skill;
import clans.village.ItemStock;
import clans.village.Reservoir;
import clans.village.Tile2;
import clans.assets.InterfaceAssets;
import clans.widget.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.math.e;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VillageView extends Button {
	public static final Color TINT_BLUE = new Color(0.25f, 0.25f, 0.75f, 1.0f);
	private List<AnimationState> dwellerImages = new ArrayList<AnimationState>();
	private boolean framesBuilt = false;
	private boolean animationsLoaded = false;
	private Tile2 village;
	private Requirements population;
	private AnimationState topImage;
	private AnimationState middleImage;
	private AnimationState bottomImage;
	private List<AnimationState> dwellerFrames;
	/**
	 * Non-null only while a failed drag's flash is running. act clears it once its ratio reaches
	 * 1.
	 */
	private BoundedValue flashValue;
	
	public VillageView(Tile2 village, Requirements population, float x, float y, float width, float height) {
		super(x, y, width, height);
		
		this.village = village;
		this.population = population;
		
		var = 8;
		
		topImage = village.effectSprite;
		middleImage = village.frontSprite;
		bottomImage = village.backSprite;
		dwellerFrames = new ArrayList<AnimationState>();
		
		loadAnimations();
		
		addListener(new SafeInputListener() {
			@Override
			public void onTouchDragged(f event, float x, float y, int pointer, int button) {
				// On success, production is queued and the small map's selection is cleared. On
				// failure, a fresh BoundedValue restarts the flash even if one is already running.
				if (population.meetsRequirements(village)) {
					village.queueProduction(population);
					ClansGame.getInstance().getSmallMap().clearSelection();
				}
				else {
					flashValue = new BoundedValue(1f);
				}
			}
		});
	}
	
	/**
	 * Null slots stand for icons that were not available when loaded, so they are skipped here.
	 */
	private void updateAnimations(float delta) {
		for (AnimationState a : dwellerImages)
		{
			if (a != null)
				a.update(delta);
		}
	}
	
	/**
	 * Rebuilds the whole list on each call until every icon is found. A null is stored in place of
	 * a missing icon so that slot positions still match the index the draw loops compute. Because
	 * act calls this every frame, missing icons are retried until animationsLoaded becomes true.
	 */
	private void loadAnimations() {
		if (!animationsLoaded) {
			dwellerImages.clear();
			
			boolean allLoaded = true;
			
			for (Map.Entry<Resource, Integer> e : population.resourceCosts.entrySet()) {
				Resource res = e.getKey();
				Integer count = e.getValue();
				for (int i = 0; i < count; i++) {	
					Animation a = res.getAnimation();
					if (a != null)
						dwellerImages.add(a.createState());
					else {
						dwellerImages.add(null);
						allLoaded = false;
					}
				}
			}
			
			for (Map.Entry<Skill, Integer> e : population.buildingCosts.entrySet()) {
				Skill skill = e.getKey();
				Integer count = e.getValue();
				for (int i = 0; i < count; i++) {	
					Animation a = skill.getIcon();
					if (a != null)
						dwellerImages.add(a.createState());
					else {
						dwellerImages.add(null);
						allLoaded = false;
					}
				}
			}
			
			if (allLoaded)
				animationsLoaded = true;
		}
		
	}
	
	private void buildFrames() {
		if (!this.framesBuilt) {
			// One variant per draw step. The first keepVariants entries come from the village, so
			// village.variants must be at least that long, and the rest are zero before the owner
			// adjusts them for the biome and seed.
			int[] variants = new int[population.getOwner().getDrawStepCount()];
			
			for (int i = 0; i < variants.length; i++) {
				if (i < population.getOwner().keepVariants)
					variants[i] = village.variants[i];
				else
					variants[i] = 0;
			}
			
			population.getOwner().applyVariants(variants, 
					ClansGame.getInstance().getMediumMap().getVillage().getBiome(), village.seed);
		
			// All sprites are collected before any state is created. If one sprite is null, the
			// method returns without adding to dwellerFrames or setting framesBuilt, so the next
			// act tries the whole build again.
			List<Animation> newAnims = new ArrayList<Animation>();
			for (int i = 0; i < population.getOwner().getDrawStepCount(); i++) {			
				// build animation
				Animation a = population.getOwner().getSprite(i, variants, 
						ClansGame.getInstance().getMediumMap().getVillage().getBiome(), village.seed);
					
				if (a == null)
				{
					return;
				}
				newAnims.add(a);
			}
			for (Animation a : newAnims) {
				dwellerFrames.add(a.createState());
			}
				
			this.framesBuilt = true;
		}
		
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// advance the icons by the production multiplier
		updateAnimations(delta * population.getMultiplier());
		
		// Runs before the frame loop below, so frames built on this tick also get this tick's
		// update.
		buildFrames();
		loadAnimations();
		
		for (AnimationState frame : dwellerFrames) {
			frame.update(delta);
		}
		
		if (flashValue != null) {
			flashValue.add(delta);
			if (flashValue.getRatio() >= 1f)
				flashValue = null;
		}
    }
	
	@Override
	public void drawBackground(a_2 batch) {
		ShaderManager.getInstance().setRandom(Color.c, batch);
		batch.a(Color.c);
		SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getTexture(), 0, getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public void draw(a_2 batch) {	
		
		// draw tile
		final float STD_SIZE = 160;
		// The requirement check selects the strip's color here and the title tint below.
		boolean meetsRequirements = population.meetsRequirements(village);
		Color rawColor = meetsRequirements ? Color.c:Color.b;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripColored(batch, village, topImage, middleImage, bottomImage, village.pulseTimer, dwellerFrames, getX() + (getWidth() - STD_SIZE) / 2, getY() + yOffset, STD_SIZE, Color.c, rawColor, population.getOwner());
		
		// draw title
		Color labelColor = meetsRequirements ? TINT_BLUE : Color.c;
		TextDrawer.drawText(batch, 24, labelColor, true, population.getOwner().getLocalizedName(), getX() + 8, getY() + (getHeight() * .67f), getWidth() - 16, getHeight() * 0.33f);
		
		// draw arranged requirement icons
		int count = 0;
		for (Map.Entry<Resource, Integer> e : population.resourceCosts.entrySet()) {
			count += e.getValue();
		}
		
		if (count == 0)
			return;
		
		// Only resource-cost units are counted for the grid, although skill icons are laid out in
		// the same grid. For example, count 5 gives ceil(sqrt 5) = 3, which is bumped to an even 4
		// columns and gives rows = 4/4 + 1 = 2. Count 30 gives 6 columns and 5 rows, which is over
		// the 4-row limit, so columns become 29/4 + 1 = 8 and rows become 4.
		int columns = (int)Math.ceil(Math.sqrt(count));
		if (columns % 2 == 1)
			columns++;
		int rows = ((count - 1) / columns) + 1;
		if (rows > 4) {
			columns = ((count - 1) / 4) + 1;
			rows = 4;
		}
		
		ItemStock owned = ClansGame.getInstance().getMediumMap().getResources();
		int index = 0;
		for (Map.Entry<Resource, Integer> e : population.resourceCosts.entrySet()) {
			Resource res = e.getKey();
			Integer amount = e.getValue();
			Integer ownAmount = owned.getTotalCount(res);
			for (int i = 0; i < amount; i++) {
				// index runs across all entries, not per resource, so a null icon must still
				// advance it to keep the grid positions aligned.
				AnimationState trimmedAnim = dwellerImages.get(index);
				if (trimmedAnim == null) {
					index++;
					continue;
				}
				int c = index % columns;
				int r = index / columns;
				// Centers a row of columns * 32 units horizontally. Rows stack upward from 16
				// units above the bottom edge.
				float xPos = getX() + (getWidth() - (columns * 32)) / 2 + (c * 32);
				float yPos = getY() + 16 + (r * 32);
				// i counts units within this one resource. Units beyond the owned total are drawn
				// with Color.b shading and a 0.75 grey tint. For example, with amount 3 and 1
				// owned, the second and third icons are dimmed.
				if (i >= ownAmount) {
					ShaderManager.getInstance().setRandom(Color.b, batch);
					batch.a(0.75f, 0.75f, 0.75f, 1.0f);
				}
				else {
					ShaderManager.getInstance().setRandom(Color.c, batch);
					batch.a(Color.c);
				}
				trimmedAnim.draw(batch, xPos, yPos, 32, 32);
				index++;
			}
		}
		for (Map.Entry<Skill, Integer> e : population.buildingCosts.entrySet()) {
			Skill skill = e.getKey();
			Integer amount = e.getValue();
			Integer ownAmount = 0;
			// A skill with no reservoir counts as zero owned, so all of its icons are dimmed.
			Reservoir loc = ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.get(skill);
			if (loc != null) {
				ownAmount = loc.getUnits();
			}
			for (int i = 0; i < amount; i++) {
				AnimationState trimmedAnim = dwellerImages.get(index);
				if (trimmedAnim == null) {
					index++;
					continue;
				}
				int c = index % columns;
				int r = index / columns;
				float xPos = getX() + (getWidth() - columns * 32) / 2 + (c * 32);
				// Skill icons are centered vertically within the lower half of the button instead
				// of using the fixed 16-unit base. Because index continues from the resource
				// icons, r keeps counting upward from the rows they used.
				float yPos = (getHeight() / 2f - rows * 32) / 2f + getY() + (r * 32);
				if (i >= ownAmount) {
					ShaderManager.getInstance().setRandom(Color.b, batch);
					batch.a(0.75f, 0.75f, 0.75f, 1.0f);
				}
				else {
					ShaderManager.getInstance().setRandom(Color.c, batch);
					batch.a(Color.c);
				}
				trimmedAnim.draw(batch, xPos, yPos, 32, 32);
				index++;
			}
			ShaderManager.getInstance().setRandom(Color.c, batch);
		}
	}
	
	@Override
	public void drawOverlay(a_2 batch) {
	}
	
	@Override
	public void drawForeground(a_2 batch) {
	}

	public void drawHighlighted(a_2 batch) {
		final float STD_SIZE = 160;
		Color rawColor = population.meetsRequirements(village) ? Color.c:Color.b;
		float xPos = getX() + (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripBase(batch, village, topImage, middleImage, bottomImage, village.pulseTimer, dwellerFrames, xPos, getY() + yOffset, STD_SIZE, Color.c, rawColor, population.getOwner());
	}

	public void drawDisabled(a_2 batch) {
		final float STD_SIZE = 160;
		Color rawColor = population.meetsRequirements(village) ? Color.c:Color.b;
		float xPos = getX() + (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripSide(batch, village, topImage, middleImage, bottomImage, village.pulseTimer, dwellerFrames, xPos, getY() + yOffset, STD_SIZE, Color.c, rawColor, population.getOwner());	
	}

	public void drawSelected(a_2 batch) {
		final float STD_SIZE = 160;
		Color rawColor = population.meetsRequirements(village) ? Color.c:Color.b;
		float xPos = getX() + (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripTinted(batch, village, topImage, middleImage, bottomImage, village.pulseTimer, dwellerFrames, xPos, getY() + yOffset, STD_SIZE, Color.c, rawColor, population.getOwner());		
	}

	public void drawLocked(a_2 batch) {
		final float STD_SIZE = 160;
		Color rawColor = population.meetsRequirements(village) ? Color.c:Color.b;
		float xPos = getX() + (getWidth() - STD_SIZE) / 2;
		float yOffset = (getHeight() - STD_SIZE) / 3;
		Tile2.drawStripOutline(batch, village, topImage, middleImage, bottomImage, village.pulseTimer, dwellerFrames, xPos, getY() + yOffset, STD_SIZE, Color.c, rawColor, population.getOwner());		
	}
	
	/**
	 * Both branches use the same bar geometry: half the width, centered, at 65% of the height and
	 * 5% tall. Without dwellers, the bar compares the tile kind's efficiency with the owner's
	 * efficiency for the first production of the target produce; a tile with no entry reads as 0.
	 * With dwellers, it compares house efficiencies.
	 */
	public void drawEfficiencyBar(a_2 batch) {
		batch.a(Color.c);
		float value;
		float max;
		float x;
		float y;
		float width;
		float height;
		if (population.getOwner().maxDwellers == 0) {
			Produce currentProduction = village.getResource();
			// Uses the owner's autoAddAdditional produce when it is set, and the village's current
			// resource otherwise.
			Produce productionTarget = population.getOwner().autoAddAdditional != null ? population.getOwner().autoAddAdditional:currentProduction;
			List<ProductionType2> villagers = population.getOwner().getProductions(productionTarget, ClansGame.getInstance().mediumMap.getVillage().getBiome());
			Iterator<ProductionType2> itr = villagers.iterator();
			// If the owner has no production for that produce in this biome, nothing is drawn.
			if (!itr.hasNext())
				return;
			ProductionType2 villager = itr.next();

			max = population.getOwner().getEfficiency(villager.type);
			Float val = village.getTileKind().getEfficiency(villager.type);
			value = val == null ? 0:val;
			
			x = getX() + getWidth() * 0.25f;
			y = getY() + getHeight() * 0.65f;
			width = getWidth() * 0.5f;
			height = getHeight() * 0.05f;
		}
		else {
			x = getX() + getWidth() * 0.25f;
			y = getY() + getHeight() * 0.65f;
			width = getWidth() * 0.5f;
			height = getHeight() * 0.05f;
			value = village.getTileKind().houseEfficiency;
			max = population.getOwner().houseEfficiency;
		}
		SpriteDrawer.drawPositiveBar(batch, x, y, width, height, 0f, value, 1f, max, true, true, true);
	}

	public void drawTitle(a_2 batch) {
		// draw title
		Color labelColor = population.meetsRequirements(village) ? new Color(0.25f, 0.25f, 0.75f, 1.0f) : Color.c;
		TextDrawer.drawText(batch, 24, labelColor, true, population.getOwner().getLocalizedName(), getX() + 8, getY() + (getHeight() * .67f), getWidth() - 16, getHeight() * 0.33f);
	}

	/**
	 * Lays out the same grid as draw. The difference is that missing resource units, while
	 * flashValue is set, get a shader value derived from the flash ratio times pi in place of
	 * Color.b. Skill icons never flash.
	 */
	public void drawDwellers(a_2 batch) {
		int count = 0;
		for (Map.Entry<Resource, Integer> e : population.resourceCosts.entrySet()) {
			count += e.getValue();
		}
		
		if (count == 0)
			return;
		
		int columns = (int)Math.ceil(Math.sqrt(count));
		if (columns % 2 == 1)
			columns++;
		int rows = ((count - 1) / columns) + 1;
		if (rows > 4) {
			columns = ((count - 1) / 4) + 1;
			rows = 4;
		}
		
		ItemStock owned = ClansGame.getInstance().getMediumMap().getResources();
		int index = 0;
		for (Map.Entry<Resource, Integer> e : population.resourceCosts.entrySet()) {
			Resource res = e.getKey();
			Integer amount = e.getValue();
			Integer ownAmount = owned.getTotalCount(res);
			for (int i = 0; i < amount; i++) {
				AnimationState trimmedAnim = dwellerImages.get(index);
				if (trimmedAnim == null) {
					index++;
					continue;
				}
				int c = index % columns;
				int r = index / columns;
				float xPos = getX() + (getWidth() - (columns * 32)) / 2 + (c * 32);
				float yPos = getY() + 16 + (r * 32);
				if (i >= ownAmount) {
					// missing resources pulse while the flash timer runs
					if (flashValue == null)
						ShaderManager.getInstance().setRandom(Color.b, batch);
					else
						ShaderManager.getInstance().setRandom(com.badlogic.gdx.math.e.a(flashValue.getRatio() * 3.1415927f), 0, 0, 0, batch);
					batch.a(0.75f, 0.75f, 0.75f, 1.0f);
				}
				else {
					ShaderManager.getInstance().setRandom(Color.c, batch);
					batch.a(Color.c);
				}
				trimmedAnim.draw(batch, xPos, yPos, 32, 32);
				index++;
			}
		}
		for (Map.Entry<Skill, Integer> e : population.buildingCosts.entrySet()) {
			Skill skill = e.getKey();
			Integer amount = e.getValue();
			Integer ownAmount = 0;
			Reservoir loc = ClansGame.getInstance().getMediumMap().spawner.typeReservoirs.get(skill);
			if (loc != null) {
				ownAmount = loc.getUnits();
			}
			for (int i = 0; i < amount; i++) {
				AnimationState trimmedAnim = dwellerImages.get(index);
				if (trimmedAnim == null) {
					index++;
					continue;
				}
				int c = index % columns;
				int r = index / columns;
				float xPos = getX() + (getWidth() - columns * 32) / 2 + (c * 32);
				float yPos = (getHeight() / 2f - rows * 32) / 2f + getY() + (r * 32);
				if (i >= ownAmount) {
					ShaderManager.getInstance().setRandom(Color.b, batch);
					batch.a(0.75f, 0.75f, 0.75f, 1.0f);
				}
				else {
					ShaderManager.getInstance().setRandom(Color.c, batch);
					batch.a(Color.c);
				}
				trimmedAnim.draw(batch, xPos, yPos, 32, 32);
				index++;
			}
		}
		// Resets the shader once after all icons have been drawn, so later drawing does not
		// inherit a dimmed state.
		ShaderManager.getInstance().setRandom(Color.c, batch);
	}
}
