package clans.ui.cost;

import app.animation.Animation;
import app.animation.AnimationState;
import app.ui.SafeInputListener;

import clans.ClansGame;
import clans.SpriteDrawer;
import clans.assets.InterfaceAssets;
import clans.assets.TextDrawer;
import clans.biome.Landscape2;
import clans.biome.Resource;
import clans.biome.ResourceType;
import clans.village.Tile2;
import clans.village.TileAction;
import clans.village.Villager;
import clans.widget.Button;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Button for one recipe on a tile. Tapping it assigns the selected villager to that recipe.
 */
public class CostSlot extends Button {
    
    private Landscape2 recipe;
    private Map<Resource, AnimationState> animations = new HashMap<Resource, AnimationState>();
    private Tile2 state;

    public CostSlot(Tile2 state, Landscape2 recipe, float x, float y, float width, float height) {
        super(x, y, width, height);
        this.state = state;
        this.recipe = recipe;
        final CostSlot self = this;
        this.addListener(new SafeInputListener() {
            @Override
            public void onTouchDragged(f event, float x, float y, int pointer, int arg) {
                // A villager must be selected or this throws. The job is assigned first, then the
                // selection and action are cleared, the top window is closed, and both maps are
                // refreshed to show the new job.
                Villager t = ClansGame.getInstance().getMediumMap().eventLog.selectedVillager;
                t.assignJob(self.state, self.recipe, true);
                t.atWork = false;
                ClansGame.getInstance().getMediumMap().eventLog.selectedVillager = null;
                ClansGame.getInstance().getMediumMap().eventLog.mode = TileAction.NORMAL;
                ClansGame.getInstance().getSmallMap().getWindows().closeTop();
                ClansGame.getInstance().getMediumMap().resume();
                ClansGame.getInstance().getSmallMap().refresh();
            }
        });        
    }
    
    /**
     * Same per-resource cache as in ItemSlot, but built from getAnimation. Resources without an
     * animation are retried on each call.
     */
    private AnimationState loadAnimation(Resource key) {
        AnimationState c = animations.get(key);
        if (c == null) {
            Animation a = key.getAnimation();
            if (a != null) {
                c = a.createState();
                animations.put(key, c);
            }
        }
        return c;
    }
    
    @Override
    public void drawBackground(a_2 batch) {
		SpriteDrawer.drawBorderFrame(batch, InterfaceAssets.getInstance().boardBackground.getRegion(), 0, getX(), getY(), getWidth(), getHeight());
    }
    
    @Override
    public void act(float dt) {
        super.act(dt);
        for (Map.Entry<Resource, AnimationState> e : animations.entrySet()) {
            e.getValue().update(dt);
        }
    }

    @Override
    public void drawContent(a_2 batch) {
 		// Sizes are written for a 512 px wide slot and scaled from there. A 192 px slot gives
 		// 0.375, so 48 pt text becomes 18.
 		float in = getWidth() * 1f / 512f;

        float cd = 0.5f;
        float pd = 0.5f;
        // without an ingredient line the name takes the upper two thirds
        if (recipe.getIngredients().isEmpty()) {
            cd = 0.66666667f;
            pd = 0.33333334f;
        }
        
        TextDrawer.drawText(batch, 48f * in, Color.b, false, recipe.getLocalizedName(), getX(), getY() + getHeight() * pd, getWidth(), getHeight() * cd);

        // With ingredients, the name fills the upper half and this list fills the lower half.
        if (!recipe.getIngredients().isEmpty()) {
            StringBuilder b = new StringBuilder();
            b.append("(");
            boolean first = true;
            // Ingredient names are joined in key-set order, giving for example "(A + B)".
            for (ResourceType r : recipe.getIngredients().keySet()) {
                if (!first) {
                    b.append(" + ");
                }
                b.append(r.getName());
                first = false;
            }
            b.append(")");
            TextDrawer.drawText(batch, 36f * in, Color.b, false, b.toString(), getX(), getY(), getWidth(), getHeight() / 2f);
        }


        // Product icons are square with side width*96/512 and are centred horizontally. A 192 px
        // slot gives 36 px icons, and three of them start at x offset 42. They are centred
        // vertically on the boundary between the name and ingredient areas.
        float dx = getWidth() * 96f / 512f;
        Set<Resource> captions = recipe.getProbabilityKeys(state.getTileKind().getBaseProductionTime(recipe));
        int i = 0;
        float zx = (getWidth() - dx * captions.size()) / 2f;
        for (Resource s : captions) {
            AnimationState as = loadAnimation(s);
            if (as != null) {
                as.draw(batch, getX() + zx + i * dx, getY() + getHeight() * pd - dx / 2f, dx, dx);
            }
            // Counted even when no animation exists, so the other icons keep their positions.
            i = i + 1;
        }
    }
}
