/*
 * Starts a village siege or a quest army with the villagers last copied from the dialog's panels.
 * refreshUnits copies the cards' villagers and clears tapped. The listener compares the attackers'
 * summed productivity divided by 7200 with the target's strength; a weaker side needs a second
 * touch before it is sent. draw shows the matching prompt, plus a warning line when the attack is
 * weaker.
 */
package clans.battle;

import app.ui.SafeInputListener;
import clans.ClansGame;
import clans.assets.TextDrawer;
import clans.data.UiString;
import clans.quest.Army;
import clans.village.Villager;
import clans.web.locations.Village;
import clans.widget.Button;

import java.util.ArrayList;
import java.util.List;

//topic: begins combat
public class AttackButton extends Button
{
	public Village village;
	public Army army;

	private List<Villager> attackers = new ArrayList<Villager>(); //attacking Villagers
	private List<Villager> defenders = new ArrayList<Villager>(); //defending Villagers
	private boolean tapped = false; //has this been pressed once already?

	public AttackButton(float x, float y, float width, float height)
	{
		super(x, y, width, height);

		a(new SafeInputListener()
		{
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y,
										   int pointer, int button)
			{
				if (!canInteract())
					return;

				// A weaker attack on the first touch only sets tapped; the next touch attacks
				// whatever the odds, until refreshUnits clears the flag. Equal strength attacks at
				// once.
				boolean attack = true;
				if (!(getAttackStrength() >= getDefenseStrength()) && !tapped)
				{
					tapped = true;
					attack = false;
				}

				//initiate combat
				if (attack)
				{
					// village takes precedence, so army must be set whenever village is null.
					if (village != null)
						ClansGame.getInstance().getMediumMap().siegeManager.sendNomads(village, attackers);
					else
						army.start(attackers);

					// After combat the small map is refreshed; a quest's closes the overlay until its QuestScreen closes.
					ClansGame.getInstance().getSmallMap().refreshCities();
					ClansGame.getInstance().getMediumMap().questOverlay.enabled = village != null;
				}
			}
		});
	}

	public void refreshUnits(UnitScroller attacking, UnitScroller defending)
	{
		attackers.clear();
		for (UnitCard card : attacking.units)
		{
			attackers.add(card.unit);
		}

		defenders.clear();
		for (UnitCard card : defending.units)
		{
			defenders.add(card.unit);
		}

		tapped = false;
	}

	protected Float getAttackStrength()
	{
		Float attack = 0f;
		for (Villager villager : attackers)
		{
			attack += villager.getNeeds().productivity();
		}
		// Example: three villagers with productivity 2400 each give 7200 / 7200 = 1.
		return attack / 7200;
	}

	protected Float getDefenseStrength()
	{
		if (village != null)
		{
			Float strength = village.getStrength();
			// A village with no strength counts as 0, so any attack is then at least as strong and
			// goes on the first touch.
			return strength == null ? 0f : strength;
		}
		else
			return army.baseValue;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{
		boolean low = canInteract() && getAttackStrength() < getDefenseStrength();

		float yOffset = 0;
		// With the warning line drawn at H(), the main label is raised by half of J() so the two
		// don't overlap.
		if (low)
			yOffset = J() / 2;

		UiString attackText = canInteract() ? UiString.BUTTON_ATTACK : UiString.BUTTON_CHOOSE_ATTACKERS;
		TextDrawer.drawText(batch, 24, com.badlogic.gdx.graphics.Color.b, false, attackText.getText(), G(), H() + yOffset, I(), J() * 2 / 3);

		if (low)
		{
			UiString reallyText = (tapped ? UiString.BUTTON_TAP_AGAIN : UiString.BUTTON_LOW_STRENGTH);
			TextDrawer.drawText(batch, 24, com.badlogic.gdx.graphics.Color.b, false, reallyText.getText(), G(), H(), I(), J() * 2 / 3);
		}

	}

	@Override
	protected boolean canInteract()
	{
		// With no attackers the listener ignores touches and the label asks the player to choose
		// attackers.
		return !attackers.isEmpty();
	}

}
