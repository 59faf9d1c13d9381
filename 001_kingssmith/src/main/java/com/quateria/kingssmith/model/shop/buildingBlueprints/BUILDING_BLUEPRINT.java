/*
 * Identifiers for blueprint purchases and building tiers, each given a price in BlueprintCosts.
 */
package com.quateria.kingssmith.model.shop.buildingBlueprints;

public enum BUILDING_BLUEPRINT {
	BLUEPRINT_FOUNDRY,
	BLUEPRINT_JEWELERY,
	BLUEPRINT_ENCHANTER,
	SMITHY_1,
	SMITHY_2,
	FOUNDRY_1,
	FOUNDRY_2,
	JEWELERY_1,
	JEWELERY_2,
	ENCHANTER_1,
	ENCHANTER_2
}
