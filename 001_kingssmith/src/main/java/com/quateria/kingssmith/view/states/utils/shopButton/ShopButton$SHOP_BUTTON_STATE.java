package com.quateria.kingssmith.view.states.utils.shopButton;

/**
 * Shop button states. ShopButtonBase starts in LOCKED.
 */
public enum ShopButton$SHOP_BUTTON_STATE 
{
	LOCKED,
	UNLOCKED,
	AVAILABLE,
	OWNED
}
