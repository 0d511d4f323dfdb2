/*
 * Draws one Need's tile in the needs window: a graph background chosen by the view mode, a row of
 * ranked resource icons in PRICE mode, and the need's animated icon near the top. The need's
 * animation is created in act; resource animations are created on first draw through
 * loadAnimation, and act advances every cached state each frame.
 */
package clans.ui.pricing;

import app.animation.Animation;
import app.animation.AnimationState;

import clans.ClansGame;
import clans.biome.Need;
import clans.biome.Resource;
import clans.ui.graph.StrengthGraph;
import clans.widget.Actor;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSlot extends Actor {

    private Need type;
    private ViewMode mode;
    private AnimationState animation;
    private Map<Resource, AnimationState> animationCache = new HashMap<Resource, AnimationState>();
    private List<Resource> items = new ArrayList<Resource>();

    public ItemSlot(float x, float y, float width, float height, Need type) {
        super(x, y, width, height, "");
        this.type = type;
        animation = null;
        // Collects every resource whose need is this slot's need, then shuffles them once.
        for (Resource r : Resource.values()) {
            if (r.getNeed() == this.type) {
                items.add(r);
            }
        }
        Collections.shuffle(items);
    }
    
    /**
     * Same lazy cache as elsewhere, but it uses the resource's second animation.
     */
    private AnimationState loadAnimation(Resource key) {
        AnimationState c = animationCache.get(key);
        if (c == null) {
            Animation a = key.getAnimation2();
            if (a != null) {
                c = a.createState();
                animationCache.put(key, c);
            }
        }
        return c;
    }
    
    @Override
    public void act(float dt) {
        super.act(dt);
        for (Map.Entry<Resource, AnimationState> e : animationCache.entrySet()) {
            e.getValue().update(dt);
        }
        // Retried each frame until the need yields an animation.
        if (animation == null) {
			Animation a = type.getAnimation2();
			if (a != null) {
				animation = a.createState();
			}
        }
		if (animation != null) {
			animation.update(dt);
		}        
    }
    
    public void setMode(ViewMode mode) {
        this.mode = mode;
    }
    
    /**
     * PRICE takes the need's price graph and VALUE its value graph; with no mode set or no graph
     * for the need, nothing is drawn. The graph is inset 4 pixels on each side.
     */
    public void drawValue(l batch) {
        StrengthGraph g = null;
        if (ViewMode.PRICE == mode) {
            Map<Need, StrengthGraph> m = ClansGame.getInstance().getMediumMap().soldierManager.needPriceGraphs;
            g = m.get(type);
        } else if (ViewMode.VALUE == mode) {
            Map<Need, StrengthGraph> m = ClansGame.getInstance().getMediumMap().soldierManager.needGraphs;
            g = m.get(type);
        }
        if (g != null) {
            g.draw(batch, getX() + 4f, getY() + 4f, getWidth() - 8f, getHeight() - 8f);
        }
    }

    @Override
    public void drawContent(a_2 batch) {
        // Later layers paint over earlier ones: graph, resource icons, need icon, overlay.
        drawValue((l) batch);
        drawItemIcons(batch);
        drawIcon(batch);
        drawOverlay(batch);
    }

    public void drawOverlay(a_2 batch) {
    }

    public void drawIcon(a_2 batch) {
		if (animation != null) {
			float cx = getX() + getWidth() / 2f;
			// A 64-pixel icon centred horizontally, with its centre 40 pixels below the top edge.
			float cy = getY() + getHeight() - 48f + 8f;
			batch.a(animation.getFrame().getRegion(), cx - 32f, cy - 32f, 64f, 64f);
		}
	}

    public void drawItemIcons(a_2 batch) {
        List<Resource> rs = null;
        if (ViewMode.PRICE == mode) {
            // Only PRICE mode shows icons, ranked by the raid manager's queue for this need.
            rs = ClansGame.getInstance().getMediumMap().raidManager.queuesByKind.get(type).frequencyRanking();
        }
        if (rs != null) {
            int j = 0;
            for (Resource r : rs) {
                AnimationState as = loadAnimation(r);
                if (as != null) {
                    // 32-pixel icons run left to right along the bottom edge, and a resource
                    // without an animation still uses a position.
                    as.draw(batch, getX() + j * 32, getY(), 32f, 32f);
                }
                j = j + 1;
            }
        }
    }
}
