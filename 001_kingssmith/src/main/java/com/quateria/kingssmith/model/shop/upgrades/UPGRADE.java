/*
 * Shop upgrade identifiers, each priced through UpgradeCosts.getCost.
 */
package com.quateria.kingssmith.model.shop.upgrades;

public enum UPGRADE {
	INCOME_BOOST_1,
	INCOME_BOOST_2,
	CARAVAN_1,
	CARAVAN_2,
	SALE_1,
	SALE_2
}
