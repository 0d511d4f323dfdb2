/*
 * Draws a quest's contents on a board whose background is revealed by a growing blob effect once
 * the owning screen has finished sliding in. Animation states for resources, produces, upgrades
 * and needs are created lazily while drawing and cached in maps, so that update can advance every
 * state already shown. Each resource row gets its own blob and fade timer keyed by row index,
 * created on first draw. update advances nothing else until the background blob has a finalResult,
 * and it reveals rows in index order.
 */
package clans.quest;

import app.animation.Animation;
import app.animation.AnimationState;
import app.animation.Frame;
import app.timer.BoundedValue;
import clans.BlobFactory;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
import clans.biome.Need;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.widget.Actor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class QuestView extends Actor {
	private QuestScreen screen;
	private Army quest;
	private BlobFactory.Blob flashEffect;
	private BlobFactory.Blob effects;
	
	private Map<Resource, AnimationState> resourceAnimations = new HashMap<Resource, AnimationState>();
	private Map<Produce, AnimationState> artifactAnimations = new HashMap<Produce, AnimationState>();
	private Map<Upgrade, AnimationState> itemAnimations = new HashMap<Upgrade, AnimationState>();
	private Map<Need, AnimationState> seedAnimations = new HashMap<Need, AnimationState>();
	/**
	 * A TreeMap keeps row indices ascending, which update relies on to advance rows one after
	 * another.
	 */
	private Map<Integer, BlobFactory.Blob> resourceEffects = new TreeMap<Integer, BlobFactory.Blob>();
	private Map<Integer, BoundedValue> resourceTimers = new HashMap<Integer, BoundedValue>();

	/**
	 * Its ratio is the alpha of the slot gems, so slots fade in as it fills.
	 */
	private BoundedValue flashTimer = new BoundedValue(2.0f);

	private Color resourceTint = Color.v.d();
	private Color slotTint = Color.c.d();

	public QuestView(float originX, float originY, float w, float h, Army quest, QuestScreen screen) {
		super(originX, originY, w, h);
		this.quest = quest;
		this.screen = screen;

		// The first argument is the square root of the area: for 448 x 352 that is sqrt(157696),
		// about 397.
		flashEffect = BlobFactory.createBlob((int) Math.sqrt(w * h), 20, 2, 0.1f, w, h, false);
	}

	/**
	 * Returns null when the produce has no animation; nothing is cached then, so the lookup
	 * repeats on every call. The three getters below work the same way.
	 */
	private AnimationState getProduceAnimation(Produce artifact) {
		AnimationState state = artifactAnimations.get(artifact);
		if (state == null) {
			Animation anim = artifact.getAnimation1a();
			if (anim != null) {
				state = anim.createState();
				artifactAnimations.put(artifact, state);
			}
		}
		return state;
	}

	private AnimationState getItemImage(Upgrade item) {
		AnimationState state = itemAnimations.get(item);
		if (state == null) {
			Animation anim = item.getAnimation();
			if (anim != null) {
				state = anim.createState();
				itemAnimations.put(item, state);
			}
		}
		return state;
	}

	private AnimationState getSeedImage(Need seed) {
		AnimationState state = seedAnimations.get(seed);
		if (state == null) {
			Animation anim = seed.getAnimation2();
			if (anim != null) {
				state = anim.createState();
				seedAnimations.put(seed, state);
			}
		}
		return state;
	}

	private AnimationState getResourceImage(Resource resource) {
		AnimationState state = resourceAnimations.get(resource);
		if (state == null) {
			Animation anim = resource.getAnimation();
			if (anim != null) {
				state = anim.createState();
				resourceAnimations.put(resource, state);
			}
		}
		return state;
	}

	/**
	 * Splits the inner width (width minus 64) into equal columns and centres a 96-wide gem in
	 * each. With width 448 and 2 slots each column is 192, the first gem sits at x + 32 + 48 = x +
	 * 80 and the second at x + 272.
	 */
	private void drawSlots(a_2 batch, int slots) {
		slotTint.L = flashTimer.getRatio();
		batch.a(slotTint);

		float width = 96;
		float pen = getX() + 32 + ((getWidth() - 64) / slots - width) / 2;
		for (int i = 0; i < slots; i++) {
			UiAssets.getInstance().gemTexture.draw(batch, pen, getY() + (getHeight() - 96) / 2, 96, 96);
			pen += (getWidth() - 64) / slots;
		}
		// Restores the batch colour so later draws are not faded by the slot tint.
		batch.a(Color.c);
	}

	/**
	 * One shared 192-square effect, made on first use, serves whichever central image is drawn;
	 * update advances it only once it exists.
	 */
	private void drawAnimation(a_2 batch, AnimationState state) {
		if (state != null) {
			if (effects == null) {
				effects = BlobFactory.createBlob(256, 20, 2, 0.1f, 192, 192, false);
			}

			l spriteBatch = (l) batch;
			float w = getWidth();
			float h = getHeight();
			Frame artifactFrame = state.getFrame();
			float artifactWidth = 192;
			float artifactHeight = 192;
			float artifactX = getX() + (w - artifactWidth) / 2;
			float artifactY = getY() + (h - artifactHeight) / 2;
			SpriteDrawer.drawStat(spriteBatch, artifactFrame, artifactX, artifactY, artifactWidth, artifactHeight, effects, Color.g);
		}
	}

	private void drawArtifact(a_2 batch, Produce artifact) {
		drawAnimation(batch, getProduceAnimation(artifact));
	}

	private void drawItem(a_2 batch, Upgrade item) {
		drawAnimation(batch, getItemImage(item));
	}

	private void drawResource(a_2 batch, Resource resource) {
		drawAnimation(batch, getResourceImage(resource));
	}

	/**
	 * Row i sits at y + height - 32 - (i + 1) * 96; with height 352, row 0 is at y + 224 and row 1
	 * at y + 128. The first pass creates each row's effect and timer before anything else reads
	 * them. The second pass looks effects up without a null check, so it depends on that.
	 */
	private void drawResources(a_2 batch) {
		int index = 0;
		for (Resource resource : quest.resources) {
			BlobFactory.Blob effect = resourceEffects.get(index);
			if (effect == null) {
				effect = BlobFactory.createBlob(256, 20, 2, 0.1f, 96, 96, false);
				resourceEffects.put(index, effect);
				BoundedValue timer = new BoundedValue(2.0f);
				resourceTimers.put(index, timer);
			}
			
			AnimationState state = getResourceImage(resource);
			if (state != null) {
				Frame frame = state.getFrame();
				SpriteDrawer.drawStat((l) batch, frame, getX() + 32, getY() + getHeight() - 32 - (index + 1) * 96, 96, 96, effect, Color.g);
			}
			
			state = getSeedImage(resource.getNeed());
			if (state != null) {
				// The need image waits until the row's effect has a finalResult, then fades in
				// with that row's timer, 288 to the right of the row start.
				if (effect.finalResult != null) {
					batch.a(1, 1, 1, resourceTimers.get(index).getRatio());
					state.draw(batch, 288 + (getX() + 32), getY() + getHeight() - 32 - (index + 1) * 96, 96, 96);
					batch.a(Color.c);
				}
			}

			index++;
		}
		
		index = 0;
		for (Resource resource : quest.resources) {
			BlobFactory.Blob effect = resourceEffects.get(index);
			if (effect.finalResult != null) {
				BoundedValue timer = resourceTimers.get(index);
				resourceTint.L = timer.getRatio();
				TextDrawer.drawText(batch, 24, resourceTint, true, resource.getLocalizedName(), getX() + 32 + 96, getY() + getHeight() - 32 - (index + 1) * 96, 192, 96);
			}
			
			index++;
		}
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		
		// Nothing advances while the panel is still sliding; everything waits until transition is
		// exactly 1.
		if (screen.transition == 1.0f) {
			flashEffect.expand(true, delta, 0.1f);
			if (flashEffect.finalResult != null) {
				for (Map.Entry<Integer, BlobFactory.Blob> entry : resourceEffects.entrySet()) {
					int index = entry.getKey();
					BlobFactory.Blob effect = entry.getValue();
					effect.expand(true, delta, 0.1f);
					
					BoundedValue timer = resourceTimers.get(index);
					timer.add(delta);
					
					// The row just expanded is still growing, so later rows stay frozen this
					// frame; each row starts only after all earlier rows have finished.
					if (effect.finalResult == null) {
						break;
					}
				}
				
				// These caches are filled in draw, so only images that have already been drawn get
				// animated.
				for (Map.Entry<Resource, AnimationState> entry : resourceAnimations.entrySet()) {
					AnimationState animationState = entry.getValue();
					animationState.update(delta);
				}
				for (Map.Entry<Need, AnimationState> entry : seedAnimations.entrySet()) {
					AnimationState animationState = entry.getValue();
					animationState.update(delta);
				}
				for (Map.Entry<Produce, AnimationState> entry : artifactAnimations.entrySet()) {
					AnimationState animationState = entry.getValue();
					animationState.update(delta);
				}
				for (Map.Entry<Upgrade, AnimationState> entry : itemAnimations.entrySet()) {
					AnimationState animationState = entry.getValue();
					animationState.update(delta);
				}
				if (effects != null) {
					effects.expand(true, delta, 0.1f);
				}

				flashTimer.add(delta);
			}
		}
	}

	@Override
	public void drawBackground(a_2 batch) {
		SpriteDrawer.drawStatSprite((l) batch, InterfaceAssets.getInstance().boardBackground.getRegion(), getX(), getY(), getWidth(), getHeight(), flashEffect, Color.v);
	}

	@Override
	public void draw(a_2 batch) {
		super.draw(batch);

		// Non-special quests list resources as rows, while a special quest shows only its first
		// resource as one large central image.
		if (!quest.type.special && !quest.resources.isEmpty()) {
			drawResources(batch);
		}
		if (quest.extraCount > 0) {
			drawSlots(batch, quest.extraCount);
		}
		if (quest.type.special && !quest.resources.isEmpty()) {
			drawResource(batch, quest.resources.get(0));
		}
		// Seed quests must carry at least one produce, since the first is read without a check.
		if (quest.type.seed) {
			drawArtifact(batch, quest.produces.get(0));
		}
		if (!quest.upgrades.isEmpty()) {
			drawItem(batch, quest.upgrades.get(0));
		}

	}
}
