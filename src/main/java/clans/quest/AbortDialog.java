/*
 * Builds the confirmation panel for aborting a quest, with a 32-unit margin. The abort button is
 * centred at the bottom, e.g. width 320 gives contentWidth 256 and buttonX 32 + 32 = 64, and the
 * message fills the space above it.
 */
package clans.quest;

import clans.panel.SlidePanel;

public class AbortDialog extends SlidePanel {
    private static float buttonWidth = 192;
    private static float buttonHeight = 96;

    public AbortDialog(Army army, float x, float y, float width, float height) {
        placeBounds(x, y, width, height);

        float contentWidth = width - 64;
        float buttonX = 32 + (contentWidth - buttonWidth) / 2;
        AbortButton abortButton = new AbortButton(army, buttonX, 32, buttonWidth, buttonHeight);
        AbortMessage abortMessage = new AbortMessage(army, 32, 32 + buttonHeight + 16, contentWidth, height - 64 - buttonHeight - 16);

        content.c(abortButton);
        content.c(abortMessage);
    }
}
