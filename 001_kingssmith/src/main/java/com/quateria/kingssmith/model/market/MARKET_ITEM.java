/*
 * Items the market can price. Constants declared without an argument get -999. Each constant is
 * one shared instance, so setPrice changes the price for every user.
 */
package com.quateria.kingssmith.model.market;

public enum MARKET_ITEM {
	IRON(10),
	GOLD(20),
	GEMS(30), 
	DUST(50), 
	WEAPON_1, 
	SHIELD_1, 
	ARMOUR_1, 
	WEAPON_2, 
	SHIELD_2, 
	ARMOUR_2, 
	WEAPON_3, 
	SHIELD_3, 
	ARMOUR_3, 
	WEAPON_4, 
	SHIELD_4, 
	ARMOUR_4,
	WEAPON_5,
	SHIELD_5,
	ARMOUR_5,
	KINGS_SWORD, 
	KINGS_HELMET, 
	KINGS_LEGGINGS, 
	KINGS_ARMOUR,
	FOOD,
	HORSE_SHOE;
	
	private int price;

	private MARKET_ITEM() {
		this(-999);
	}
	
	private MARKET_ITEM(int price) {
		this.price = price;
	}
	
	public final int getPrice() {
		return price;
	}
	
	public final void setPrice(int p) {
		this.price = p;
	}
	
}
