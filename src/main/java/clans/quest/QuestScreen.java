/*
 * Builds a sliding quest panel whose height grows with the number of quest entries, stacking a
 * list view, an info blob and an attack button, and turns the medium map's quest overlay back on
 * once closing starts.
 */
package clans.quest;

import clans.ClansGame;
import clans.panel.SlidePanel;

public class QuestScreen extends SlidePanel {
	private Army quest;

	public QuestScreen(Army quest) {
		this.quest = quest;

		AttackButton encounter;
		QuestView questView;
		BlobActor infoView;
		
		int entries = initialize();
		
		float viewY = 32 + 48;
		float viewH = entries * 96 + 64;

		float infoH = 184;
		
		float encounterH = 96;

		// For 3 entries the view is 3 * 96 + 64 = 352 high, so h = 80 + 352 + 184 + 96 = 712 and
		// the panel starts at y = 800 - 712 = 88.
		float h = viewY + viewH + infoH + encounterH;
		
		placeBounds(0, 800 - h, 512, h);

		questView = new QuestView(32, 328, 448, viewH, quest, this);
		content.c(questView);

		infoView = new BlobActor(32, 144, 448, infoH, quest, this);
		content.c(infoView);
		
		encounter = new AttackButton(32, 32, 448, encounterH, quest);
		content.c(encounter);
	}

	private int initialize() {
		int entries = 0;
		entries += quest.resources.size();
		entries += quest.upgrades.size();
		entries += quest.produces.size();
		
		if (quest.type.special || quest.type.seed) {
			entries *= 2;
		}
		entries += quest.extraCount > 0 ? 1 : 0;
		
		return entries;
	}
	
	@Override
	public void startClose() {
		super.startClose();
		ClansGame.getInstance().mediumMap.questOverlay.enabled = true;
	}
}
