/*
 * Builds a panel with two UnitScrollers, two strength widgets and an attack button. Every
 * villager, on the map or pending, starts unselected in the left scroller, and tapping a card
 * moves it across. addUnit is the one path for moving cards; after each move it pushes both
 * scrollers' contents to the button and the widgets. Subclasses give the right scroller's title
 * and set the target on the three children.
 */
package clans.battle;

import clans.ClansGame;
import clans.data.UiString;
import clans.village.Villager;
import clans.panel.SlidePanel;

public abstract class BattleDialog extends SlidePanel
{
	public static final com.badlogic.gdx.graphics.Color ATTACK_TINT = new com.badlogic.gdx.graphics.Color(1.0F, 0.8F, 0.8F, 1);
	public static final com.badlogic.gdx.graphics.Color DEFENSE_TINT = new com.badlogic.gdx.graphics.Color(0.8F, 1.0F, 0.8F, 1);

	private UnitScroller attackPanel;
	private UnitScroller defensePanel;
	protected DefenseWidget defenseWidget; //shows defense strength
	protected OddsWidget oddsWidget; //shows chance of victory/being better defense
	protected AttackButton attackButton; //initiates battle

	public BattleDialog(float x, float y, float width, float height)
	{
		placeBounds(x,y,width,height);

		attackPanel = new UnitScroller(UiString.BUTTON_STAY.getText(), 32, 320, 604, 424, ATTACK_TINT);
		// getActionLabel is called here, inside the superclass constructor, before any subclass
		// constructor body has run.
		defensePanel = new UnitScroller(getActionLabel(), 636, 320, 604, 424, DEFENSE_TINT);
		content.c(attackPanel);
		content.c(defensePanel);

		defenseWidget = new DefenseWidget(32, 176, 604, 128);
		oddsWidget = new OddsWidget(636, 176, 604, 128);
		content.c(defenseWidget);
		content.c(oddsWidget);

		// Centred horizontally: with a width of 1280 the button starts at x 384.
		attackButton = new AttackButton((width - 512)/2, 32, 512, 128);
		content.c(attackButton);

		// The villagers on the map and then the pending ones are added, all unselected, so they all
		// start in attackPanel; those away on a quest or an attack are not offered.
		for (Villager villager : ClansGame.getInstance().getMediumMap().getVillagerManager().getVillagers())
		{
			UnitCard card = new UnitCard(0, 0, 0, 0, villager, this);
			card.selected = false;
			addUnit(card, false);
		}

		for (Villager villager : ClansGame.getInstance().getMediumMap().getVillagerManager().getPendingPersons())
		{
			UnitCard card = new UnitCard(0, 0, 0, 0, villager, this);
			card.selected = false;
			addUnit(card, false);
		}
	}

	protected abstract String getActionLabel();

	/**
	 * The card is first removed from the other scroller so it sits in just one. isAttacker true
	 * puts it in defensePanel; attackPanel, titled with BUTTON_STAY, holds the unselected cards.
	 */
	public void addUnit(UnitCard card, boolean isAttacker)
	{
		UnitScroller scroller = attackPanel;

		if (isAttacker)
		{
			attackPanel.removeUnit(card);
			scroller = defensePanel;
		}
		else
		{
			defensePanel.removeUnit(card);
		}

		scroller.addUnit(card);
		// Argument order matters: defensePanel's cards become the attackers and attackPanel's the
		// defenders in all three children.
		attackButton.refreshUnits(defensePanel, attackPanel);
		oddsWidget.refreshUnits(defensePanel, attackPanel);
		defenseWidget.refreshUnits2(defensePanel, attackPanel);
	}
}
