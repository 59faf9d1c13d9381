/*
 * Declares no methods and only nests an enum naming four button states.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

public interface ShopButton { enum SHOP_BUTTON_STATE
{
	LOCKED,
	UNLOCKED,
	AVAILABLE,
	OWNED
}
}
