/*
 * Holds a series of points kept sorted by x and draws it as a filled area with a line over it.
 * Points come in through addPoint, which can thin them to one per rounded step and caps the list
 * at 180 entries by dropping the lowest x. finish appends a closing point at x 0. minValue and
 * maxValue give the y range, widened by the override fields and scaleFloor, and draw maps both
 * axes into the given rectangle.
 */
package clans.ui.graph;

import clans.SpriteDrawer;
import clans.data.UiString;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StrengthGraph
{
	public class GraphPoint
	{
		public Float x;
		public Float y;

		public GraphPoint( float x, float y )
		{
			this.x = x;
			this.y = y;
		}

	}

	private static final Color lineColor = new Color( 0.5f, 0, 0, 1 );

	public List<GraphPoint> points = new ArrayList<GraphPoint>();

	/**
	 * With snapToGrid on, a point is dropped when 0.1 * x rounds to the same whole number as the
	 * last kept point. For example, x 12 and x 14 both round to 1, so the second is ignored.
	 */
	public boolean snapToGrid = true;
	private float lastRounded = -1;

	private UiString localization;
	private String title;
	public String name;
	public Float minOverride = null;
	public Float maxOverride = null;
	public Float scaleFloor = null; // if possible don't shrink below that

	public StrengthGraph( UiString localization, String name )
	{
		this.localization = localization;
		this.name = name;
	}

	public StrengthGraph( String title, String name )
	{
		this.title = title;
		this.name = name;
	}

	public void finish()
	{
		if( points.isEmpty() )
			return;
		GraphPoint lastPoint = points.get( points.size() - 1 );
		// Because the list is sorted, lastPoint has the largest x. If that x is not 0, a point at
		// x 0 with the same y is added.
		if( lastPoint.x != 0 )
			addPoint( 0, lastPoint.y );
	}

	public void addPoint( float x, float y )
	{
		if( snapToGrid )
		{
			float rounded = Math.round( 0.1f * x );
			if( rounded == lastRounded )
				return;
			lastRounded = rounded;
		}
		points.add( new GraphPoint( x, y ) );

		// Re-sorting after each insertion keeps the first and last entries as the bounds of the
		// drawn x range.
		Collections.sort( points, new Comparator<GraphPoint>() {
			@Override
			public int compare( GraphPoint o1, GraphPoint o2 )
			{
				return o1.x.compareTo( o2.x );
			}
		} );

		// Above 180 points, the entries with the smallest x are removed first.
		while( points.size() > 3 * 60 )
		{
			points.remove( 0 );
		}
	}

	public void draw( l batch, float x, float y, float width, float height )
	{
		List<GraphPoint> points = this.points;
		if( points.size() < 2 )
			return;
		Float min = minValue();
		Float max = maxValue();
		if( min == max )
			return;

		boolean shouldDraw = false;
		float drawMin = points.get( 0 ).x;
		float drawMax = points.get( points.size() - 1 ).x;
		List<Float> path = new ArrayList<Float>();
		// The path starts and ends on the baseline at both edges, giving drawPath a closed outline
		// for the fill.
		path.add( x );
		path.add( y );
		for( GraphPoint p : points )
		{
			float drawX = x + (p.x - drawMin) * width / (drawMax - drawMin);
			// y maps min onto y and max onto y + height, so a negative height flips the graph
			// downward. x maps the first to last point onto the full width.
			float drawY = y + height - (1 - (p.y - min) / (max - min)) * height;
			if( p.y != 0 )
				shouldDraw = true;
			path.add( drawX );
			path.add( drawY );
		}
		// A series whose y values are all 0 draws nothing.
		if( shouldDraw == false )
			return; // all zeros
		path.add( x + width );
		path.add( y );

		batch.a( 1, 1, 1, 0.5f );

		SpriteDrawer.drawPath( batch, path, name );

		batch.a( Color.c );

		Float oldplotX = null;
		Float oldplotY = null;
		for( GraphPoint p : points )
		{
			float plotX = x + (p.x - drawMin) * width / (drawMax - drawMin);
			float plotY = y + height - (1 - (p.y - min) / (max - min)) * height;

			if( oldplotX != null )
				SpriteDrawer.drawTiled( batch, oldplotX, oldplotY, plotX, plotY, lineColor, 1 );

			oldplotX = plotX;
			oldplotY = plotY;
		}

	}

	public Float minValue()
	{
		List<GraphPoint> points = this.points;
		Float min = minOverride;
		for( GraphPoint p : points )
		{
			if( min == null || p.y < min )
				min = p.y;
		}
		return min;
	}

	public Float maxValue()
	{
		List<GraphPoint> points = this.points;
		Float max = maxOverride;
		for( GraphPoint p : points )
		{
			if( max == null || p.y > max )
				max = p.y;
		}

		// scaleFloor only raises the maximum, and then by a further 10%. With a floor of 50 and
		// data peaking at 20, the maximum becomes 55.
		if( scaleFloor != null && scaleFloor > max )
			max = scaleFloor * 1.1f; // bit of leeway for the maximum

		return max;
	}

	public String getTitle()
	{
		if( title != null )
			return title;
		return localization.getText();
	}

}
