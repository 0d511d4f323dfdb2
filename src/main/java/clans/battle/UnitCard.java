/*
 * Card for one villager. When the listener's onTouchDragged fires and the villager is not busy, it
 * flips selected and hands itself to the dialog's addUnit, which moves it to the scroller for that
 * state. It draws the villager through MemberStatusPanel, with an empty background.
 */
package clans.battle;

import app.ui.SafeInputListener;
import clans.city.panel.MemberStatusPanel;
import clans.village.Villager;
import clans.widget.Button;

//topic: villager card that can be moved between the panels of a battle dialog
public class UnitCard extends Button
{
	public boolean selected;
	public Villager unit;
	private BattleDialog parent;

	public UnitCard(float x, float y, float width, float height, Villager unit, BattleDialog parent)
	{
		super(x, y, width, height);
		this.unit = unit;
		this.parent = parent;
		// Needed because inside the listener, this refers to the anonymous listener, not the card.
		final UnitCard card = this;

		a(new SafeInputListener()
		{
			@Override
			public void onTouchDragged(com.badlogic.gdx.f.a.f event, float x, float y,
										   int pointer, int button)
			{
				if (!unit.getNeeds().busy)
				{
					selected = !selected;
					parent.addUnit(card, selected);
				}
			}

		});
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{
		MemberStatusPanel.drawMemberFull(batch, unit, this);
	}

	@Override
	public void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch)
	{

	}
}
