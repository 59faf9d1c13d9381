/*
 * Declares PRODUCT_STATUS, the five states a product can be in, from RUSTY to ENCHANTED.
 */
package com.quateria.kingssmith.model.products;

public interface IProduct {
	enum PRODUCT_STATUS {

	RUSTY, REPAIRED, GOLDEN, ORNATE, ENCHANTED
}
}
