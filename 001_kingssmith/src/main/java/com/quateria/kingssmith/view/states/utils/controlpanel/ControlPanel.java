/*
 * Builds and drives the in-game HUD strip, which has a wealth panel (coin total, income bar and
 * four resource counts), a clock, and a layer manager. The layer manager switches between a market
 * layer (resource prices plus a circular buy menu per resource) and a product info layer. Nearly
 * all wiring happens in the constructor: listeners registered on the GameModel and its market
 * receive this panel and keep labels, icons, affordability textures and tooltip prices current.
 * Showing or clearing a product is deferred, because setPendingProduct and requestProductClear
 * only set flags that update applies on the next frame, and update also advances the income
 * timeline, particle plugins, gold pulse, clock arrow and input handler. animateClockArrow must
 * run before update or setClockArrowPaused, since both use the rotator it creates.
 */
package com.quateria.kingssmith.view.states.utils.controlpanel;

import com.jme.input.MouseInput;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.product.ProductView2;
import com.quateria.kingssmith.view.states.utils.popUp.PopUpView;

import java.util.Iterator;
import java.util.List;

import she.jME.simpleGUI.effects.GrowEffect;
import she.jME.simpleGUI.effects.PulseEffect;
import she.jME.simpleGUI.effects.Tooltip;
import she.jME.simpleGUI.widgets.CircularMenu;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.LayerManager;
import she.jME.simpleGUI.widgets.ProgressBar;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;
import she.utils.WeakMouseListener;
import she.utils.NamedList;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialRotator;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;
import she.utils.scriptEvents.timeline.LinearTimeline;

/**
 * Owns every widget of the HUD as a field, so the listener objects built in the constructor, each
 * given this panel, can reach the labels, bars and particle plugins they need to change.
 */
public final class ControlPanel
{
  /**
   * One font instance is shared by every TextLabel created below, so all HUD text renders with the
   * same letters.
   */
  private final LetterFactory labelStyle = new FinalFont();
  private Container rootPanel;
  private Container wealthPanel;
  private Container resourcePanel;
  private GuiImage wealthPanelBackground;
  /**
   * Fields without private, like this one, the income fields and the particle and pulse fields,
   * are visible to other classes in this package, such as the listeners handed this panel.
   */
  TextLabel goldLabel;
  private Container incomeContainer;
  TextLabel incomeLabel;
  /**
   * The bar is filled from incomeTimer through a ProgressListener, and the timer only moves when
   * update calls it.
   */
  ProgressBar incomeProgressBar;
  LinearTimeline incomeTimer;
  private GuiImage moneyImage;
  private Container resourcesWealthContainer;
  private Container ironWealthContainer;
  private Container goldWealthContainer;
  private Container gemsWealthContainer;
  private Container powderWealthContainer;
  TextLabel ironWealthLabel;
  TextLabel goldWealthLabel;
  TextLabel gemsWealthLabel;
  TextLabel powderWealthLabel;
  private GuiImage ironWealthImage;
  private GuiImage goldWealthImage;
  private GuiImage gemsWealthImage;
  private GuiImage powderWealthImage;
  private GuiImage resourcePanelBackground;
  private Container resourcesPriceContainer;
  private TextLabel resourcePriceLabel;
  TextLabel resourcePriceLabelIron;
  TextLabel resourcePriceLabelGold;
  TextLabel resourcePriceLabelGems;
  TextLabel resourcePriceLabelPowder;
  private Container resourceBuyContainer;
  private TextLabel resourceBuyLabel;
  private GuiImage resourceBuyImageIron;
  private GuiImage resourceBuyImageGold;
  private GuiImage resourceBuyImageGems;
  private GuiImage resourceBuyImagePowder;
  private CircularMenu ironMenu;
  private CircularMenu goldMenu;
  private CircularMenu gemsMenu;
  private CircularMenu powderMenu;
  private GuiImage ironBuy1;
  private GuiImage ironBuy10;
  private GuiImage ironBuy20;
  private GuiImage ironBuy50;
  private GuiImage ironBuy100;
  private GuiImage goldBuy1;
  private GuiImage goldBuy10;
  private GuiImage goldBuy20;
  private GuiImage goldBuy50;
  private GuiImage goldBuy100;
  private GuiImage gemsBuy1;
  private GuiImage gemsBuy10;
  private GuiImage gemsBuy20;
  private GuiImage gemsBuy50;
  private GuiImage gemsBuy100;
  private GuiImage powderBuy1;
  private GuiImage powderBuy10;
  private GuiImage powderBuy20;
  private GuiImage powderBuy50;
  private GuiImage powderBuy100;
  private Container productInfoPanel;
  private GuiImage productInfoBackground;
  private TextLabel productInfoName;
  private TextLabel productInfoPrice;
  private Container clockPanel;
  private GuiImage clockBackground;
  private Container clockContainer;
  private GuiImage clockImage;
  private GuiImage clockArrow;
  private Container clockArrowContainer;
  private GuiImage clockPeg;
  /**
   * The five TimedCombustionPlugin fields are created and advanced each frame by this class, but
   * nothing here starts an emission.
   */
  TimedCombustionPlugin powderPriceParticles;
  TimedCombustionPlugin ironPriceParticles;
  TimedCombustionPlugin goldPriceParticles;
  TimedCombustionPlugin gemsPriceParticles;
  TimedCombustionPlugin goldGeneratedParticles;
  SpatialScaler goldPulseTransformer;
  /**
   * The product whose button is currently shown on the product info layer, or null while the
   * market layer is up; clearProductInfo uses it and productButton to know what to remove.
   */
  private ProductView2 pendingProduct;
  private GuiElement productButton;
  /**
   * Both flags are written by public setters and consumed and reset by the next update call, so
   * requests made between frames are applied once, on the frame thread.
   */
  private boolean clearRequested;
  private boolean productPending;
  /**
   * Holds the product handed to setPendingProduct until update moves it into pendingProduct; a
   * second call before the next update overwrites the first.
   */
  private ProductView2 productToShow;
  private LayerManager layerManager;
  /**
   * Stays null until animateClockArrow runs; update and setClockArrowPaused dereference it without
   * a check.
   */
  private SpatialRotator clockArrowRotator;
  private HudView inputHandler;
  final GameModel game;
  /**
   * Raw list whose entries are treated as BuyStateListener when notified, which is the only type
   * addListener inserts.
   */
  List listeners;
  /**
   * Checked only while the price labels are built, so it decides once which resource prices are
   * shown and which read "???".
   */
  private RESOURCE resource;

