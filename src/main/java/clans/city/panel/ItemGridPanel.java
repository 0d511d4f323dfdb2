/*
 * Shows one slot per Need value in a four-column grid. Each slot draws the animation of the
 * resource currently assigned to that need, or the need's own icon at low opacity when nothing is
 * assigned. act() keeps three per-need maps in step with the villager's assignments and advances
 * their animations. draw(), drawEmptySlots() and getSlotItems() only read those maps, so no slot
 * appears until act() has run once. A slot's position comes from its need's place in
 * Need.values().
 */
package clans.city.panel;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.biome.Need;
import clans.biome.Resource;
import clans.ui.resource.GridCell;
import clans.village.CountdownEntry;
import clans.village.Villager;
import clans.widget.Actor;
import clans.widget.Button;

import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemGridPanel extends Actor {
    private float slotSize = 32;
    /**
     * Holds the last resource seen per need; act() compares it by identity to detect a new
     * assignment.
     */
    private Map<Need, Resource> slotMeshes = new HashMap<>();
    private Map<Need, AnimationState> slotAnimations = new HashMap<>();
    /**
     * Holds the need icon states, created once per need and never removed.
     */
    private Map<Need, AnimationState> fallbackAnimations = new HashMap<>();
    private Villager member;
    private float gridX;
    private float gridY;

    public ItemGridPanel(Villager member, float x, float y, float width, float height) {
        super(x,y,width,height, "");
        this.a(x,y,width,height);
        // With width 180 the slot is 40 and four columns take 160, so gridX = (180 - 160) / 2 = 10
        // leaves equal margins. gridY does the same for height, which centres the block only while
        // there are at most sixteen needs.
        slotSize = width / 4.5f;
        this.member = member;
        gridX = (width - slotSize * 4) / 2f;
        gridY = (height - slotSize * 4) / 2f;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        for (Need need : Need.values()) {
            CountdownEntry car = member.getNeeds().assignments.get(need);
            Resource meshToShow = car != null ? car.getUnit() : null;
            Resource last = slotMeshes.get(need);

            // Clearing the remembered resource here means an assignment that comes back later
            // counts as changed and gets a fresh animation state.
            if (meshToShow == null) {
                slotAnimations.put(need, null);
                slotMeshes.put(need, null);
            } else if (meshToShow != last) {
                Animation anim = meshToShow.getAnimation();
                if (anim != null) {
                    final AnimationState sprite = anim.createState();
                    slotAnimations.put(need, sprite);
                } else {
                    slotAnimations.put(need, null);
                }

                slotMeshes.put(need, meshToShow);
            } else {
                final AnimationState item = slotAnimations.get(need);
                if (item != null) item.update(delta);
            }

            // Fallback states are advanced even while the slot is filled, so the icon is already
            // moving when the slot empties.
            AnimationState fbMesh = fallbackAnimations.get(need);
            if (fbMesh == null) {
                Animation fb = need.getAnimation2();
                if (fb != null) {
                    fbMesh = fb.createState();
                    fallbackAnimations.put(need, fbMesh);
                }
            }
            if (fbMesh != null) fbMesh.update(delta);
        }
    }

    @Override
    public boolean isEnabled() {
        if (!super.isEnabled()) return false;
        return Button.isVisible(this);
    }

    /**
     * Returns cells only for filled slots, at the same positions draw() uses. Empty needs are
     * skipped, so list positions do not match Need order.
     */
    public List<GridCell> getSlotItems() {
        List<GridCell> items = new ArrayList<>();

        Need[] values = Need.values();
        int index = 0;
        for (Need need : values) {
            final CountdownEntry car = member.getNeeds().assignments.get(need);

            // The column is index % 4 and the row is index / 4. With a slot of 40, the sixth need
            // (index 5) lands at 40, 40.
            float marginX = index % 4 * slotSize;
            float marginY = index / 4 * slotSize;

            AnimationState mesh = slotAnimations.get(need);
            if (mesh != null) items.add(new GridCell(
                    mesh,
                    G() + gridX + marginX, H() + gridY + marginY,
                    slotSize, slotSize));

            index++;
        }

        return items;
    }

    @Override
    public void draw(a_2 bg) {
        Need[] values = Need.values();
        int index = 0;
        for (Need need : values) {
            final CountdownEntry car = member.getNeeds().assignments.get(need);

            float marginX = index % 4 * slotSize;
            float marginY = index / 4 * slotSize;

            AnimationState mesh = slotAnimations.get(need);

            if (mesh != null) {
                mesh.draw(bg, G() + gridX + marginX, H() + gridY + marginY,
                    slotSize, slotSize);
            } else {
                // Empty slot: show the need's own icon translucent
                final AnimationState animationState = fallbackAnimations.get(need);
                if (animationState != null) {
                    bg.a(1,1,1,0.25f);
                    animationState.draw(bg, G() + gridX + marginX, H()+gridY+marginY,
                            slotSize, slotSize);
                    bg.a(1, 1, 1, 1);
                }
            }

            index++;
        }
    }

    /**
     * Draws only the translucent fallback icons of empty slots and leaves filled slots untouched.
     */
    public void drawEmptySlots(a_2 bg) {
        Need[] values = Need.values();
        int index = 0;
        for (Need need : values) {
            final CountdownEntry car = member.getNeeds().assignments.get(need);

            float marginX = index % 4 * slotSize;
            float marginY = index / 4 * slotSize;

            AnimationState mesh = slotAnimations.get(need);
            if (mesh == null) {
                final AnimationState fbMesh = fallbackAnimations.get(need);
                if (fbMesh != null) {
                    bg.a(1,1,1, 0.25f);
                    fbMesh.draw(bg,G()+gridX+marginX,H()+gridY+marginY,
                            slotSize,slotSize);
                    bg.a(1, 1, 1, 1);
                }
            }

            index++;
        }
    }
}
