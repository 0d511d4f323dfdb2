/*
 * Draws the graphs of the current GraphsScreen selection and a legend for them. Graphs fall into
 * three groups by placement: full height, top half and bottom half. A first pass finds each
 * group's widest value range. A second pass draws each graph scaled against that range. A third
 * pass draws a colour swatch and a title for every entry, stacked 30 pixels apart within its
 * group.
 */
package clans.ui.graph;

import clans.SpriteDrawer;
import clans.assets.TextDrawer;
import clans.widget.Actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.Map;

public class GraphLegend extends Actor
{
	private GraphsScreen graph;

	public GraphLegend( GraphsScreen graphScreen, float x, float y, float width, float height )
	{
		super( x, y, width, height, "" );
		this.graph = graphScreen;
	}

	@Override
	public void drawContent( a_2 batch )
	{
		// The graph area leaves 64-pixel margins plus 320 and 16 pixels for the legend column, and
		// graphs start at x 400.
		float widthForGraphs = graph.getContentWidth() - 64 - 320 - 16 - 64;
		float heightForGraphs = graph.getContentHeight() - 64 - 64;
		float oneScaleHeight = heightForGraphs / 2;

		// Находим масштабы - максимальную амплитуду графиков в 3 группах
		Float max1 = null;
		Float max2 = null;
		Float max3 = null;
		for( Map.Entry<StrengthGraph, GraphPlacement> e : graph.graphEntries.entrySet() )
		{
			StrengthGraph graph = e.getKey();
			GraphPlacement placement = e.getValue();
			switch( placement )
			{
				case FULL:
					float maxDiff = graph.maxValue() - graph.minValue();
					if( max1 == null || maxDiff > max1 )
						max1 = maxDiff;
					break;
				case TOP_HALF:
					float maxDiff2 = graph.maxValue() - graph.minValue();
					if( max2 == null || maxDiff2 > max2 )
						max2 = maxDiff2;
					break;
				case BOTTOM_HALF:
					float maxDiff3 = graph.maxValue() - graph.minValue();
					if( max3 == null || maxDiff3 > max3 )
						max3 = maxDiff3;
					break;
			}

		}

		// The half with the smaller range is shortened so both halves share one scale. With a top
		// range of 100, a bottom range of 50 and a 200-pixel half, the bottom half draws 100
		// pixels tall.
		float topHalf = oneScaleHeight;
		float bottomHalf = oneScaleHeight;
		if( max2 != null )
		{
			if( max2 > max3 )
			{
				bottomHalf = max3 / max2 * oneScaleHeight;
			}
			else if( max3 > max2 )
			{
				topHalf = max2 / max3 * oneScaleHeight;
			}
		}

		for( Map.Entry<StrengthGraph, GraphPlacement> e : graph.graphEntries.entrySet() )
		{
			StrengthGraph graph = e.getKey();
			GraphPlacement placement = e.getValue();
			float maxDiff = graph.maxValue() - graph.minValue();

			float height;
			float y;
			l drawer = (l) batch;
			switch( placement )
			{
				case BOTTOM_HALF:
					y = 64 + oneScaleHeight;
					// The negative height makes bottom-half graphs grow downward from the centre
					// line at 64 + oneScaleHeight.
					height = -bottomHalf;
					if( maxDiff < max3 )
						height *= maxDiff / max3;
					if( height >= 10 || Float.isNaN( height ) || Float.isInfinite( height ) )
						continue;
					break;
				case TOP_HALF:
					y = 64 + oneScaleHeight;
					height = topHalf;
					if( maxDiff < max2 )
						height *= maxDiff / max2;
					if( height > 10 && !Float.isNaN( height ) && !Float.isInfinite( height ) )
						break;
					continue;
				case FULL:
					y = 64;
					height = heightForGraphs;
					// A graph narrower in range than its group's widest is scaled down in
					// proportion. The draw is skipped when the height comes out at 10 or less, NaN
					// or infinite.
					if( maxDiff < max1 )
						height *= maxDiff / max1;
					if( height <= 10 || Float.isNaN( height ) || Float.isInfinite( height ) )
						continue;
					break;
				default:
					continue;
			}

			graph.draw( drawer, 400, y, widthForGraphs, height );
		}

		int idx1 = 0;
		int idx2 = 0;
		int idx3 = 0;
		for( Map.Entry<StrengthGraph, GraphPlacement> e : graph.graphEntries.entrySet() )
		{
			StrengthGraph graph = e.getKey();
			GraphPlacement placement = e.getValue();

			float y = 0;
			switch( placement )
			{
				case FULL:
					// Full-height entries count down from the top. Top-half entries go upward from
					// the centre line and bottom-half entries go downward from it.
					y = 64 + heightForGraphs - ++idx1 * 30;
					break;
				case TOP_HALF:
					y = ++idx2 * 30 + (64 + oneScaleHeight);
					break;
				case BOTTOM_HALF:
					y = 64 + oneScaleHeight - ++idx3 * 30;
					break;
			}

			float boxSize = 25;
			float x = 400 + 12.5f;
			y -= boxSize / 2;
			// The swatch is keyed by the graph's name, the same one StrengthGraph.draw passes to
			// drawPath for its fill.
			SpriteDrawer.drawTiled( (l) batch, x, y, boxSize, boxSize, graph.name );
			x += boxSize;
			TextDrawer.drawText( batch, 24f, Color.b, false, 8, graph.getTitle(), x, y, 300, boxSize );
		}

	}

}
