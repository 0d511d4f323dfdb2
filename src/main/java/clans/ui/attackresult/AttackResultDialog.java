/*
 * Builds a sliding dialog that reports an attack outcome, with a strengths panel across the top
 * and a grid of villager boxes, four per row, below it. The constructor sizes the dialog from the
 * number of people in the result. It computes a tribute from the opponent's strength and the
 * result value, and shares that tribute among those villagers through ResourceDistributor. It then
 * marks each box by whether the villager's remaining time has run out after its share.
 */
package clans.ui.attackresult;

import clans.ClansGame;
import clans.assets.Config;
import clans.panel.SlidePanel;
import clans.quest.ResourceDistributor;
import clans.village.Villager;
import clans.web.locations.AttackResult;

import com.badlogic.gdx.graphics.g2d.a_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AttackResultDialog extends SlidePanel
{
	private AttackResult ar;

	public AttackResultDialog( final AttackResult ar )
	{
		String[] members = ar.getPeople();
		// totalCols and totalRows end as the largest zero-based column and row index. Six members
		// give 3 and 1, and an empty list leaves both at 0.
		int totalCols = 0;
		int totalRows = 0;
		int index = 0;
		for( String s : members )
		{
			int col = index % 4;
			int row = index / 4;
			if( col > totalCols )
				totalCols = col;
			if( row > totalRows )
				totalRows = row;

			index++;
		}

		int tx1 = (128 + 16) * totalCols + 128;
		// tx2 reserves at least three columns of width for the strengths panel. With one member,
		// tx1 is 128 and tx2 is 416, and half of that gap later centres the boxes.
		int tx2 = (128 + 16) * Math.max( totalCols, 2 ) + 128;

		int width = tx2 + 64;
		int height = 64 + (128 + 16) * totalRows + 128 + 128 + 16;

		placeBounds( ( Config.screenWidth - width ) / 2, ( 800 - height ) / 2, width, height );

		this.ar = ar;
		StrengthsPanel panel = new StrengthsPanel( ar, 32, 32, tx2, 128 );
		content.c( panel );

		// The factor maps a result of -1..1 onto 1..0. With theirStrength 2 and result 0, the
		// tribute is 7200 * 2 * 0.5 * 0.75 = 5400.
		float tribute = (float) (7200 * ar.theirStrength * (1.0 - (ar.getResult() + 1.0) / 2) * 0.75);

		System.out.println( "Check! " + ar.theirStrength + " " + (1.0 - (ar.getResult() + 1.0) / 2) + " " + tribute );

		Map<Villager, Float> tributes = new HashMap<Villager, Float>();
		Set<Villager> villagers = new HashSet<Villager>();

		members = ar.getPeople();
		float need = 0;
		for( String s : members )
		{
			Villager v = ClansGame.getInstance().getMediumMap().getVillagerManager().findById( s );
			villagers.add( v );
			need += v.getNeeds().remainingTime();
			// The box values are read here, before distribute adds the shares to offsetTime, so
			// boxes show the value before this tribute.
			tributes.put( v, v.getNeeds().offsetTime );
		}

		Map<Villager, Float> rewards = ResourceDistributor.distribute( villagers, tribute );
		Map<Villager, Boolean> starved = new HashMap<Villager, Boolean>();
		// Checked after distribute has applied the shares.
		for( Villager v : villagers )
			starved.put( v, v.getNeeds().remainingTime() <= 0 );

		int i = 0;
		// villagers is a HashSet, so a person listed twice gets one box and one share. Boxes
		// follow the set's iteration order, not the member list.
		for( Villager v : villagers )
		{
			int x = i % 4;
			int y = i / 4;

			PulsingBox panel2 = new PulsingBox( v,
					32 + x * 144 + (tx2 - tx1) / 2, getContentHeight() - 32 - y * 144 - 128, 128, 128, starved.get( v ), tributes.get( v ) );

			content.c( panel2 );

			i++;
		}

		float acutual_delta = Math.min( tribute, need );
		if( !ar.getAttack() )
			ClansGame.getInstance().getMediumMap().resourceStore.debt += acutual_delta * 0f / 7200 * 30 * 6;
		else
			ClansGame.getInstance().getMediumMap().resourceStore.debt += acutual_delta * 0f / 7200 * 30 * 6;
	}

	@Override
	public void i( a_2 batch, float dt )
	{
		super.i( batch, dt );
	}

}
