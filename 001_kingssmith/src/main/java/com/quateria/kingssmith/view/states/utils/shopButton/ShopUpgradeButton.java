/*
 * A shop button for one upgrade that fills in the hooks of ShopButtonBase: its particle pool, its
 * size, its panel offsets, its popup panel and what a purchase grants. The popup is created only
 * inside createPanel. So createPanel must have run before getStatusLabel or any apply...Style
 * method, because they all use the popup directly. On purchase, the upgrade value given at
 * construction decides which flag is set on the current player.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.shop.upgrades.UPGRADE;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widget.textblock.TextBlock;
import she.utils.pool.Pool;

public final class ShopUpgradeButton
  extends ShopButtonBase
{
  private UPGRADE upgrade;
  private UpgradeShopPopup popup;
  
  public ShopUpgradeButton(String nameIn, UPGRADE upgradeIn)
  {
    super(nameIn);
    // Read by onPurchased to pick the player flag, and never reassigned after construction.
    upgrade = upgradeIn;
  }
  
  @Override
  protected final Pool getParticles()
  {
    // Looked up by this pool name through the ParticleManager singleton on every call.
    return ParticleManager.getInstance().getPool("shopUpgradeParticles");
  }
  
  @Override
  protected final void onPurchased()
  {
    PlayerData player = PlayerManager.getInstance().getPlayer();
    // Each branch sets one player flag and returns. An UPGRADE value not listed here leaves the
    // player unchanged.
    if (upgrade == UPGRADE.INCOME_BOOST_1)
    {
      player.setIncomeBoost1(true);
      return;
    }
    if (upgrade == UPGRADE.INCOME_BOOST_2)
    {
      player.setIncomeBoost2(true);
      return;
    }
    if (upgrade == UPGRADE.CARAVAN_1)
    {
      player.setCaravanUpgrade1(true);
      return;
    }
    if (upgrade == UPGRADE.CARAVAN_2)
    {
      player.setCaravanUpgrade2(true);
      return;
    }
    if (upgrade == UPGRADE.SALE_1)
    {
      player.setSaleUpgrade1(true);
      return;
    }
    if (upgrade == UPGRADE.SALE_2)
    {
      player.setSaleUpgrade2(true);
      return;
    }
  }
  
  @Override
  protected final int getButtonHeight()
  {
    return 100;
  }
  
  @Override
  protected final int getButtonWidth()
  {
    return 100;
  }
  
  @Override
  protected final GuiElement createPanel()
  {
    // Built on the first call and reused afterwards, so repeated calls return the same container.
    if (popup == null) {
      popup = new UpgradeShopPopup();
    }
    return popup.getContainer();
  }
  
  @Override
  protected final Vector3f getOnOffset()
  {
    // A new vector is made per call. The on position sits 100 units further left than the off
    // position at -70.
    return new Vector3f(-170.0F, 0.0F, 0.0F);
  }
  
  @Override
  protected final Vector3f getOffOffset()
  {
    return new Vector3f(-70.0F, 0.0F, 0.0F);
  }
  
  public final TextBlock getStatusLabel()
  {
    return popup.getStatusLabel();
  }
  
  @Override
  protected final void applyLockedStyle()
  {
    super.applyLockedStyle();
    // With empty text the price label still reads "$", but setLocked(true) then hides both labels.
    popup.setNameText("");
    popup.setPriceText("");
    popup.setLocked(true);
  }
  
  @Override
  protected final void applyUnlockedStyle()
  {
    super.applyUnlockedStyle();
    // The fields name and cost are inherited. A cost of 250 becomes "250" here and is shown as
    // "250$".
    popup.setNameText(name);
    popup.setPriceText("" + cost);
    popup.setLocked(false);
  }
  
  @Override
  protected final void applyAvailableStyle()
  {
    super.applyAvailableStyle();
    popup.setNameText(name);
    popup.setPriceText("" + cost);
    popup.setLocked(false);
  }
  
  @Override
  protected final void applyOwnedStyle()
  {
    super.applyOwnedStyle();
    popup.setNameText(name);
    popup.setPriceText("" + cost);
    popup.setLocked(false);
  }
}
