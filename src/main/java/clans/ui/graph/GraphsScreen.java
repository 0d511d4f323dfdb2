/*
 * Builds a sliding graphs panel with one GraphButton per GraphType, laid out two per row from the
 * top of the content area, and a GraphLegend filling the space to their right. The static
 * currentMode and graphEntries are shared by every instance. setMode copies the chosen mode's
 * graph placements into graphEntries, and reload reconfigures the graph types for a village stage
 * before reapplying the current mode. Drawing goes frame, scrollbar, legend, buttons, then icons
 * after ShaderManager.setRandom, then labels, and finally the remaining content.
 */
package clans.ui.graph;

import clans.assets.Config;
import clans.assets.ShaderManager;
import clans.data.UiString;
import clans.panel.SlidePanel;
import clans.village.VillageStage;

import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphsScreen extends SlidePanel {

    public static final Map<StrengthGraph, GraphPlacement> graphEntries = new HashMap<>();

    public static GraphType currentMode = GraphType.CONDITIONS;

    private List<GraphButton> buttons = new ArrayList<>();
    private GraphLegend modeToggle;

    public GraphsScreen() {
        placeBounds(0, 0, Config.virtualWidth - 32 * 2 - 16, 720);
        setTitle(UiString.WINDOW_GRAPHS.getText());

        int buttonWidth = 160;
        int buttonHeight = 96;
        int i = 0;

        // Type i goes to column i % 2 and row i / 2, with rows counted down from the top; the
        // third type (i = 2) sits at x = 32, y = content height - 32 - 96 - 96.
        for(GraphType graphType : GraphType.values()) {
            int x = i % 2;
            int y = i / 2;

            GraphButton button = new GraphButton(this,
                    32 + x * buttonWidth,
                    getContentHeight() - 32 - buttonHeight - y * buttonHeight,
                    buttonWidth, buttonHeight,
                    graphType);

            content.c(button);
            buttons.add(button);

            i += 1;
        }

        modeToggle = new GraphLegend(this,
                32 + buttonWidth * 2 + 16,
                32,
                getContentWidth() - 32 * 2 - buttonWidth * 2 - 16,
                getContentHeight() - 32 * 2);
        content.c(modeToggle);
    }

    public static void setMode(GraphType mode) {
        currentMode = mode;
        // Clearing first means placements from the previous mode never remain when the new mode
        // has fewer graphs.
        graphEntries.clear();
        for (Map.Entry<StrengthGraph, GraphPlacement> entry : currentMode.graphs.entrySet()) {
            graphEntries.put(entry.getKey(), entry.getValue());
        }
    }

    public static void reload(VillageStage stage) {
        GraphType.configureGraphs(stage);
        setMode(GraphsScreen.currentMode);
    }

    @Override
    public void i(a_2 batch, float parentAlpha) {
        content.drawFrame(batch);
        batch.f();

        // When the content is outside the view, only the frame has been drawn and nothing else is.
        if (content.isOutsideView(batch)) {
            return;
        }

        content.drawPanelScrollbar(batch);

        modeToggle.i(batch, parentAlpha);

        for (GraphButton button : buttons) {
            button.draw(batch);
        }

        ShaderManager.getInstance().setRandom(com.badlogic.gdx.graphics.Color.c, batch);

        for (GraphButton button : buttons) {
            button.drawIcon(batch);
        }
        for (GraphButton button : buttons) {
            button.drawLabel(batch);
        }

        content.draw(batch, parentAlpha);

        content.endClipIfVisible(batch);
    }
}
