/*
 * Maps every BUILDING_BLUEPRINT constant to an integer price in a static table that is filled once
 * when the class loads, and getCost reads from that table. The 11 entries cover all 11 constants.
 * A new constant needs its own entry here, because a missing key makes get return null and the
 * Integer unboxing in getCost then throws NullPointerException.
 */
package com.quateria.kingssmith.model.shop.buildingBlueprints;

import java.util.HashMap;
import java.util.Map;

public final class BlueprintCosts {

	private static Map costs;
	
	static {
		costs = new HashMap();
		
		costs.put( BUILDING_BLUEPRINT.BLUEPRINT_FOUNDRY, 3 );
		costs.put( BUILDING_BLUEPRINT.BLUEPRINT_JEWELERY, 5 );
		costs.put( BUILDING_BLUEPRINT.BLUEPRINT_ENCHANTER, 15 );
		
		costs.put( BUILDING_BLUEPRINT.SMITHY_1, 0 );
		costs.put( BUILDING_BLUEPRINT.SMITHY_2, 0 );
		costs.put( BUILDING_BLUEPRINT.FOUNDRY_1, 3 );
		costs.put( BUILDING_BLUEPRINT.FOUNDRY_2, 3 );
		costs.put( BUILDING_BLUEPRINT.JEWELERY_1, 5 );
		costs.put( BUILDING_BLUEPRINT.JEWELERY_2, 5 );
		costs.put( BUILDING_BLUEPRINT.ENCHANTER_1, 15 );
		costs.put( BUILDING_BLUEPRINT.ENCHANTER_2, 15 );
	}
	
	/**
	 * Tiers of the same building share a price, for example FOUNDRY_1 and FOUNDRY_2 both return 3.
	 */
	public static int getCost( BUILDING_BLUEPRINT blueprint ) {
		return (( Integer ) costs.get( blueprint ));
	}	
}
