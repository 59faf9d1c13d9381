/*
 * Callback run after a shop button's purchase succeeds.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

public interface ShopButtonListener
{
	void onClick();
}
