/*
 * Makes a shop purchase on click, in the AVAILABLE state only: it spends the cost in points,
 * applies the purchase, starts the particles and notifies the listeners, or plays "deny" if the
 * player has too few points.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

import com.quateria.kingssmith.player.PlayerManager;

import java.util.List;

import she.jME.simpleGUI.widgets.ClickAdapter;
import she.jME.sound.SoundManager;

final class ShopButtonTouchHandler extends ClickAdapter
{
	private ShopButtonBase owner;
	
	ShopButtonTouchHandler(ShopButtonBase shopButton)
	{
		owner = shopButton;
	}
	
	@Override
	public void onClick(int x, int y)
	{
		// Clicks in any other state do nothing, with no sound at all.
		if(owner.state == ShopButton.SHOP_BUTTON_STATE.AVAILABLE)
		{
			// Equal points are enough: 100 points buys a 100-cost item and leaves 0, while 99
			// points is denied.
			if(PlayerManager.getInstance().getPlayer().getPoints() >= owner.cost)
			{
				SoundManager.getInstance().play("click");
				PlayerManager.getInstance().getPlayer().spendPoints(owner.cost);
				owner.onPurchased();
				owner.playClickSound();
				
				// Listeners run in the order they were added, and the button's state is not
				// changed here.
				for(ShopButtonListener listener : (List<ShopButtonListener>)owner.listeners)
				{
					listener.onClick();
				}
			}
			else
			{
				SoundManager.getInstance().play("deny");
			}
		}
	}
}