  /**
   * Builds the whole tree in one pass: the layered market and product panels, the wealth panel,
   * then the clock, and registers model and market listeners as each widget they update is
   * created.
   */
  public ControlPanel(GameModel gameModel, RESOURCE resource)
  {
    this.game = gameModel;
    this.resource = resource;
    this.listeners = new NamedList("ControlPanel-listeners", 5);

    this.rootPanel = new Container("AllControlPanel");

    this.layerManager = new LayerManager("LayerManager");
    // The resource panel and product info panel are both layers of this one manager at x=345, so
    // they occupy the same spot and showLayer makes only one of them visible at a time.
    this.layerManager.setPosition(345.0F, 0.0F, 0.0F);
    this.rootPanel.addChild(this.layerManager, 0.0F);

    this.resourcePanel = this.layerManager.createLayer("resourcePanel");
    this.resourcePanelBackground = new GuiImage("resourcePanelBackground");
    this.resourcePanelBackground.setSize(335.0F, 115.0F);

    this.resourcePanelBackground.setPosition(0.0F, 0.0F, 0.0F);
    this.resourcePanel.addChild(this.resourcePanelBackground, 0.0F);

    this.resourcePanelBackground.addTexture("", "/resources/textures/gui/bck3NEW2.png");

    // The price row sits at y=-20 and the buy row at y=15; both use the same columns (label at
    // -100, iron -50, gold 0, gems 50, powder 100), so each price lines up with its buy icon.
    this.resourcesPriceContainer = new Container("resourcesPriceContainer");
    this.resourcesPriceContainer.setPosition(0.0F, -20.0F, 0.0F);
    this.resourcePanel.addChild(this.resourcesPriceContainer, 1.0F);
    this.resourcePriceLabel = new TextLabel("resourcePriceLabel");
    this.resourcePriceLabel.setPosition(-100.0F, 0.0F, 0.0F);
    this.resourcesPriceContainer.addChild(this.resourcePriceLabel, 0.0F);
    this.resourcePriceLabel.setFont(this.labelStyle);
    this.resourcePriceLabel.setText("Price", 21, 21, 10F);

    this.resourcePriceLabelIron = new TextLabel("resourcePriceLabelIron");
    this.resourcePriceLabelIron.setPosition(-50.0F, 0.0F, 0.0F);
    this.resourcesPriceContainer.addChild(this.resourcePriceLabelIron, 0.0F);
    this.resourcePriceLabelIron.setFont(this.labelStyle);
    // The iron price is always revealed, whatever resource was passed in.
    this.resourcePriceLabelIron.setText(MARKET_ITEM.IRON.getPrice() + "$", 21, 21, 10F);
    this.resourcePriceLabelGold = new TextLabel("resourcePriceLabelGold");
    this.resourcePriceLabelGold.setPosition(0.0F, 0.0F, 0.0F);
    this.resourcesPriceContainer.addChild(this.resourcePriceLabelGold, 0.0F);
    this.resourcePriceLabelGold.setFont(this.labelStyle);
    // Prices are revealed by resource tier: with RESOURCE.GOLD, iron and gold show prices while
    // gems and powder read "???"; with RESOURCE.IRON only iron shows a price.
    this.resourcePriceLabelGold.setText(this.resource == RESOURCE.IRON ? "???" : MARKET_ITEM.GOLD.getPrice() + "$", 
      21, 21, 10F);
    this.resourcePriceLabelGems = new TextLabel("resourcePriceLabelGems");
    this.resourcePriceLabelGems.setPosition(50.0F, 0.0F, 0.0F);
    this.resourcesPriceContainer.addChild(this.resourcePriceLabelGems, 0.0F);
    this.resourcePriceLabelGems.setFont(this.labelStyle);
    this.resourcePriceLabelGems.setText((this.resource == RESOURCE.IRON) || (this.resource == RESOURCE.GOLD) ? "???" : new StringBuilder().append(MARKET_ITEM.GEMS.getPrice()).append("$").toString(), 
      21, 21, 10F);
    this.resourcePriceLabelPowder = new TextLabel("resourcePriceLabelPowder");
    this.resourcePriceLabelPowder.setPosition(100.0F, 0.0F, 0.0F);
    this.resourcesPriceContainer.addChild(this.resourcePriceLabelPowder, 0.0F);
    this.resourcePriceLabelPowder.setFont(this.labelStyle);
    // The powder price is shown only when the resource is DUST, and for every other value it reads
    // "???".
    this.resourcePriceLabelPowder.setText(this.resource == RESOURCE.DUST ? MARKET_ITEM.DUST.getPrice() + "$" : "???", 
      21, 21, 10F);

    // Prices can change after construction; this market listener is handed the panel so it can
    // rewrite the price labels set above.
    this.game.getMarket().addListener(new MarketStockListener(this));

    // All four price-change plugins draw particles from the same "priceChangeExplosion" pool, each
    // through its own emitter class, and each burns for a duration of 2.0.
    this.gemsPriceParticles = new TimedCombustionPlugin(new GemsParticleEmitter(this));
    this.gemsPriceParticles.setPool(ParticleManager.getInstance().getPool("priceChangeExplosion"));
    this.gemsPriceParticles.setDuration(2.0F);
    this.goldPriceParticles = new TimedCombustionPlugin(new GoldParticleEmitter(this));
    this.goldPriceParticles.setPool(ParticleManager.getInstance().getPool("priceChangeExplosion"));
    this.goldPriceParticles.setDuration(2.0F);
    this.ironPriceParticles = new TimedCombustionPlugin(new IronParticleEmitter(this));
    this.ironPriceParticles.setPool(ParticleManager.getInstance().getPool("priceChangeExplosion"));
    this.ironPriceParticles.setDuration(2.0F);
    this.powderPriceParticles = new TimedCombustionPlugin(new DustParticleEmitter(this));
    this.powderPriceParticles.setPool(ParticleManager.getInstance().getPool("priceChangeExplosion"));
    this.powderPriceParticles.setDuration(2.0F);

    this.resourceBuyContainer = new Container("resourceBuyContainer");
    this.resourceBuyContainer.setPosition(0.0F, 15.0F, 0.0F);
    this.resourcePanel.addChild(this.resourceBuyContainer, 1.0F);
    this.resourceBuyLabel = new TextLabel("resourceBuyLabel");
    this.resourceBuyLabel.setPosition(-100.0F, 0.0F, 0.0F);
    this.resourceBuyContainer.addChild(this.resourceBuyLabel, 0.0F);
    this.resourceBuyLabel.setFont(this.labelStyle);
    this.resourceBuyLabel.setText("Buy", 21, 21, 10F);

    this.resourceBuyImageIron = new GuiImage("resourceBuyImageIron");
    this.resourceBuyImageIron.setPosition(-50.0F, 0.0F, 0.0F);
    this.resourceBuyContainer.addChild(this.resourceBuyImageIron, 0.0F);
    this.resourceBuyImageIron.setSize(50.0F, 50.0F);
    // Iron registers a single texture under the empty key and has no disabled variant, so
    // setIronBuyEnabled can only toggle the element's enabled state, never swap its look.
    this.resourceBuyImageIron.addTexture("", "/resources/textures/gui/ironicon2.png");
    this.resourceBuyImageGold = new GuiImage("resourceBuyImageGold");
    this.resourceBuyImageGold.setPosition(0.0F, 0.0F, 0.0F);
    this.resourceBuyContainer.addChild(this.resourceBuyImageGold, 0.0F);
    this.resourceBuyImageGold.setSize(50.0F, 50.0F);
    // Gold, gems and powder buy icons get an enabled and a disabled texture and start on the
    // enabled one; the constructor later switches them to disabled through the set*WealthEnabled
    // calls.
    this.resourceBuyImageGold.addTexture("enabledGold2", "/resources/textures/gui/goldicon2.png");
    this.resourceBuyImageGold.addTexture("disabledGold2", "/resources/textures/gui/disabledGoldIcon2.png");
    this.resourceBuyImageGold.showTexture("enabledGold2");
    this.resourceBuyImageGems = new GuiImage("resourceBuyImageGems");
    this.resourceBuyImageGems.setPosition(50.0F, 0.0F, 0.0F);
    this.resourceBuyContainer.addChild(this.resourceBuyImageGems, 0.0F);
    this.resourceBuyImageGems.setSize(50.0F, 50.0F);
    this.resourceBuyImageGems.addTexture("enabledGems2", "/resources/textures/gui/gemsicon2.png");
    this.resourceBuyImageGems.addTexture("disabledGems2", "/resources/textures/gui/disabledGemsIcon2.png");
    this.resourceBuyImageGems.showTexture("enabledGems2");
    this.resourceBuyImagePowder = new GuiImage("resourceBuyImagePowder");
    this.resourceBuyImagePowder.setPosition(100.0F, 0.0F, 0.0F);
    this.resourceBuyContainer.addChild(this.resourceBuyImagePowder, 0.0F);
    this.resourceBuyImagePowder.setSize(50.0F, 50.0F);
    this.resourceBuyImagePowder.addTexture("enabledPowder2", "/resources/textures/gui/powdericon2.png");
    this.resourceBuyImagePowder.addTexture("disabledPowder2", "/resources/textures/gui/disabledPowderIcon2.png");
    this.resourceBuyImagePowder.showTexture("enabledPowder2");

    // Each circular menu is anchored to its resource's buy icon, with radius 80 and 36 degrees
    // between entries, so the five buy buttons span 144 degrees from the first to the last.
    this.ironMenu = new CircularMenu("circularMenu-Iron", this.resourceBuyImageIron);
    this.ironMenu.setPosition(0.0F, 0.0F, 10.0F);
    this.ironMenu.setAngleStep(36.0F);
    this.ironMenu.setStartAngle(45.0F);
    this.ironMenu.setRadius(80.0F);
    this.ironBuy1 = new GuiImage("buyIron1");
    this.ironBuy1.setSize(50.0F, 50.0F);
    this.ironBuy1.addTexture("canAffordBuy1", "/resources/textures/gui/buy1.png");
    this.ironBuy1.addTexture("canNotAffordBuy1", "/resources/textures/gui/cantAffordBuy1.png");

    // Every buy button gets three behaviours: a BuyButton listener carrying its menu, market item,
    // resource, amount and the game; a GrowEffect; and, via addBuyButton, listeners that swap
    // between the affordable and unaffordable textures named here.
    this.ironBuy1.addListener(new BuyButton(this.ironMenu, MARKET_ITEM.IRON, RESOURCE.IRON, 1, this.game));
    this.ironBuy1.addListener(new GrowEffect(this.ironBuy1));
    addBuyButton(this.ironBuy1, MARKET_ITEM.IRON, 1, "canAffordBuy1", "canNotAffordBuy1");

    this.ironBuy10 = new GuiImage("buyIron2");
    this.ironBuy10.setSize(50.0F, 50.0F);
    this.ironBuy10.addTexture("canAffordBuy10", "/resources/textures/gui/buy10.png");
    this.ironBuy10.addTexture("canNotAffordBuy10", "/resources/textures/gui/cantAffordBuy10.png");

    this.ironBuy10.addListener(new BuyButton(this.ironMenu, MARKET_ITEM.IRON, RESOURCE.IRON, 10, this.game));
    this.ironBuy10.addListener(new GrowEffect(this.ironBuy10));
    addBuyButton(this.ironBuy10, MARKET_ITEM.IRON, 10, "canAffordBuy10", "canNotAffordBuy10");

    this.ironBuy20 = new GuiImage("buyIron3");
    this.ironBuy20.setSize(50.0F, 50.0F);
    this.ironBuy20.addTexture("canAffordBuy20", "/resources/textures/gui/buy20.png");
    this.ironBuy20.addTexture("canNotAffordBuy20", "/resources/textures/gui/cantAffordBuy20.png");

    this.ironBuy20.addListener(new BuyButton(this.ironMenu, MARKET_ITEM.IRON, RESOURCE.IRON, 20, this.game));
    this.ironBuy20.addListener(new GrowEffect(this.ironBuy20));
    addBuyButton(this.ironBuy20, MARKET_ITEM.IRON, 20, "canAffordBuy20", "canNotAffordBuy20");

    this.ironBuy50 = new GuiImage("buyIron4");
    this.ironBuy50.setSize(50.0F, 50.0F);
    this.ironBuy50.addTexture("canAffordBuy50", "/resources/textures/gui/buy50.png");
    this.ironBuy50.addTexture("canNotAffordBuy50", "/resources/textures/gui/cantAffordBuy50.png");

    this.ironBuy50.addListener(new BuyButton(this.ironMenu, MARKET_ITEM.IRON, RESOURCE.IRON, 50, this.game));
    // Only the iron 50 and 100 buttons also get a PulseEffect; every other buy button has only the
    // grow effect.
    this.ironBuy50.addListener(new PulseEffect(this.ironBuy50));
    this.ironBuy50.addListener(new GrowEffect(this.ironBuy50));
    addBuyButton(this.ironBuy50, MARKET_ITEM.IRON, 50, "canAffordBuy50", "canNotAffordBuy50");

    this.ironBuy100 = new GuiImage("buyIron5");
    this.ironBuy100.setSize(50.0F, 50.0F);
    this.ironBuy100.addTexture("canAffordBuy100", "/resources/textures/gui/buy100.png");
    this.ironBuy100.addTexture("canNotAffordBuy100", "/resources/textures/gui/cantAffordBuy100.png");

    this.ironBuy100.addListener(new BuyButton(this.ironMenu, MARKET_ITEM.IRON, RESOURCE.IRON, 100, this.game));
    this.ironBuy100.addListener(new PulseEffect(this.ironBuy100));
    this.ironBuy100.addListener(new GrowEffect(this.ironBuy100));
    addBuyButton(this.ironBuy100, MARKET_ITEM.IRON, 100, "canAffordBuy100", "canNotAffordBuy100");

    // Buttons are added to the menu in ascending amount order: 1, 10, 20, 50, 100.
    this.ironMenu.addChild(this.ironBuy1, 1.0F);
    this.ironMenu.addChild(this.ironBuy10, 1.0F);
    this.ironMenu.addChild(this.ironBuy20, 1.0F);
    this.ironMenu.addChild(this.ironBuy50, 1.0F);
    this.ironMenu.addChild(this.ironBuy100, 1.0F);
    this.goldMenu = new CircularMenu("circularMenu-Gold", this.resourceBuyImageGold);
    this.goldMenu.setPosition(0.0F, 0.0F, 10.0F);
    this.goldMenu.setAngleStep(36.0F);
    this.goldMenu.setStartAngle(45.0F);
    this.goldMenu.setRadius(80.0F);
    this.goldBuy1 = new GuiImage("buyGold1");
    this.goldBuy1.setSize(50.0F, 50.0F);
    this.goldBuy1.addTexture("canAffordBuy1", "/resources/textures/gui/buy1.png");
    this.goldBuy1.addTexture("canNotAffordBuy1", "/resources/textures/gui/cantAffordBuy1.png");

    this.goldBuy1.addListener(new BuyButton(this.goldMenu, MARKET_ITEM.GOLD, RESOURCE.GOLD, 1, this.game));
    this.goldBuy1.addListener(new GrowEffect(this.goldBuy1));
    addBuyButton(this.goldBuy1, MARKET_ITEM.GOLD, 1, "canAffordBuy1", "canNotAffordBuy1");

    this.goldBuy10 = new GuiImage("buyGold2");
    this.goldBuy10.setSize(50.0F, 50.0F);
    this.goldBuy10.addTexture("canAffordBuy10", "/resources/textures/gui/buy10.png");
    this.goldBuy10.addTexture("canNotAffordBuy10", "/resources/textures/gui/cantAffordBuy10.png");

    this.goldBuy10.addListener(new BuyButton(this.goldMenu, MARKET_ITEM.GOLD, RESOURCE.GOLD, 10, this.game));
    this.goldBuy10.addListener(new GrowEffect(this.goldBuy10));
    addBuyButton(this.goldBuy10, MARKET_ITEM.GOLD, 10, "canAffordBuy10", "canNotAffordBuy10");

    this.goldBuy20 = new GuiImage("buyGold3");
    this.goldBuy20.setSize(50.0F, 50.0F);
    this.goldBuy20.addTexture("canAffordBuy20", "/resources/textures/gui/buy20.png");
    this.goldBuy20.addTexture("canNotAffordBuy20", "/resources/textures/gui/cantAffordBuy20.png");

    this.goldBuy20.addListener(new BuyButton(this.goldMenu, MARKET_ITEM.GOLD, RESOURCE.GOLD, 20, this.game));
    this.goldBuy20.addListener(new GrowEffect(this.goldBuy20));
    addBuyButton(this.goldBuy20, MARKET_ITEM.GOLD, 20, "canAffordBuy20", "canNotAffordBuy20");

    this.goldBuy50 = new GuiImage("buyGold4");
    this.goldBuy50.setSize(50.0F, 50.0F);
    this.goldBuy50.addTexture("canAffordBuy50", "/resources/textures/gui/buy50.png");
    this.goldBuy50.addTexture("canNotAffordBuy50", "/resources/textures/gui/cantAffordBuy50.png");

    this.goldBuy50.addListener(new BuyButton(this.goldMenu, MARKET_ITEM.GOLD, RESOURCE.GOLD, 50, this.game));
    this.goldBuy50.addListener(new GrowEffect(this.goldBuy50));
    addBuyButton(this.goldBuy50, MARKET_ITEM.GOLD, 50, "canAffordBuy50", "canNotAffordBuy50");

    this.goldBuy100 = new GuiImage("buyGold5");
    this.goldBuy100.setSize(50.0F, 50.0F);
    this.goldBuy100.addTexture("canAffordBuy100", "/resources/textures/gui/buy100.png");
    this.goldBuy100.addTexture("canNotAffordBuy100", "/resources/textures/gui/cantAffordBuy100.png");

    this.goldBuy100.addListener(new BuyButton(this.goldMenu, MARKET_ITEM.GOLD, RESOURCE.GOLD, 100, this.game));
    this.goldBuy100.addListener(new GrowEffect(this.goldBuy100));
    addBuyButton(this.goldBuy100, MARKET_ITEM.GOLD, 100, "canAffordBuy100", "canNotAffordBuy100");

    this.goldMenu.addChild(this.goldBuy1, 1.0F);
    this.goldMenu.addChild(this.goldBuy10, 1.0F);
    this.goldMenu.addChild(this.goldBuy20, 1.0F);
    this.goldMenu.addChild(this.goldBuy50, 1.0F);
    this.goldMenu.addChild(this.goldBuy100, 1.0F);
    this.gemsMenu = new CircularMenu("circularMenu-Gems", this.resourceBuyImageGems);
    this.gemsMenu.setPosition(0.0F, 0.0F, 10.0F);

    // Gems and powder, the two right-hand icons, use a reversed direction and a start angle of -22
    // where iron and gold use 45.
    this.gemsMenu.reverseDirection();
    this.gemsMenu.setAngleStep(36.0F);
    this.gemsMenu.setStartAngle(-22.0F);
    this.gemsMenu.setRadius(80.0F);
    this.gemsBuy1 = new GuiImage("buyGems1");
    this.gemsBuy1.setSize(50.0F, 50.0F);
    this.gemsBuy1.addTexture("canAffordBuy1", "/resources/textures/gui/buy1.png");
    this.gemsBuy1.addTexture("canNotAffordBuy1", "/resources/textures/gui/cantAffordBuy1.png");

    this.gemsBuy1.addListener(new BuyButton(this.gemsMenu, MARKET_ITEM.GEMS, RESOURCE.GEMS, 1, this.game));
    this.gemsBuy1.addListener(new GrowEffect(this.gemsBuy1));
    addBuyButton(this.gemsBuy1, MARKET_ITEM.GEMS, 1, "canAffordBuy1", "canNotAffordBuy1");

    this.gemsBuy10 = new GuiImage("buyGems2");
    this.gemsBuy10.setSize(50.0F, 50.0F);
    this.gemsBuy10.addTexture("canAffordBuy10", "/resources/textures/gui/buy10.png");
    this.gemsBuy10.addTexture("canNotAffordBuy10", "/resources/textures/gui/cantAffordBuy10.png");

    this.gemsBuy10.addListener(new BuyButton(this.gemsMenu, MARKET_ITEM.GEMS, RESOURCE.GEMS, 10, this.game));
    this.gemsBuy10.addListener(new GrowEffect(this.gemsBuy10));
    addBuyButton(this.gemsBuy10, MARKET_ITEM.GEMS, 10, "canAffordBuy10", "canNotAffordBuy10");

    this.gemsBuy20 = new GuiImage("buyGems3");
    this.gemsBuy20.setSize(50.0F, 50.0F);
    this.gemsBuy20.addTexture("canAffordBuy20", "/resources/textures/gui/buy20.png");
    this.gemsBuy20.addTexture("canNotAffordBuy20", "/resources/textures/gui/cantAffordBuy20.png");

    this.gemsBuy20.addListener(new BuyButton(this.gemsMenu, MARKET_ITEM.GEMS, RESOURCE.GEMS, 20, this.game));
    this.gemsBuy20.addListener(new GrowEffect(this.gemsBuy20));
    addBuyButton(this.gemsBuy20, MARKET_ITEM.GEMS, 20, "canAffordBuy20", "canNotAffordBuy20");

    this.gemsBuy50 = new GuiImage("buyGems4");
    this.gemsBuy50.setSize(50.0F, 50.0F);
    this.gemsBuy50.addTexture("canAffordBuy50", "/resources/textures/gui/buy50.png");
    this.gemsBuy50.addTexture("canNotAffordBuy50", "/resources/textures/gui/cantAffordBuy50.png");

    this.gemsBuy50.addListener(new BuyButton(this.gemsMenu, MARKET_ITEM.GEMS, RESOURCE.GEMS, 50, this.game));
    this.gemsBuy50.addListener(new GrowEffect(this.gemsBuy50));
    addBuyButton(this.gemsBuy50, MARKET_ITEM.GEMS, 50, "canAffordBuy50", "canNotAffordBuy50");

    this.gemsBuy100 = new GuiImage("buyGems5");
    this.gemsBuy100.setSize(50.0F, 50.0F);
    this.gemsBuy100.addTexture("canAffordBuy100", "/resources/textures/gui/buy100.png");
    this.gemsBuy100.addTexture("canNotAffordBuy100", "/resources/textures/gui/cantAffordBuy100.png");

    this.gemsBuy100.addListener(new BuyButton(this.gemsMenu, MARKET_ITEM.GEMS, RESOURCE.GEMS, 100, this.game));
    this.gemsBuy100.addListener(new GrowEffect(this.gemsBuy100));
    addBuyButton(this.gemsBuy100, MARKET_ITEM.GEMS, 100, "canAffordBuy100", "canNotAffordBuy100");

    this.gemsMenu.addChild(this.gemsBuy1, 1.0F);
    this.gemsMenu.addChild(this.gemsBuy10, 1.0F);
    this.gemsMenu.addChild(this.gemsBuy20, 1.0F);
    this.gemsMenu.addChild(this.gemsBuy50, 1.0F);
    this.gemsMenu.addChild(this.gemsBuy100, 1.0F);
    this.powderMenu = new CircularMenu("circularMenu-Powder", this.resourceBuyImagePowder);
    this.powderMenu.setPosition(0.0F, 0.0F, 10.0F);

    this.powderMenu.reverseDirection();
    this.powderMenu.setAngleStep(36.0F);
    this.powderMenu.setStartAngle(-22.0F);
    this.powderMenu.setRadius(80.0F);
    this.powderBuy1 = new GuiImage("buyPowder1");
    this.powderBuy1.setSize(50.0F, 50.0F);
    this.powderBuy1.addTexture("canAffordBuy1", "/resources/textures/gui/buy1.png");
    this.powderBuy1.addTexture("canNotAffordBuy1", "/resources/textures/gui/cantAffordBuy1.png");

    this.powderBuy1.addListener(new BuyButton(this.powderMenu, MARKET_ITEM.DUST, RESOURCE.DUST, 1, this.game));
    this.powderBuy1.addListener(new GrowEffect(this.powderBuy1));
    addBuyButton(this.powderBuy1, MARKET_ITEM.DUST, 1, "canAffordBuy1", "canNotAffordBuy1");

    this.powderBuy10 = new GuiImage("buyPowder2");
    this.powderBuy10.setSize(50.0F, 50.0F);
    this.powderBuy10.addTexture("canAffordBuy10", "/resources/textures/gui/buy10.png");
    this.powderBuy10.addTexture("canNotAffordBuy10", "/resources/textures/gui/cantAffordBuy10.png");

    this.powderBuy10.addListener(new BuyButton(this.powderMenu, MARKET_ITEM.DUST, RESOURCE.DUST, 10, this.game));
    this.powderBuy10.addListener(new GrowEffect(this.powderBuy10));
    addBuyButton(this.powderBuy10, MARKET_ITEM.DUST, 10, "canAffordBuy10", "canNotAffordBuy10");

    this.powderBuy20 = new GuiImage("buyPowder3");
    this.powderBuy20.setSize(50.0F, 50.0F);
    this.powderBuy20.addTexture("canAffordBuy20", "/resources/textures/gui/buy20.png");
    this.powderBuy20.addTexture("canNotAffordBuy20", "/resources/textures/gui/cantAffordBuy20.png");

    this.powderBuy20.addListener(new BuyButton(this.powderMenu, MARKET_ITEM.DUST, RESOURCE.DUST, 20, this.game));
    this.powderBuy20.addListener(new GrowEffect(this.powderBuy20));
    addBuyButton(this.powderBuy20, MARKET_ITEM.DUST, 20, "canAffordBuy20", "canNotAffordBuy20");

    this.powderBuy50 = new GuiImage("buyPowder4");
    this.powderBuy50.setSize(50.0F, 50.0F);
    this.powderBuy50.addTexture("canAffordBuy50", "/resources/textures/gui/buy50.png");
    this.powderBuy50.addTexture("canNotAffordBuy50", "/resources/textures/gui/cantAffordBuy50.png");

    this.powderBuy50.addListener(new BuyButton(this.powderMenu, MARKET_ITEM.DUST, RESOURCE.DUST, 50, this.game));
    this.powderBuy50.addListener(new GrowEffect(this.powderBuy50));
    addBuyButton(this.powderBuy50, MARKET_ITEM.DUST, 50, "canAffordBuy50", "canNotAffordBuy50");

    this.powderBuy100 = new GuiImage("buyPowder5");
    this.powderBuy100.setSize(50.0F, 50.0F);
    this.powderBuy100.addTexture("canAffordBuy100", "/resources/textures/gui/buy100.png");
    this.powderBuy100.addTexture("canNotAffordBuy100", "/resources/textures/gui/cantAffordBuy100.png");

    this.powderBuy100.addListener(new BuyButton(this.powderMenu, MARKET_ITEM.DUST, RESOURCE.DUST, 100, this.game));
    this.powderBuy100.addListener(new GrowEffect(this.powderBuy100));
    addBuyButton(this.powderBuy100, MARKET_ITEM.DUST, 100, "canAffordBuy100", "canNotAffordBuy100");

    this.powderMenu.addChild(this.powderBuy1, 1.0F);
    this.powderMenu.addChild(this.powderBuy10, 1.0F);
    this.powderMenu.addChild(this.powderBuy20, 1.0F);
    this.powderMenu.addChild(this.powderBuy50, 1.0F);
    this.powderMenu.addChild(this.powderBuy100, 1.0F);

    // Each pop-up gets price listeners for the same item and amount as its button, then a Tooltip
    // binds it to that button with an offset; the tooltip object is not kept in a field.
    PopUpView popUpIron = new PopUpView();
    addPriceTag(popUpIron, MARKET_ITEM.IRON, 1);
    new Tooltip(this.ironBuy1, popUpIron.getContainer(), new Vector3f(
      40.0F, -25.0F, 0.0F));
    PopUpView popUpIron10 = new PopUpView();
    addPriceTag(popUpIron10, MARKET_ITEM.IRON, 10);
    new Tooltip(this.ironBuy10, popUpIron10.getContainer(), new Vector3f(
      40.0F, -25.0F, 0.0F));
    PopUpView popUpIron20 = new PopUpView();
    addPriceTag(popUpIron20, MARKET_ITEM.IRON, 20);
    new Tooltip(this.ironBuy20, popUpIron20.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpIron50 = new PopUpView();
    addPriceTag(popUpIron50, MARKET_ITEM.IRON, 50);
    new Tooltip(this.ironBuy50, popUpIron50.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpIron100 = new PopUpView();
    addPriceTag(popUpIron100, MARKET_ITEM.IRON, 100);
    new Tooltip(this.ironBuy100, popUpIron100.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));

    PopUpView popUpGold = new PopUpView();
    addPriceTag(popUpGold, MARKET_ITEM.GOLD, 1);
    new Tooltip(this.goldBuy1, popUpGold.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpGold10 = new PopUpView();
    addPriceTag(popUpGold10, MARKET_ITEM.GOLD, 10);
    new Tooltip(this.goldBuy10, popUpGold10.getContainer(), new Vector3f(
      40.0F, -25.0F, 0.0F));
    PopUpView popUpGold20 = new PopUpView();
    addPriceTag(popUpGold20, MARKET_ITEM.GOLD, 20);
    new Tooltip(this.goldBuy20, popUpGold20.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpGold50 = new PopUpView();
    addPriceTag(popUpGold50, MARKET_ITEM.GOLD, 50);
    new Tooltip(this.goldBuy50, popUpGold50.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpGold100 = new PopUpView();
    addPriceTag(popUpGold100, MARKET_ITEM.GOLD, 100);
    new Tooltip(this.goldBuy100, popUpGold100.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));

    PopUpView popUpGems = new PopUpView();
    addPriceTag(popUpGems, MARKET_ITEM.GEMS, 1);
    new Tooltip(this.gemsBuy1, popUpGems.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpGems10 = new PopUpView();
    addPriceTag(popUpGems10, MARKET_ITEM.GEMS, 10);
    new Tooltip(this.gemsBuy10, popUpGems10.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpGems20 = new PopUpView();
    addPriceTag(popUpGems20, MARKET_ITEM.GEMS, 20);
    new Tooltip(this.gemsBuy20, popUpGems20.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpGems50 = new PopUpView();
    addPriceTag(popUpGems50, MARKET_ITEM.GEMS, 50);
    new Tooltip(this.gemsBuy50, popUpGems50.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpGems100 = new PopUpView();
    addPriceTag(popUpGems100, MARKET_ITEM.GEMS, 100);
    // Unlike the other gems tooltips, the 100 button's pop-up uses a vertical offset of 0 instead
    // of -25.
    new Tooltip(this.gemsBuy100, popUpGems100.getContainer(), 
      new Vector3f(40.0F, 0.0F, 0.0F));

    PopUpView popUpPowder = new PopUpView();
    addPriceTag(popUpPowder, MARKET_ITEM.DUST, 1);
    // The powder 1 tooltip is offset to the left (x=-20), while the other powder tooltips use
    // x=40.
    new Tooltip(this.powderBuy1, popUpPowder.getContainer(), 
      new Vector3f(-20.0F, -25.0F, 0.0F));
    PopUpView popUpPowder10 = new PopUpView();
    addPriceTag(popUpPowder10, MARKET_ITEM.DUST, 10);
    new Tooltip(this.powderBuy10, popUpPowder10.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpPowder20 = new PopUpView();
    addPriceTag(popUpPowder20, MARKET_ITEM.DUST, 20);
    new Tooltip(this.powderBuy20, popUpPowder20.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpPowder50 = new PopUpView();
    addPriceTag(popUpPowder50, MARKET_ITEM.DUST, 50);
    new Tooltip(this.powderBuy50, popUpPowder50.getContainer(), 
      new Vector3f(40.0F, -25.0F, 0.0F));
    PopUpView popUpPowder100 = new PopUpView();
    addPriceTag(popUpPowder100, MARKET_ITEM.DUST, 100);
    new Tooltip(this.powderBuy100, popUpPowder100.getContainer(), 
      new Vector3f(40.0F, 0.0F, 0.0F));

    // The product info layer reuses the market layer's 335x115 size and background texture, so
    // switching layers keeps the same frame.
    this.productInfoPanel = this.layerManager.createLayer("productInfoPanel");
    this.productInfoBackground = new GuiImage("productInfoBackground");

    this.productInfoBackground.setSize(335.0F, 115.0F);

    this.productInfoBackground.setPosition(0.0F, 0.0F, 0.0F);
    this.productInfoPanel.addChild(this.productInfoBackground, 0.0F);

    this.productInfoBackground.addTexture("", "/resources/textures/gui/bck3NEW2.png");

    // Name and price labels start without text; update fills them each time a pending product is
    // applied.
    this.productInfoName = new TextLabel("productInfoName");
    this.productInfoName.setPosition(40.0F, 25.0F, 0.0F);
    this.productInfoPanel.addChild(this.productInfoName, 2.0F);
    this.productInfoName.setFont(this.labelStyle);
    this.productInfoPrice = new TextLabel("productInfoPrice");
    this.productInfoPrice.setPosition(50.0F, 0.0F, 0.0F);
    this.productInfoPanel.addChild(this.productInfoPrice, 2.0F);
    this.productInfoPrice.setFont(this.labelStyle);

    // The wealth panel is a direct child of rootPanel, outside the layer manager, so it stays
    // visible whichever layer is shown.
    this.wealthPanel = new Container("WealthPanel");
    this.wealthPanel.setPosition(13.0F, 0.0F, 0.0F);
    this.rootPanel.addChild(this.wealthPanel, 1.0F);

    this.wealthPanelBackground = new GuiImage("wealthPanelBackground");

    this.wealthPanelBackground.setPosition(0.0F, 0.0F, 0.0F);
    this.wealthPanel.addChild(this.wealthPanelBackground, 0.0F);

    this.wealthPanelBackground.setSize(360.0F, 115.0F);

    this.wealthPanelBackground.addTexture("", "/resources/textures/gui/bckTEST2.png");

    // No text is set on the coin label here; the MoneyListener registered just below is what
    // writes it.
    this.goldLabel = new TextLabel("MyGold");
    this.goldLabel.setPosition(110.0F, 30.0F, 0.0F);
    this.wealthPanel.addChild(this.goldLabel, 1.0F);
    this.goldLabel.setFont(this.labelStyle);
    this.game.addListener(new MoneyListener(this));
    // The pulse squashes and stretches the coin label over 0.5 time units and returns to unit
    // scale at the last key, for example (0.9,1.4) at 0.1, then (1.4,0.9) at 0.2.
    this.goldPulseTransformer = new SpatialScaler(this.goldLabel.getNode());
    this.goldPulseTransformer.setScale(0.0F, new Vector3f(1.0F, 1.0F, 1.0F));
    this.goldPulseTransformer.setScale(0.1F, new Vector3f(0.9F, 1.4F, 1.0F));
    this.goldPulseTransformer.setScale(0.2F, new Vector3f(1.4F, 0.9F, 1.0F));
    this.goldPulseTransformer.setScale(0.3F, new Vector3f(1.0F, 1.2F, 1.0F));
    this.goldPulseTransformer.setScale(0.4F, new Vector3f(1.2F, 1.0F, 1.0F));
    this.goldPulseTransformer.setScale(0.5F, new Vector3f(1.0F, 1.0F, 1.0F));
    // CLAMP holds the final key after the run, so the label ends at normal scale; the pulse starts
    // inactive and update only advances it once it has been activated.
    this.goldPulseTransformer.setRepeatMode(REPEAT_TYPE.CLAMP);
    this.goldPulseTransformer.setActive(false);
    // The income payout particles use their own "goldGeneratedExplosion" pool rather than the
    // price-change pool.
    this.goldGeneratedParticles = new TimedCombustionPlugin(new 
      ProgressParticleEmitter(this));
    this.goldGeneratedParticles.setPool(ParticleManager.getInstance()
      .getPool("goldGeneratedExplosion"));
    this.goldGeneratedParticles.setDuration(2.0F);
    this.incomeContainer = new Container("incomeContainer");
    this.incomeContainer.setPosition(0.0F, 30.0F, 0.0F);
    this.wealthPanel.addChild(this.incomeContainer, 1.0F);
    this.incomeProgressBar = new ProgressBar("IncomeProgressBar");
    this.incomeProgressBar.setSize(210.0F, 30.0F);
    this.incomeProgressBar.setPosition(-50.0F, 0.0F, 0.0F);

    this.incomeProgressBar.setPadding(5.0F, 3.0F);
    this.incomeProgressBar.setTexture("/resources/textures/gui/progress1024.png");
    // An alpha of 0 makes the bar's background fully transparent, leaving only the textured fill
    // visible over the wealth panel.
    this.incomeProgressBar.setBackgroundColor(new ColorRGBA(0.0F, 0.0F, 
      0.0F, 0.0F));

    this.incomeProgressBar.rebuild();
    this.incomeProgressBar.setFillColor(new ColorRGBA(1.0F, 
      1.0F, 0.2F, 1.0F));

    this.incomeProgressBar.setProgress(0.0F);

    this.incomeContainer.addChild(this.incomeProgressBar, 1.0F);
    // The timeline runs linearly from 0 to 1 over a duration of 25 in the units of the frame time
    // passed to update, and ProgressListener receives its values to drive the income bar.
    this.incomeTimer = new LinearTimeline();
    this.incomeTimer.setStart(0.0F);
    this.incomeTimer.setEnd(1.0F);

    this.incomeTimer.setDuration(25.0F);
    this.incomeTimer.setActive(true);
    this.incomeTimer.addUpdater(new ProgressListener(this));
    // Registered on the game so income events can restart or react to the HUD animations; it
    // receives this panel like the other listeners.
    this.game.addListener(new HudAnimationListener(this));
    this.incomeLabel = new TextLabel("incomeLabel");
    this.incomeLabel.setPosition(-50.0F, 0.0F, 0.0F);
    this.incomeContainer.addChild(this.incomeLabel, 2.0F);
    this.incomeLabel.setFont(this.labelStyle);
    // The income label is written by PlusScoreListener, not here.
    this.game.addListener(new PlusScoreListener(this));

    this.moneyImage = new GuiImage("moneyImage");
    this.moneyImage.setPosition(-100.0F, 21.0F, 0.0F);
    this.incomeContainer.addChild(this.moneyImage, 0.0F);
    this.moneyImage.setSize(77.0F, 55.0F);
    this.moneyImage.addTexture("", "/resources/textures/gui/coins.png");

    // The four resource counters sit 85 units apart (x=-128, -43, 42, 127) at y=-22, and each
    // label is offset by (20,5) from its icon inside its own container.
    this.resourcesWealthContainer = new Container("resourcesWealthContainer");
    this.resourcesWealthContainer.setPosition(0.0F, 5.0F, 0.0F);
    this.wealthPanel.addChild(this.resourcesWealthContainer, 0.0F);

    this.ironWealthContainer = new Container("ironWealthContainer");
    this.ironWealthContainer.setPosition(-128.0F, -22.0F, 0.0F);
    this.resourcesWealthContainer.addChild(this.ironWealthContainer, 1.0F);
    this.ironWealthLabel = new TextLabel("IronWealthLabel");
    this.ironWealthLabel.setPosition(20.0F, 5.0F, 0.0F);
    this.ironWealthContainer.addChild(this.ironWealthLabel, 1.0F);
    this.ironWealthLabel.setFont(this.labelStyle);
    // The iron count label has no initial text; this listener supplies it, as do the matching
    // listeners for gold, gems and powder below.
    this.game.addListener(new IronChangeListener(this));

    this.ironWealthImage = new GuiImage("ironWealthImage");
    this.ironWealthImage.setPosition(0.0F, 0.0F, 0.0F);
    this.ironWealthContainer.addChild(this.ironWealthImage, 0.0F);
    this.ironWealthImage.setSize(90.0F, 45.0F);
    this.ironWealthImage.addTexture("", "/resources/textures/gui/ironicon.png");

    this.goldWealthContainer = new Container("goldWealthContainer");
    this.goldWealthContainer.setPosition(-43.0F, -22.0F, 0.0F);
    this.resourcesWealthContainer.addChild(this.goldWealthContainer, 1.0F);
    this.goldWealthLabel = new TextLabel("goldWealthLabel");
    this.goldWealthLabel.setPosition(20.0F, 5.0F, 0.0F);
    this.goldWealthContainer.addChild(this.goldWealthLabel, 1.0F);
    this.goldWealthLabel.setFont(this.labelStyle);
    this.game.addListener(new GoldChangeListener(this));

    this.goldWealthImage = new GuiImage("goldWealthImage");
    this.goldWealthImage.setPosition(0.0F, 0.0F, 0.0F);
    this.goldWealthContainer.addChild(this.goldWealthImage, 0.0F);
    this.goldWealthImage.setSize(90.0F, 45.0F);
    // The disabled texture keys registered here must match exactly the keys that
    // setGoldWealthEnabled, setGemsWealthEnabled and setPowderWealthEnabled show.
    this.goldWealthImage.addTexture("enabledGold1", 
      "/resources/textures/gui/goldicon.png");
    this.goldWealthImage.addTexture("disnabledGold1", 
      "/resources/textures/gui/disabledGoldIcon1.png");
    this.goldWealthImage.showTexture("enabledGold1");

    this.gemsWealthContainer = new Container("gemsWealthContainer");
    this.gemsWealthContainer.setPosition(42.0F, -22.0F, 0.0F);
    this.resourcesWealthContainer.addChild(this.gemsWealthContainer, 1.0F);
    this.gemsWealthLabel = new TextLabel("gemsWealthLabel");
    this.gemsWealthLabel.setPosition(20.0F, 5.0F, 0.0F);
    this.gemsWealthContainer.addChild(this.gemsWealthLabel, 1.0F);
    this.gemsWealthLabel.setFont(this.labelStyle);
    this.game.addListener(new GemsChangeListener(this));

    this.gemsWealthImage = new GuiImage("gemsWealthImage");
    this.gemsWealthImage.setPosition(0.0F, 0.0F, 0.0F);
    this.gemsWealthContainer.addChild(this.gemsWealthImage, 0.0F);
    this.gemsWealthImage.setSize(90.0F, 45.0F);
    this.gemsWealthImage.addTexture("enabledGems1", 
      "/resources/textures/gui/gemsicon.png");
    this.gemsWealthImage.addTexture("disnabledGems1", 
      "/resources/textures/gui/disabledGemsIcon1.png");
    this.gemsWealthImage.showTexture("enabledGems1");

    this.powderWealthContainer = new Container("powderWealthContainer");
    this.powderWealthContainer.setPosition(127.0F, -22.0F, 0.0F);
    this.resourcesWealthContainer.addChild(this.powderWealthContainer, 1.0F);
    this.powderWealthLabel = new TextLabel("powderWealthLabel");
    this.powderWealthLabel.setPosition(20.0F, 5.0F, 0.0F);
    this.powderWealthContainer.addChild(this.powderWealthLabel, 1.0F);
    this.powderWealthLabel.setFont(this.labelStyle);
    this.game.addListener(new DustChangeListener(this));

    this.powderWealthImage = new GuiImage("powderWealthImage");
    this.powderWealthImage.setPosition(0.0F, 0.0F, 0.0F);
    this.powderWealthContainer.addChild(this.powderWealthImage, 0.0F);
    this.powderWealthImage.setSize(90.0F, 45.0F);
    this.powderWealthImage.addTexture("enabledPowder1", 
      "/resources/textures/gui/powdericon.png");
    this.powderWealthImage.addTexture("disnabledPowder1", 
      "/resources/textures/gui/disabledPowderIcon1.png");
    this.powderWealthImage.showTexture("enabledPowder1");

    // The clock panel sits at x=-228 on the root, opposite side from the layer manager at x=345.
    this.clockPanel = new Container("ClockPanelContainer");
    this.clockPanel.setPosition(-228.0F, 2.0F, 0.0F);
    this.rootPanel.addChild(this.clockPanel, 2.0F);

    this.clockBackground = new GuiImage("clockBackground");
    this.clockBackground.setPosition(0.0F, 0.0F, 0.0F);
    this.clockPanel.addChild(this.clockBackground, 0.0F);

    this.clockBackground.setSize(145.0F, 110.0F);

    this.clockBackground.addTexture("", "/resources/textures/gui/bck2NEW2.png");

    this.clockContainer = new Container("ClockContainer");
    this.clockContainer.setPosition(0.0F, 0.0F, 0.0F);
    this.clockPanel.addChild(this.clockContainer, 1.0F);
    this.clockImage = new GuiImage("ClockImage");
    this.clockImage.setPosition(0.0F, 0.0F, 0.0F);
    this.clockContainer.addChild(this.clockImage, 0.0F);
    this.clockImage.setSize(123.0F, 100.0F);
    this.clockImage.addTexture("", "/resources/textures/gui/clock.png");
    // The arrow lives in its own container because animateClockArrow rotates the container's node
    // about the container's origin; the arrow's 12.5 offset is half its 25 height.
    this.clockArrowContainer = new Container("ClockArrowContainer");
    this.clockArrowContainer.setPosition(0.0F, 0.0F, 0.0F);
    this.clockContainer.addChild(this.clockArrowContainer, 1.0F);
    this.clockArrow = new GuiImage("ClockArrow");
    this.clockArrow.setPosition(0.0F, 12.5F, 0.0F);
    this.clockArrowContainer.addChild(this.clockArrow, 0.0F);
    this.clockArrow.setSize(15.0F, 25.0F);
    this.clockArrow.addTexture("", "/resources/textures/gui/clockarrow.png");
    this.clockPeg = new GuiImage("clockPeg");
    this.clockPeg.setPosition(0.0F, 0.0F, 0.0F);
    // The peg is added to clockContainer after the arrow container, as a separate child that the
    // rotator does not turn.
    this.clockContainer.addChild(this.clockPeg, 2.0F);
    this.clockPeg.setSize(10.0F, 10.0F);
    this.clockPeg.addTexture("", "/resources/textures/gui/clockpeg.png");

    // Gold, gems and powder start disabled, on both their wealth icon and their buy icon, whatever
    // resource was passed in; iron is left enabled.
    setGoldWealthEnabled(false);
    setGemsWealthEnabled(false);
    setPowderWealthEnabled(false);

    // Market resource changes arrive through this listener, which is handed the panel so it can
    // call the package-private set*WealthEnabled methods.
    this.game.getMarket().addListener(new MarketResourceListener(this));
    this.inputHandler = new HudView();
    this.inputHandler.setHud(this);
    this.inputHandler.setEnabled(true);
    // The HUD view receives mouse events through a WeakMouseListener wrapper, and update forwards
    // the frame time to it separately.
    MouseInput.get().addListener(new WeakMouseListener(this.inputHandler));
    // The market layer is shown first, and listeners are told with onBuy, matching what
    // clearProductInfo does when it returns to this layer.
    this.layerManager.showLayer("resourcePanel");
    notifyShown();
  }

  public final void addListener(BuyStateListener buyStateListener)
  {
    this.listeners.add(buyStateListener);
  }

  private void notifyListeners() {
    // walks the listeners without calling any of them
    for (Object listener : this.listeners) {}
  }

  /**
   * Calls onBuy on every registered listener; it runs whenever the resource panel is made visible,
   * at the end of the constructor and in each clearProductInfo.
   */
  private void notifyShown()
  {
    for (Iterator it = this.listeners.iterator(); it.hasNext(); ) {
      ((BuyStateListener)it.next()).onBuy();
    }
  }

  /**
   * Calls onClose on every registered listener; update calls it after the product info layer
   * replaces the market layer.
   */
  private void notifyHidden() {
    for (Iterator it = this.listeners.iterator(); it.hasNext(); ) {
      ((BuyStateListener)it.next()).onClose();
    }
  }

  public final GuiElement getIronBuyImage() {
    return this.resourceBuyImageIron;
  }

  /**
   * Returns the world translation of the icon's scene node, so the value reflects the position as
   * of the node's last world update.
   */
  public final Vector3f getIronBuyPosition() {
    return this.resourceBuyImageIron.getNode().getWorldTranslation();
  }

  public final Vector3f getGoldBuyPosition()
  {
    return this.resourceBuyImageGold.getNode().getWorldTranslation();
  }

  public final Vector3f getGemsBuyPosition()
  {
    return this.resourceBuyImageGems.getNode().getWorldTranslation();
  }

  public final Vector3f getPowderBuyPosition()
  {
    return this.resourceBuyImagePowder.getNode().getWorldTranslation();
  }

  /**
   * Only toggles the iron buy icon's enabled state; unlike the other resources there is no texture
   * swap and no wealth icon change.
   */
  public final void setIronBuyEnabled(boolean enabled)
  {
    this.resourceBuyImageIron.setEnabled(enabled);
  }

  public final GuiElement getRootPanel()
  {
    return this.rootPanel;
  }

  /**
   * Removes the shown product button only if one is present, but always switches back to the
   * market layer and fires onBuy, so a clear with nothing shown still notifies listeners.
   */
  private void clearProductInfo() {
    if (this.productButton != null) {
      this.productInfoPanel.removeChild(this.productButton);
      this.productButton = null;
      this.pendingProduct = null;
    }
    this.layerManager.showLayer("resourcePanel");
    notifyListeners();
    notifyShown();
  }

  /**
   * Only records the product; it appears on the next update, and if several calls come before that
   * update only the last product is shown.
   */
  public final void setPendingProduct(ProductView2 product) {
    this.productToShow = product;
    this.productPending = true;
  }

  /**
   * Applied by the next update, and only if no pending product is set in the same frame, since a
   * pending product takes priority and both flags are then reset.
   */
  public final void requestProductClear()
  {
    this.clearRequested = true;
  }

  /**
   * Each call builds a new rotator and replaces the previous one, so only the latest animation is
   * advanced by update; this must run before update or setClockArrowPaused.
   */
  public final void animateClockArrow(float duration)
  {
    this.clockArrowRotator = new SpatialRotator(this.clockArrowContainer.getNode());
    this.clockArrowRotator.setRotation(0.0F, new Quaternion()
      .fromAngleAxis(0.0F, new Vector3f(0, 0, 1f)));
    // Keys at each quarter of the duration turn the arrow a quarter turn clockwise about z, e.g.
    // with duration 20: -π/2 at 5, -π at 10, -3π/2 at 15, then back to 0 at 20; a full turn would
    // give start and end rotations that are the same, so the intermediate keys carry the motion.
    this.clockArrowRotator.setRotation(duration / 4.0F, new Quaternion()
      .fromAngleAxis(-1.5707964F, new Vector3f(0, 0, 1.0F)));
    this.clockArrowRotator.setRotation(duration / 2.0F, new Quaternion()
      .fromAngleAxis(-3.1415927F, new Vector3f(0, 0, 1.0F)));
    this.clockArrowRotator.setRotation(duration / 4.0F * 3.0F, new Quaternion()
      .fromAngleAxis(-4.712389F, new Vector3f(0, 0, 1.0F)));
    this.clockArrowRotator.setRotation(duration, new Quaternion()
      .fromAngleAxis(0.0F, new Vector3f(0, 0, 1.0F)));
    // CLAMP holds the final key once the duration has passed instead of repeating.
    this.clockArrowRotator.setRepeatMode(REPEAT_TYPE.CLAMP);
    this.clockArrowRotator.setActive(false);
    // The callback is attached while the rotator is inactive, then the rotator is started;
    // HudResetListener receives this panel.
    this.clockArrowRotator.addCallback(new HudResetListener(this));
    this.clockArrowRotator.setActive(true);
  }

  /**
   * Pausing just deactivates the current rotator, so it stops advancing in update and resumes from
   * where it stopped when unpaused.
   */
  public final void setClockArrowPaused(boolean isPaused)
  {
    this.clockArrowRotator.setActive(!isPaused);
  }

  /**
   * Switches both the wealth icon and the buy icon between their enabled and disabled textures,
   * then enables or disables the buy icon itself; the gems and powder versions below follow the
   * same steps.
   */
  final void setGoldWealthEnabled(boolean isEnabled) {
    if (isEnabled) {
      this.goldWealthImage.showTexture("enabledGold1");
      this.resourceBuyImageGold.showTexture("enabledGold2");
    } else {
      this.goldWealthImage.showTexture("disnabledGold1");
      this.resourceBuyImageGold.showTexture("disabledGold2");
    }
    this.resourceBuyImageGold.setEnabled(isEnabled);
  }

  final void setGemsWealthEnabled(boolean isEnabled) {
    if (isEnabled) {
      this.gemsWealthImage.showTexture("enabledGems1");
      this.resourceBuyImageGems.showTexture("enabledGems2");
    } else {
      this.gemsWealthImage.showTexture("disnabledGems1");
      this.resourceBuyImageGems.showTexture("disabledGems2");
    }
    this.resourceBuyImageGems.setEnabled(isEnabled);
  }

  final void setPowderWealthEnabled(boolean isEnabled) {
    if (isEnabled) {
      this.powderWealthImage.showTexture("enabledPowder1");
      this.resourceBuyImagePowder.showTexture("enabledPowder2");
    } else {
      this.powderWealthImage.showTexture("disnabledPowder1");
      this.resourceBuyImagePowder.showTexture("disabledPowder2");
    }
    this.resourceBuyImagePowder.setEnabled(isEnabled);
  }

  /**
   * Runs once per frame: advances the income timer, then applies at most one deferred product
   * change, then advances particles, pulse, clock arrow and input handling by the same frame time.
   */
  public final void update(float timePerFrame)
  {
    this.incomeTimer.update(timePerFrame);

    // A pending product wins over a clear request. Example: if a product A is shown and B becomes
    // pending, clearProductInfo removes A and fires onBuy, then B is installed and onClose fires,
    // all in this one frame.
    if (this.productPending) {
      ProductView2 product = this.productToShow;

      if (this.pendingProduct != null)
        clearProductInfo();
      this.pendingProduct = product;
      // setStoredVisible(false) returns the product's GuiElement, which is moved to x=-100, scaled
      // by 1.5 and added to the product info layer below.
      this.productButton = 
        this.pendingProduct.setStoredVisible(false);
      this.productButton.setPosition(-100.0F, 0.0F, 0.0F);
      this.productButton.getNode().setLocalScale(1.5F);
      this.productInfoName.setText(this.pendingProduct.getStatus().getName(), 
        21, 21, 10.0F);
      this.productInfoPrice.setText("Price " + this.pendingProduct.getStatus().getMinValue() + "$", 
        21, 21, 10.0F);
      this.productInfoPanel.addChild(this.productButton, 1.0F);
      this.layerManager.showLayer("productInfoPanel");

      // Listeners hear onClose only after the product info layer is visible.
      notifyHidden();
      notifyListeners();
    } else if (this.clearRequested)
    {
      // Runs only when no product was pending this frame.
      clearProductInfo();
    }

    // Both flags are cleared every frame, so a clear requested in the same frame as a new product
    // is discarded rather than applied later.
    this.clearRequested = false;
    this.productPending = false;

    this.powderPriceParticles.update(timePerFrame);
    this.ironPriceParticles.update(timePerFrame);
    this.goldPriceParticles.update(timePerFrame);
    this.gemsPriceParticles.update(timePerFrame);
    this.goldGeneratedParticles.update(timePerFrame);
    this.goldPulseTransformer.update(timePerFrame);
    // The clock rotator is updated unconditionally, so animateClockArrow must already have been
    // called when update first runs.
    this.clockArrowRotator.update(timePerFrame);
    this.inputHandler.update(timePerFrame);
  }

  /**
   * Registers two affordability listeners per button, one on the game and one on the market, each
   * given the button and both texture keys, so the button's texture is refreshed whether money or
   * prices change; callers pass the affordable key first and the unaffordable key second.
   */
  private void addBuyButton(GuiImage button, MARKET_ITEM product, int number, String overEffectString, String pressedEffectString)
  {
    this.game.addListener(new BuyAffordabilityTextListener(this, product, number, button, overEffectString, 
      pressedEffectString));

    this.game.getMarket().addListener(new BuyAffordabilityListener(this, product, number, button, overEffectString, 
      pressedEffectString));
  }

  /**
   * Keeps a tooltip's price current from two sources: game events through BuyPriceListener and
   * market events through BuyPriceMarketListener, both for the same item and amount.
   */
  private void addPriceTag(PopUpView popUp, MARKET_ITEM product, int number) {
    this.game.addListener(new BuyPriceListener(this, product, number, popUp));
    this.game.getMarket().addListener(new BuyPriceMarketListener(this, product, number, popUp));
  }

  /**
   * Exposes the income progress bar as a plain GuiElement.
   */
  public final GuiElement getIncomeBar() {
    return this.incomeProgressBar;
  }
}
