/*
 * Builds a small popup panel from a background image and four text widgets stacked in one
 * container, and switches it between a compact locked view and a full view. The constructor
 * assembles everything once. Callers then place getContainer in the GUI, fill the name and price
 * through the setters, write status text into the block returned by getStatusLabel, and call
 * setLocked to choose which widgets show. Until setLocked runs, nothing here changes any widget's
 * visibility.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;
import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class BuildingBlueprintPopup
{
  /**
   * Static, so every popup of this class draws its labels with the one shared FinalFont instance.
   */
  private static LetterFactory labelStyle = new FinalFont();
  private Container container;
  private GuiImage background;
  private TextLabel nameLabel;
  private TextLabel priceLabel;
  private TextBlock statusLabel;
  private TextLabel lockedLabel;
  
  public BuildingBlueprintPopup()
  {
    BuildingBlueprintPopup popup = this;
    container = new Container("buildingBlueprintPopupContainer");
    background = new GuiImage("popuBack");
    // The background is added with 0.0F, while each label below is added with 1.0F.
    popup.container.addChild(background, 0.0F);
    background.addTexture("", "/resources/textures/offerBackground.png");
    nameLabel = new TextLabel("buildingBlueprintPopupNameLabel");
    // The four widgets sit at y offsets 40 (name), 20 (price), 0 (locked) and -20 (status) within
    // the container.
    nameLabel.setPosition(0.0F, 40.0F, 0.0F);
    popup.container.addChild(nameLabel, 1.0F);
    nameLabel.setFont(labelStyle);
    nameLabel.setWidth(20);
    nameLabel.setHeight(20);
    nameLabel.setFontSize(10.0F);
    priceLabel = new TextLabel("buildingBlueprintPopupPriceLabel");
    priceLabel.setPosition(0.0F, 20.0F, 0.0F);
    popup.container.addChild(priceLabel, 1.0F);
    priceLabel.setFont(labelStyle);
    priceLabel.setWidth(20);
    priceLabel.setHeight(20);
    priceLabel.setFontSize(10.0F);
    statusLabel = new TextBlock("buildingBlueprintPopupLabelStatus");
    statusLabel.setPosition(0.0F, -20.0F, 0.0F);
    popup.container.addChild(statusLabel, 1.0F);
    statusLabel.setFont(labelStyle);
    statusLabel.setOffset(20, 20);
    statusLabel.setFontSize(10.0F);
    statusLabel.setLineSpacing(20.0F);
    lockedLabel = new TextLabel("buildingBlueprintPopuplockedLabel");
    lockedLabel.setPosition(0.0F, 0.0F, 0.0F);
    popup.container.addChild(lockedLabel, 1.0F);
    lockedLabel.setFont(labelStyle);
    lockedLabel.setWidth(20);
    lockedLabel.setHeight(20);
    lockedLabel.setFontSize(10.0F);
    lockedLabel.setText("Locked");
  }
  
  public final GuiElement getContainer()
  {
    return container;
  }
  
  public final void setNameText(String text)
  {
    nameLabel.setText(text);
  }
  
  public final void setPriceText(String text)
  {
    // A "$" is always appended, so "250" becomes "250$" and an empty string still shows "$".
    priceLabel.setText(text + "$");
  }
  
  public final TextBlock getStatusLabel()
  {
    return statusLabel;
  }
  
  public final void setLocked(boolean locked)
  {
    // Locked shrinks the background to 100 by 50 and shows only the "Locked" label. Unlocked
    // restores 300 by 180, shows name, price and status, and hides the locked label.
    if (locked)
    {
      background.setSize(100.0F, 50.0F);
      lockedLabel.setVisible(true);
      statusLabel.setVisible(false);
      nameLabel.setVisible(false);
      priceLabel.setVisible(false);
    }
    else
    {
      background.setSize(300.0F, 180.0F);
      lockedLabel.setVisible(false);
      statusLabel.setVisible(true);
      nameLabel.setVisible(true);
      priceLabel.setVisible(true);
    }
  }
}
