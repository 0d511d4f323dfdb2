/*
 * Lists the selectable graph screens, each with a localized title and a map from the graphs it
 * shows to where each one sits. configureGraphs must run before any map is read, because it clears
 * and refills every type's map from the graphs held by the given stage's soldierManager. Calling
 * it again with another stage replaces all entries. Five types pair an upper and a lower graph,
 * three show a single full-height graph, and the strength and homes types overlay two full-height
 * graphs.
 */
package clans.ui.graph;

import clans.data.UiString;
import clans.village.VillageStage;

import java.util.HashMap;
import java.util.Map;

public enum GraphType
{
	CONDITIONS( UiString.GRAPH_CONFIG_CONDITIONS ),
	PRODUCTION_CONSUMPTION( UiString.GRAPH_CONFIG_PRODUCTION ),
	TRADE( UiString.GRAPH_CONFIG_TRADE ),
	TRIBUTES( UiString.GRAPH_CONFIG_TRIBUTES ),
	WAREHOUSE( UiString.GRAPH_CONFIG_WAREHOUSE ),
	SETTLERS( UiString.GRAPH_CONFIG_SETTLERS ),
	STRENGTH( UiString.GRAPH_CONFIG_STRENGTH ),
	HOMES( UiString.GRAPH_CONFIG_HOMES ),
	POINTS( UiString.GRAPH_CONFIG_POINTS ),
	TILES( UiString.GRAPH_CONFIG_TILES ),;

	/**
	 * The map is a field on each enum constant, so every reader of that type shares it. As a
	 * HashMap it gives no fixed order for drawing or for the legend.
	 */
	public Map<StrengthGraph, GraphPlacement> graphs = new HashMap<StrengthGraph, GraphPlacement>();

	private final UiString localizationEnum;

	private GraphType( UiString localizationEnum )
	{
		this.localizationEnum = localizationEnum;
	}

	public static void configureGraphs( VillageStage soldierManager )
	{
		for( GraphType type : values() )
		{
			// Clearing first keeps graphs from an earlier stage from lingering when the method
			// runs again.
			type.graphs.clear();
			switch( type )
			{
				case CONDITIONS:
					type.graphs.put( soldierManager.soldierManager.healthGraph, GraphPlacement.TOP_HALF );
					type.graphs.put( soldierManager.soldierManager.happinessGraph, GraphPlacement.BOTTOM_HALF );
					break;
				case PRODUCTION_CONSUMPTION:
					type.graphs.put( soldierManager.soldierManager.productionGraph, GraphPlacement.TOP_HALF );
					type.graphs.put( soldierManager.soldierManager.consumptionGraph, GraphPlacement.BOTTOM_HALF );
					break;
				case TRADE:
					type.graphs.put( soldierManager.soldierManager.tradeInGraph, GraphPlacement.TOP_HALF );
					type.graphs.put( soldierManager.soldierManager.tradeOutGraph, GraphPlacement.BOTTOM_HALF );
					break;
				case TRIBUTES:
					type.graphs.put( soldierManager.soldierManager.tributeInGraph, GraphPlacement.TOP_HALF );
					type.graphs.put( soldierManager.soldierManager.tributeOutGraph, GraphPlacement.BOTTOM_HALF );
					break;
				case WAREHOUSE:
					type.graphs.put( soldierManager.soldierManager.warehouseGraph, GraphPlacement.FULL );
					break;
				case SETTLERS:
					type.graphs.put( soldierManager.soldierManager.settlersGraph, GraphPlacement.TOP_HALF );
					type.graphs.put( soldierManager.soldierManager.nomadsGraph, GraphPlacement.BOTTOM_HALF );
					break;
				case STRENGTH:
					type.graphs.put( soldierManager.soldierManager.strengthNominalGraph, GraphPlacement.FULL );
					type.graphs.put( soldierManager.soldierManager.strengthRealGraph, GraphPlacement.FULL );
					break;
				case HOMES:
					type.graphs.put( soldierManager.soldierManager.homesGraph, GraphPlacement.FULL );
					type.graphs.put( soldierManager.soldierManager.peopleGraph, GraphPlacement.FULL );
					break;
				case POINTS:
					type.graphs.put( soldierManager.soldierManager.pointsGraph, GraphPlacement.FULL );
					break;
				case TILES:
					type.graphs.put( soldierManager.soldierManager.tilesGraph, GraphPlacement.FULL );
					break;
				default:
					break;
			}
		}
	}

	public String getTitle()
	{
		// The text is fetched on each call rather than stored.
		return localizationEnum.getText();
	}
}
