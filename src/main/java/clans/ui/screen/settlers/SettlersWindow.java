/*
 * Lays out a scrolling table with one 180-unit row per village settler, under four header tiles.
 * On every frame, act calls initialize, which rebuilds all row widgets only when the villager set
 * differs from the stored settlers list. The eight widget lists run parallel to settlers, so index
 * i in each belongs to the same row, and onScrolled moves them by scrollOffset with the same
 * per-column offsets used at creation. draw paints the header tiles in one clipped pass, then the
 * row content in layers across all rows.
 */
package clans.ui.screen.settlers;

import clans.ClansGame;
import clans.village.ItemStock;
import clans.village.Villager;
import clans.data.UiString;
import clans.ui.action.ActionButton;
import clans.city.panel.ItemGridPanel;
import clans.city.panel.MemberStatusPanel;
import clans.city.panel.TaskQueuePanel;
import clans.city.panel.WorkplacePanel;
import clans.ui.resource.GridCell;
import clans.h.c.tile.TileWindow;
import clans.widget.Button;
import clans.panel.SlidePanel;

import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.math.j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlersWindow
extends SlidePanel {
    /**
     * Parallel per-row widget lists: entry i of each was made for the settler at index i of
     * settlers, and onScrolled relies on that index to place it in row i.
     */
    List<ActionButton> productSlots = new ArrayList<ActionButton>();
    List<TaskQueuePanel> buildingSlots = new ArrayList<TaskQueuePanel>();
    List<WorkplacePanel> storageSlots = new ArrayList<WorkplacePanel>();
    List<ItemGridPanel> workerSlots = new ArrayList<ItemGridPanel>();
    List<NeedsPanel> needsPanels = new ArrayList<NeedsPanel>();
    List<ResourceNeedPanel> resourcePanels = new ArrayList<ResourceNeedPanel>();
    List<AutoWorkButton> autoWorkButtons = new ArrayList<AutoWorkButton>();
    List<WeaponButton> weaponButtons = new ArrayList<WeaponButton>();
    List<TileWindow> headerButtons = new ArrayList<TileWindow>();
    /**
     * Settlers in display order, compared with the manager's villagers to decide whether the rows
     * must be rebuilt.
     */
    List<Villager> settlers = new ArrayList<Villager>();

    public SettlersWindow() {
        // Width 1066 covers the last column, which ends at 842 + 192 = 1034, plus a margin; height
        // is 720.
        this.placeBounds(0.0f, 0.0f, 1024.0f + 32.0f + 10.0f, 704.0f + 16.0f);
        this.setTitle(UiString.WINDOW_SETTLERS.getText());
        // Header tiles sit at the same x as the columns below them (302, 482, 662, 842), and their
        // y matches the top of row 0.
        TileWindow homeButton = new TileWindow(302.0f, this.getContentHeight() - 32.0f - 64.0f, 180.0f, 64.0f, UiString.PEOPLE_WINDOW_HOME.getText());
        this.content.addActor(homeButton);
        TileWindow workButton = new TileWindow(482.0f, this.getContentHeight() - 32.0f - 64.0f, 180.0f, 64.0f, UiString.PEOPLE_WINDOW_WORK.getText());
        this.content.addActor(workButton);
        TileWindow needsButton = new TileWindow(662.0f, this.getContentHeight() - 32.0f - 64.0f, 180.0f, 64.0f, UiString.PEOPLE_WINDOW_NEEDS.getText());
        this.content.addActor(needsButton);
        TileWindow resButton = new TileWindow(842.0f, this.getContentHeight() - 32.0f - 64.0f, 192.0f, 64.0f, UiString.PEOPLE_WINDOW_RESOURCES.getText());
        this.content.addActor(resButton);
        // This list only sets the order in which draw paints the tiles; they were already added to
        // content above.
        this.headerButtons.add(needsButton);
        this.headerButtons.add(homeButton);
        this.headerButtons.add(workButton);
        this.headerButtons.add(resButton);
        this.initialize();
        this.enableDrag();
    }

    /**
     * Top edge of row idx; each row is 180 tall. With a content height of 700, row 0 starts at 604
     * and row 1 at 424. Widgets then subtract their own height (180, 90 or 60) and add
     * scrollOffset.
     */
    private float rowY(int idx) {
        return this.getContentHeight() - 64.0f - 32.0f - idx * 180.0f;
    }

    // Rebuilds the rows only when the set of settlers has changed
    private void initialize() {
        ArrayList<Villager> newSettlers = new ArrayList<Villager>();
        newSettlers.addAll(ClansGame.getInstance().getMediumMap().getVillagerManager().getVillagers());
        // Skips the rebuild when the counts match and every current villager is already stored, so
        // a mere reorder of the manager's list moves no row.
        if (this.settlers.containsAll(newSettlers) && this.settlers.size() == newSettlers.size()) {
            return;
        }
        // Saved settlers sort first; within each group, lower productivity comes first. For
        // example, unsaved settlers with productivity 0.7 and 0.3 end up as 0.3 then 0.7, both
        // after any saved settler.
        Collections.sort(newSettlers, new Comparator(){

            public int compareVillagers(Villager v1, Villager v2) {
                if (v1.getNeeds().saved && !v2.getNeeds().saved) {
                    return -1;
                }
                if (v2.getNeeds().saved && !v1.getNeeds().saved) {
                    return 1;
                }
                return Float.valueOf(v1.getNeeds().productivity()).compareTo(Float.valueOf(v2.getNeeds().productivity()));
            }

            // Raw Comparator bridge: both arguments are cast to Villager, so the list must hold
            // only villagers.
            @Override
            public int compare(Object v1, Object v2) {
                return this.compareVillagers((Villager)v1, (Villager)v2);
            }
        });
        this.settlers = newSettlers;
        // Every old widget is removed from its parent before the lists drop it, and a new widget is then
        // created for each settler.
        for (ActionButton slot : this.productSlots) {
            slot.A();
        }
        for (TaskQueuePanel slot : this.buildingSlots) {
            slot.A();
        }
        for (WorkplacePanel slot : this.storageSlots) {
            slot.A();
        }
        for (ItemGridPanel slot : this.workerSlots) {
            slot.A();
        }
        for (NeedsPanel slot : this.needsPanels) {
            slot.A();
        }
        for (ResourceNeedPanel slot : this.resourcePanels) {
            slot.A();
        }
        for (AutoWorkButton slot : this.autoWorkButtons) {
            slot.A();
        }
        for (WeaponButton slot : this.weaponButtons) {
            slot.A();
        }
        this.productSlots.clear();
        this.buildingSlots.clear();
        this.storageSlots.clear();
        this.workerSlots.clear();
        this.needsPanels.clear();
        this.resourcePanels.clear();
        this.autoWorkButtons.clear();
        this.weaponButtons.clear();
        // rowIdx gives each settler the row that matches its sorted position.
        int rowIdx = 0;
        for (Villager settler : newSettlers) {
            // Same value as rowY(rowIdx), written inline. onScrolled recomputes positions through
            // rowY, so the two formulas must stay equal.
            float y = this.getContentHeight() - 32.0f - 64.0f - rowIdx * 180.0f;
            ActionButton actionButton = new ActionButton(settler, 32.0f, this.scrollOffset + y + -180.0f, 180.0f, 180.0f);
            this.content.addActor(actionButton);
            this.productSlots.add(actionButton);
            // Auto-work and weapon buttons share the 90-wide column at x 212: auto-work fills the
            // lower half of the row (y - 180 to y - 90) and the weapon button the upper half (y -
            // 90 to y).
            AutoWorkButton autoWork = new AutoWorkButton(settler, 212.0f, this.scrollOffset + y + -180.0f, 90.0f, 90.0f);
            this.content.addActor(autoWork);
            this.autoWorkButtons.add(autoWork);
            WeaponButton weaponButton = new WeaponButton(settler, 212.0f, this.scrollOffset + y + -90.0f, 90.0f, 90.0f);
            this.content.addActor(weaponButton);
            this.weaponButtons.add(weaponButton);
            TaskQueuePanel buildingSlot = new TaskQueuePanel(settler, 302.0f, this.scrollOffset + y + -180.0f, 180.0f, 180.0f);
            this.content.addActor(buildingSlot);
            this.buildingSlots.add(buildingSlot);
            WorkplacePanel storageSlot = new WorkplacePanel(settler, 482.0f, this.scrollOffset + y + -180.0f, 180.0f, 180.0f);
            this.content.addActor(storageSlot);
            this.storageSlots.add(storageSlot);
            ItemGridPanel workSlot = new ItemGridPanel(settler, 662.0f, this.scrollOffset + y + -180.0f, 180.0f, 180.0f);
            this.content.addActor(workSlot);
            this.workerSlots.add(workSlot);
            // The needs strip takes the top 60 units of the last column, and the resource panel
            // below it takes the remaining 120, together filling the row's 180.
            NeedsPanel needsSlot = new NeedsPanel(new ItemStock[]{settler.getNeeds().shortTermNeeds, settler.getNeeds().mediumNeeds, settler.getNeeds().longNeeds}, 842.0f, this.scrollOffset + y + -60.0f, 192.0f, 60.0f);
            this.content.addActor(needsSlot);
            this.needsPanels.add(needsSlot);
            ResourceNeedPanel resourceSlot = new ResourceNeedPanel(settler, 842.0f, this.scrollOffset + y + -180.0f, 192.0f, 120.0f);
            this.content.addActor(resourceSlot);
            this.resourcePanels.add(resourceSlot);
            ++rowIdx;
        }
    }

    @Override
    public void act(float delta) {
        // Checking the villager set every frame keeps the rows in step with the manager's list;
        // the rebuild itself is skipped while the set is unchanged.
        this.initialize();
        super.act(delta);
    }

    @Override
    public j getContentArea() {
        // Inset by 32 on the left and bottom and by 64 in total off the width. The extra 64 off
        // the height ends the area at content y + content height - 96, the lower edge of the
        // header tiles.
        return new j(this.content.getX() + 32.0f, this.content.getY() + 32.0f, this.content.getWidth() - 64.0f, this.content.getHeight() - 64.0f - 64.0f);
    }

    @Override
    public float getMaxScroll() {
        // One row height per villager, so 5 villagers give 900. The manager's list is counted
        // directly rather than the stored settlers.
        return ClansGame.getInstance().getMediumMap().getVillagerManager().getVillagers().size() * 180.0f;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // The first pass draws the header tiles, all backgrounds before any labels. When
        // drawContentClipped returns true, the whole draw stops there.
        this.content.drawShadow(batch);
        this.content.drawBackground(batch);
        if (this.content.drawContentClipped(batch)) {
            return;
        }
        this.content.drawPanelScrollbar(batch);
        for (TileWindow tile : this.headerButtons) {
            tile.drawBackground(batch);
        }
        for (TileWindow tile : this.headerButtons) {
            tile.drawLabel(batch);
        }
        this.content.endClip(batch);
        batch.f();
        if (this.content.drawContentClipped(batch)) {
            return;
        }
        // In the second pass, each kind of element is drawn for every visible row before the next
        // kind starts. Later layers (buttons, grids, item icons, overflow counts) therefore sit
        // above earlier ones across the whole table.
        this.content.drawPanelScrollbar(batch);
        for (ActionButton slot : this.productSlots) {
            if (!Button.isVisible(slot)) continue;
            MemberStatusPanel.drawMember(batch, slot.target, slot);
        }
        for (ActionButton slot : this.productSlots) {
            if (!Button.isVisible(slot)) continue;
            MemberStatusPanel.drawBadge(batch, slot.target, slot);
        }
        for (ActionButton slot : this.productSlots) {
            if (!Button.isVisible(slot)) continue;
            MemberStatusPanel.drawBars((com.badlogic.gdx.graphics.g2d.l)batch, slot.target, slot);
        }
        for (ActionButton slot : this.productSlots) {
            // Mood bars are skipped for saved settlers.
            if (!Button.isVisible(slot) || slot.target.getNeeds().saved) continue;
            MemberStatusPanel.drawMoodBars((com.badlogic.gdx.graphics.g2d.l)batch, slot.target, slot, null);
        }
        for (ActionButton slot : this.productSlots) {
            MemberStatusPanel.drawMemberFull(batch, slot.target, slot);
        }
        for (AutoWorkButton button : this.autoWorkButtons) {
            if (!Button.isVisible(button)) continue;
            button.draw(batch, 1.0f);
        }
        for (WeaponButton button : this.weaponButtons) {
            if (!Button.isVisible(button)) continue;
            button.draw(batch, 1.0f);
        }
        for (TaskQueuePanel slot : this.buildingSlots) {
            if (!Button.isVisible(slot)) continue;
            slot.drawBackground(batch);
        }
        for (WorkplacePanel slot : this.storageSlots) {
            if (!Button.isVisible(slot)) continue;
            slot.drawBackground(batch);
        }
        for (ItemGridPanel slot : this.workerSlots) {
            if (!Button.isVisible(slot)) continue;
            slot.drawBackground(batch);
        }
        for (NeedsPanel panel : this.needsPanels) {
            if (!Button.isVisible(panel)) continue;
            panel.drawBackground(batch);
        }
        for (ResourceNeedPanel panel : this.resourcePanels) {
            if (!Button.isVisible(panel)) continue;
            panel.drawBackground(batch);
        }
        for (ItemGridPanel slot : this.workerSlots) {
            if (!Button.isVisible(slot)) continue;
            slot.drawEmptySlots(batch);
        }
        for (TaskQueuePanel slot : this.buildingSlots) {
            if (!Button.isVisible(slot)) continue;
            slot.draw(batch);
        }
        for (WorkplacePanel slot : this.storageSlots) {
            if (!Button.isVisible(slot)) continue;
            slot.draw(batch);
        }
        // Item icons from the needs, resource and worker-grid panels of visible rows are gathered
        // into one list before any of them is drawn.
        ArrayList<GridCell> allCells = new ArrayList<GridCell>();
        for (NeedsPanel panel : this.needsPanels) {
            if (!Button.isVisible(panel)) continue;
            allCells.addAll(panel.buildCells());
        }
        for (ResourceNeedPanel panel : this.resourcePanels) {
            if (!Button.isVisible(panel)) continue;
            allCells.addAll(panel.buildCells());
        }
        for (ItemGridPanel slot : this.workerSlots) {
            if (!Button.isVisible(slot)) continue;
            allCells.addAll(slot.getSlotItems());
        }
        // Group the cells by texture so that each texture is drawn in one run
        Map<m, List<GridCell>> batchMap = new HashMap<m, List<GridCell>>();
        for (GridCell cell : allCells) {
            // Cells with no texture are left out of the groups.
            if (cell.texture == null) continue;
            m page = cell.texture.getFrame().getRegion().k();
            List<GridCell> list = batchMap.get(page);
            if (list == null) {
                list = new ArrayList<GridCell>();
                batchMap.put(page, list);
            }
            list.add(cell);
        }
        // HashMap iteration order is unspecified, so which group is drawn first can vary; cells
        // within a group keep the order they were gathered in.
        for (List<GridCell> cells : batchMap.values()) {
            for (GridCell cell : cells) {
                if (cell.texture == null) continue;
                cell.texture.draw(batch, cell.x, cell.y, cell.width, cell.height);
            }
        }
        // Overflow counts come after every icon so they sit on top of them.
        for (NeedsPanel panel : this.needsPanels) {
            panel.drawOverflowCount(batch);
        }
        for (ResourceNeedPanel panel : this.resourcePanels) {
            panel.drawOverflowCount(batch);
        }
        // The border and scrollbar are drawn after the clip ends.
        this.content.endClip(batch);
        this.content.drawBorder(batch);
        this.content.drawScrollbar(batch);
    }

    @Override
    protected void onScrolled() {
        // Each column reuses the vertical offset it got in initialize: -180 for most, -90 for
        // weapon buttons, -60 for needs panels. With scrollOffset 180, row 1's widgets land where
        // row 0's were at offset 0.
        int idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.productSlots) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -180.0f);
            ++idx;
        }
        idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.autoWorkButtons) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -180.0f);
            ++idx;
        }
        idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.weaponButtons) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -90.0f);
            ++idx;
        }
        idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.buildingSlots) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -180.0f);
            ++idx;
        }
        idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.storageSlots) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -180.0f);
            ++idx;
        }
        idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.workerSlots) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -180.0f);
            ++idx;
        }
        idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.needsPanels) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -60.0f);
            ++idx;
        }
        idx = 0;
        for (com.badlogic.gdx.f.a.b_2 comp : this.resourcePanels) {
            float y = this.rowY(idx);
            comp.d(this.scrollOffset + y + -180.0f);
            ++idx;
        }
    }
}
