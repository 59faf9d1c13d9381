/*
 * A static table, filled once at class load, holds the price of each of the six UPGRADE constants,
 * and getCost unboxes the stored Integer. A constant with no entry would make that unboxing throw
 * NullPointerException.
 */
package com.quateria.kingssmith.model.shop.upgrades;

import java.util.HashMap;
import java.util.Map;

public final class UpgradeCosts {

	private static Map costs;
	
	static {
		costs = new HashMap();
		
		costs.put( UPGRADE.INCOME_BOOST_1, 7 );
		costs.put( UPGRADE.INCOME_BOOST_2, 7 );
		costs.put( UPGRADE.CARAVAN_1, 2);
		costs.put( UPGRADE.CARAVAN_2, 2);
		costs.put( UPGRADE.SALE_1, 3);
		costs.put( UPGRADE.SALE_2, 3);
	}
	
	public static int getCost( UPGRADE upgrade ) {
		return (( Integer ) costs.get( upgrade ));
	}
}
