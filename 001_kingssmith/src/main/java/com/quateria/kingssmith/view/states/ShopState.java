/*
 * Builds the shop screen of product blueprints, building blueprints with their upgrade tiers, and
 * general upgrades, then keeps their button states in step with the current PlayerData. setupScene
 * creates every widget once. requestRefresh reads the player to set each button's state and
 * visibility, registers a points listener and may start a tutorial. cleanupGui removes that
 * listener and writes the save file when a change was flagged through markSaveNeeded. Product
 * blueprints are offered strictly in the order of the shopButtons list, which refreshButtonStates
 * and onProductBought both index by the player's blueprint count. Building and upgrade tiers share
 * screen spots, and the refresh methods pick which stacked button shows from the player's flags.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.shop.buildingBlueprints.BUILDING_BLUEPRINT;
import com.quateria.kingssmith.model.shop.buildingBlueprints.BlueprintCosts;
import com.quateria.kingssmith.model.shop.loot.ShopCatalog;
import com.quateria.kingssmith.model.shop.upgrades.UPGRADE;
import com.quateria.kingssmith.model.shop.upgrades.UpgradeCosts;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.player.PlayerSaveFile;
import com.quateria.kingssmith.player.PointsListener;
import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.states.utils.shopButton.BuildingBlueprintButton;
import com.quateria.kingssmith.view.states.utils.shopButton.ProductBlueprintButton;
import com.quateria.kingssmith.view.states.utils.shopButton.ShopButton.SHOP_BUTTON_STATE;
import com.quateria.kingssmith.view.states.utils.shopButton.ShopButtonListener;
import com.quateria.kingssmith.view.states.utils.shopButton.ShopUpgradeButton;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.TextLabel;

import java.util.ArrayList;
import java.util.List;

import she.utils.scriptEvents.plugins.torch.impl.Torch;

/**
 * Relies on BackgroundState for the gui container, setProgress, setMessage and the setupScene,
 * requestRefresh and cleanupGui hooks overridden here; getBackgroundPath supplies this screen's
 * image.
 */
public final class ShopState extends BackgroundState {

	/**
	 * Leaves the shop through a BackClickListener built with this state, and is also handed to the
	 * tutorial so it can point at it.
	 */
	private Button backButton;
	
	/**
	 * Holds only the fifteen ProductBlueprintButtons, in the order setupScene adds them, and that
	 * order is the purchase order: index n is the blueprint offered once n are owned.
	 * refreshButtonStates pairs index i with the i-th entry of ShopCatalog.getAllItems, so both
	 * orders must match.
	 */
	@SuppressWarnings("rawtypes")
	List shopButtons;
	
	/**
	 * One field per product blueprint; the refresh and purchase code reaches them only through
	 * shopButtons, and the kite shield field is also used directly for the tutorial.
	 */
	private ProductBlueprintButton swordButton;
	private ProductBlueprintButton kiteShieldButton;
	private ProductBlueprintButton chainMailButton;
	private ProductBlueprintButton maceButton;
	private ProductBlueprintButton towerShieldButton;
	private ProductBlueprintButton scaleArmourButton;
	private ProductBlueprintButton maulButton;
	private ProductBlueprintButton roundShieldButton;
	private ProductBlueprintButton breastPlateButton;
	private ProductBlueprintButton sabreButton;
	private ProductBlueprintButton helmetButton;
	private ProductBlueprintButton fullPlatemailButton;
	private ProductBlueprintButton battleAxeButton;
	private ProductBlueprintButton bladeShieldButton;
	private ProductBlueprintButton knightPlateButton;
	
	/**
	 * A single ShopCloseListener2 built with this state and registered on all fifteen product
	 * buttons.
	 */
	private ShopButtonListener productListener;
	
	/**
	 * Base building blueprints; each sits on the same spot as the upgrade tiers of its building
	 * below.
	 */
	private BuildingBlueprintButton goldsmithButton;
	private BuildingBlueprintButton jeweleryButton;
	private BuildingBlueprintButton enchanterButton;
	
	/**
	 * Carries SMITHY_1 and shares its spot with smithyUpgradeButton; refreshBuildingButtons makes
	 * exactly one of the two visible.
	 */
	private BuildingBlueprintButton smithyButton;
	
	/**
	 * Higher building tiers. Each shares a spot with the other tiers of the same building, and
	 * refreshBuildingButtons chooses visibility from the player's flags.
	 */
	private BuildingBlueprintButton smithyUpgradeButton;
	private BuildingBlueprintButton goldsmithUpgradeButton;
	private BuildingBlueprintButton goldsmithUpgrade2Button;
	private BuildingBlueprintButton jeweleryUpgradeButton;
	private BuildingBlueprintButton jeweleryUpgrade2Button;
	private BuildingBlueprintButton enchanterUpgradeButton;
	private BuildingBlueprintButton enchanterUpgrade2Button;
	
	/**
	 * A single ShopCloseListener built with this state and registered on all eleven building
	 * buttons.
	 */
	private ShopButtonListener buildingListener;
	
	/**
	 * Two tiers each of three upgrades; both tiers of an upgrade sit on the same spot, and
	 * refreshUpgradeButtons shows one at a time.
	 */
	private ShopUpgradeButton incomeBoostButton;
	private ShopUpgradeButton incomeBoost2Button;
	private ShopUpgradeButton caravanButton;
	private ShopUpgradeButton caravan2Button;
	private ShopUpgradeButton saleButton;
	private ShopUpgradeButton sale2Button;
	
	/**
	 * A single ShopCallback built with this state and registered on all six upgrade buttons.
	 */
	private ShopButtonListener upgradeListener;
	
	/**
	 * Attached to the panel node of whichever product button is AVAILABLE, so it marks the next
	 * blueprint in the purchase order; onProductBought switches it off before choosing again.
	 */
	Torch pathMarker;
	
	/**
	 * Shows the player's points with a trailing "$"; its first text is set in requestRefresh, and
	 * the tutorial uses it as its left marker target.
	 */
	TextLabel pointsLabel;
	/**
	 * Registered on the player in requestRefresh and removed in cleanupGui; the same instance
	 * serves both calls, so the removal matches the registration.
	 */
	private PointsListener moneyListener;

	/**
	 * Cleared at each requestRefresh and set through markSaveNeeded; cleanupGui writes the save
	 * file only while it is true.
	 */
	boolean saveNeeded;
	
	/**
	 * A different class with the same simple name, hence the fully qualified type; it stays null
	 * until requestRefresh meets the level 2, one blueprint case.
	 */
	com.quateria.kingssmith.view.states.shop.ShopState tutorial;
	
	/**
	 * Passes the simple class name as the state's name to BackgroundState, together with the
	 * listener that receives loading progress.
	 */
	public ShopState(ProgressListener progressListener) {
		super(ShopState.class.getSimpleName(), progressListener);
	}
	
	/**
	 * Same name as the other constructor, without a progress listener.
	 */
	public ShopState() {
		super(ShopState.class.getSimpleName());
	}
	
	/**
	 * Creates every widget once and in a fixed order; button states are not set here but in
	 * requestRefresh. The unchecked suppression covers adding to the raw shopButtons list.
	 */
	@SuppressWarnings("unchecked")
	@Override protected final void setupScene() {
		// Base setup runs before anything is added to this.gui, and the cursor effect is set up
		// before the buttons.
		super.setupScene();
		this.setupCursorEffect();
		
		// Progress climbs from 0.10 to 0.50 over setup; requestRefresh continues the same scale
		// from 0.55 to 0.95.
		this.setProgress(0.10f);
		// Created before the product buttons because each of them registers this one instance.
		this.productListener = new ShopCloseListener2(this);
		
		// A 150 by 37 button placed at 231, -240; its hover and pressed states use the same
		// texture.
		this.backButton = new Button("backButton");
		this.backButton.setSize(150f, 37f);
		this.backButton.setPosition(231f, -240f, 0f);
		this.backButton.setDefaultTexture("/resources/textures/menu/backbtndef.png");
		this.backButton.setHoverTexture("/resources/textures/menu/backbtnhov.png");
		this.backButton.setPressedTexture("/resources/textures/menu/backbtnhov.png");
		// BackClickListener gets this state so the click can act on it.
		this.backButton.addListener(new BackClickListener(this));
		this.gui.add(this.backButton);
		this.backButton.setVisible(true);
		
		this.setProgress(0.15f);
		// Filled in the order of the product blocks below; reordering those blocks changes the
		// purchase order and breaks the pairing with ShopCatalog's item list.
		this.shopButtons = new ArrayList();
				
		// Index 0 in shopButtons with cost 0, so it is the first blueprint in the purchase order.
		this.swordButton = new ProductBlueprintButton("sword");
		this.gui.add(swordButton.getPanel());
		this.swordButton.setPosition(-131, -54);
		this.swordButton.setCost(0);
		// Each product button takes a main and an Alt texture path for each of its four states,
		// eight in all.
		this.swordButton.setPressedText("/resources/textures/shop/products/buttonweapon1locked.png");
		this.swordButton.setPressedTextAlt("/resources/textures/shop/products/buttonweapon1locked.png");
		this.swordButton.setAvailableText("/resources/textures/shop/products/buttonweapon1disabled.png");
		this.swordButton.setAvailableTextAlt("/resources/textures/shop/products/buttonweapon1disabled.png");
		this.swordButton.setOwnedText("/resources/textures/shop/products/buttonweapon1default.png");
		this.swordButton.setOwnedTextAlt("/resources/textures/shop/products/buttonweapon1hover.png");
		this.swordButton.setLockedText("/resources/textures/shop/products/buttonweapon1owned.png");
		this.swordButton.setLockedTextAlt("/resources/textures/shop/products/buttonweapon1owned.png");
		this.swordButton.addListener(this.productListener);
		// Adding to shopButtons here fixes this button's index; it is 0 because this is the first
		// add.
		this.shopButtons.add(this.swordButton);
		// The status label gets two lines, the second built from the product name plus "s", so
		// "sword" gives "swords".
		this.swordButton.getStatusLabel().addLine("You learn how to repair");
		this.swordButton.getStatusLabel().addLine("sword"+"s");
		
		// Index 1, the blueprint offered once exactly one is owned, which is the case that starts
		// the tutorial.
		this.kiteShieldButton = new ProductBlueprintButton("Kite shield");
		this.gui.add(kiteShieldButton.getPanel());
		this.kiteShieldButton.setPosition(-106, -2);
		this.kiteShieldButton.setCost(10);
		this.kiteShieldButton.setPressedText("/resources/textures/shop/products/buttonshield1locked.png");
		this.kiteShieldButton.setPressedTextAlt("/resources/textures/shop/products/buttonshield1locked.png");
		this.kiteShieldButton.setAvailableText("/resources/textures/shop/products/buttonshield1disabled.png");
		this.kiteShieldButton.setAvailableTextAlt("/resources/textures/shop/products/buttonshield1disabled.png");
		this.kiteShieldButton.setOwnedText("/resources/textures/shop/products/buttonshield1default.png");
		this.kiteShieldButton.setOwnedTextAlt("/resources/textures/shop/products/buttonshield1hover.png");
		this.kiteShieldButton.setLockedText("/resources/textures/shop/products/buttonshield1owned.png");
		this.kiteShieldButton.setLockedTextAlt("/resources/textures/shop/products/buttonshield1owned.png");
		this.kiteShieldButton.addListener(this.productListener);
		// Only this product button gets a second listener, a ShopButtonAction built with this
		// state, next to the shared productListener.
		this.kiteShieldButton.addListener(new ShopButtonAction(this));
		this.shopButtons.add(this.kiteShieldButton);
		this.kiteShieldButton.getStatusLabel().addLine("You learn how to repair");
		this.kiteShieldButton.getStatusLabel().addLine("Kite shield"+"s");
		
		// Index 2. Each block from here on repeats the same steps, with costs rising along the
		// list: 5000, 10000, 15000, 20000, 30000 and on up to 90000 for the last entry.
		this.chainMailButton = new ProductBlueprintButton("chain mail");
		this.gui.add(chainMailButton.getPanel());
		this.chainMailButton.setPosition(-71, 46);
		this.chainMailButton.setCost(5000);
		this.chainMailButton.setPressedText("/resources/textures/shop/products/buttonarmor2locked.png");
		this.chainMailButton.setPressedTextAlt("/resources/textures/shop/products/buttonarmor2locked.png");
		this.chainMailButton.setAvailableText("/resources/textures/shop/products/buttonarmor2disabled.png");
		this.chainMailButton.setAvailableTextAlt("/resources/textures/shop/products/buttonarmor2disabled.png");
		this.chainMailButton.setOwnedText("/resources/textures/shop/products/buttonarmor2default.png");
		this.chainMailButton.setOwnedTextAlt("/resources/textures/shop/products/buttonarmor2hover.png");
		this.chainMailButton.setLockedText("/resources/textures/shop/products/buttonarmor2owned.png");
		this.chainMailButton.setLockedTextAlt("/resources/textures/shop/products/buttonarmor2owned.png");
		this.chainMailButton.addListener(this.productListener);
		this.shopButtons.add(this.chainMailButton);
		this.chainMailButton.getStatusLabel().addLine("You learn how to repair");
		this.chainMailButton.getStatusLabel().addLine("chain mail"+"s");
		
		// Index 3; the list index of each following block is one more than the one before it.
		this.maceButton = new ProductBlueprintButton("Mace");
		this.gui.add(maceButton.getPanel());
		this.maceButton.setPosition(-18, 59);
		this.maceButton.setCost(10000);
		this.maceButton.setPressedText("/resources/textures/shop/products/buttonweapon4locked.png");
		this.maceButton.setPressedTextAlt("/resources/textures/shop/products/buttonweapon4locked.png");
		this.maceButton.setAvailableText("/resources/textures/shop/products/buttonweapon4disabled.png");
		this.maceButton.setAvailableTextAlt("/resources/textures/shop/products/buttonweapon4disabled.png");
		this.maceButton.setOwnedText("/resources/textures/shop/products/buttonweapon4default.png");
		this.maceButton.setOwnedTextAlt("/resources/textures/shop/products/buttonweapon4hover.png");
		this.maceButton.setLockedText("/resources/textures/shop/products/buttonweapon4owned.png");
		this.maceButton.setLockedTextAlt("/resources/textures/shop/products/buttonweapon4owned.png");
		this.maceButton.addListener(this.productListener);
		this.shopButtons.add(this.maceButton);
		this.maceButton.getStatusLabel().addLine("You learn how to repair");
		this.maceButton.getStatusLabel().addLine("Mace"+"s");
		
		this.towerShieldButton = new ProductBlueprintButton("Tower shield");
		this.gui.add(towerShieldButton.getPanel());
		this.towerShieldButton.setPosition(36, 55);
		this.towerShieldButton.setCost(15000);
		this.towerShieldButton.setPressedText("/resources/textures/shop/products/buttonshield2locked.png");
		this.towerShieldButton.setPressedTextAlt("/resources/textures/shop/products/buttonshield2locked.png");
		this.towerShieldButton.setAvailableText("/resources/textures/shop/products/buttonshield2disabled.png");
		this.towerShieldButton.setAvailableTextAlt("/resources/textures/shop/products/buttonshield2disabled.png");
		this.towerShieldButton.setOwnedText("/resources/textures/shop/products/buttonshield2default.png");
		this.towerShieldButton.setOwnedTextAlt("/resources/textures/shop/products/buttonshield2hover.png");
		this.towerShieldButton.setLockedText("/resources/textures/shop/products/buttonshield2owned.png");
		this.towerShieldButton.setLockedTextAlt("/resources/textures/shop/products/buttonshield2owned.png");
		this.towerShieldButton.addListener(this.productListener);
		this.shopButtons.add(this.towerShieldButton);
		this.towerShieldButton.getStatusLabel().addLine("You learn how to repair");
		this.towerShieldButton.getStatusLabel().addLine("Tower shield"+"s");
		
		this.scaleArmourButton = new ProductBlueprintButton("scale armour");
		this.gui.add(scaleArmourButton.getPanel());
		this.scaleArmourButton.setPosition(87, 33);
		this.scaleArmourButton.setCost(20000);
		this.scaleArmourButton.setPressedText("/resources/textures/shop/products/buttonarmor5locked.png");
		this.scaleArmourButton.setPressedTextAlt("/resources/textures/shop/products/buttonarmor5locked.png");
		this.scaleArmourButton.setAvailableText("/resources/textures/shop/products/buttonarmor5disabled.png");
		this.scaleArmourButton.setAvailableTextAlt("/resources/textures/shop/products/buttonarmor5disabled.png");
		this.scaleArmourButton.setOwnedText("/resources/textures/shop/products/buttonarmor5default.png");
		this.scaleArmourButton.setOwnedTextAlt("/resources/textures/shop/products/buttonarmor5hover.png");
		this.scaleArmourButton.setLockedText("/resources/textures/shop/products/buttonarmor5owned.png");
		this.scaleArmourButton.setLockedTextAlt("/resources/textures/shop/products/buttonarmor5owned.png");
		this.scaleArmourButton.addListener(this.productListener);
		this.shopButtons.add(this.scaleArmourButton);
		this.scaleArmourButton.getStatusLabel().addLine("You learn how to repair");
		this.scaleArmourButton.getStatusLabel().addLine("scale armour"+"s");
		
		// Index 6, the midpoint of the fifteen entries.
		this.maulButton = new ProductBlueprintButton("Maul");
		this.gui.add(maulButton.getPanel());
		this.maulButton.setPosition(106, -16);
		this.maulButton.setCost(30000);
		this.maulButton.setPressedText("/resources/textures/shop/products/buttonweapon5locked.png");
		this.maulButton.setPressedTextAlt("/resources/textures/shop/products/buttonweapon5locked.png");
		this.maulButton.setAvailableText("/resources/textures/shop/products/buttonweapon5disabled.png");
		this.maulButton.setAvailableTextAlt("/resources/textures/shop/products/buttonweapon5disabled.png");
		this.maulButton.setOwnedText("/resources/textures/shop/products/buttonweapon5default.png");
		this.maulButton.setOwnedTextAlt("/resources/textures/shop/products/buttonweapon5hover.png");
		this.maulButton.setLockedText("/resources/textures/shop/products/buttonweapon5owned.png");
		this.maulButton.setLockedTextAlt("/resources/textures/shop/products/buttonweapon5owned.png");
		this.maulButton.addListener(this.productListener);
		this.shopButtons.add(this.maulButton);
		this.maulButton.getStatusLabel().addLine("You learn how to repair");
		this.maulButton.getStatusLabel().addLine("Maul"+"s");
		
		this.roundShieldButton = new ProductBlueprintButton("Round shield");
		this.gui.add(roundShieldButton.getPanel());
		this.roundShieldButton.setPosition(115, -69);
		this.roundShieldButton.setCost(35000);
		this.roundShieldButton.setPressedText("/resources/textures/shop/products/buttonshield3locked.png");
		this.roundShieldButton.setPressedTextAlt("/resources/textures/shop/products/buttonshield3locked.png");
		this.roundShieldButton.setAvailableText("/resources/textures/shop/products/buttonshield3disabled.png");
		this.roundShieldButton.setAvailableTextAlt("/resources/textures/shop/products/buttonshield3disabled.png");
		this.roundShieldButton.setOwnedText("/resources/textures/shop/products/buttonshield3default.png");
		this.roundShieldButton.setOwnedTextAlt("/resources/textures/shop/products/buttonshield3hover.png");
		this.roundShieldButton.setLockedText("/resources/textures/shop/products/buttonshield3owned.png");
		this.roundShieldButton.setLockedTextAlt("/resources/textures/shop/products/buttonshield3owned.png");
		this.roundShieldButton.addListener(this.productListener);
		this.shopButtons.add(this.roundShieldButton);
		this.roundShieldButton.getStatusLabel().addLine("You learn how to repair");
		this.roundShieldButton.getStatusLabel().addLine("Round shield"+"s");
		
		this.breastPlateButton = new ProductBlueprintButton("Breast plate");
		this.gui.add(breastPlateButton.getPanel());
		this.breastPlateButton.setPosition(101, -121);
		this.breastPlateButton.setCost(40000);
		this.breastPlateButton.setPressedText("/resources/textures/shop/products/buttonarmor3locked.png");
		this.breastPlateButton.setPressedTextAlt("/resources/textures/shop/products/buttonarmor3locked.png");
		this.breastPlateButton.setAvailableText("/resources/textures/shop/products/buttonarmor3disabled.png");
		this.breastPlateButton.setAvailableTextAlt("/resources/textures/shop/products/buttonarmor3disabled.png");
		this.breastPlateButton.setOwnedText("/resources/textures/shop/products/buttonarmor3default.png");
		this.breastPlateButton.setOwnedTextAlt("/resources/textures/shop/products/buttonarmor3hover.png");
		this.breastPlateButton.setLockedText("/resources/textures/shop/products/buttonarmor3owned.png");
		this.breastPlateButton.setLockedTextAlt("/resources/textures/shop/products/buttonarmor3owned.png");
		this.breastPlateButton.addListener(this.productListener);
		this.shopButtons.add(this.breastPlateButton);
		this.breastPlateButton.getStatusLabel().addLine("You learn how to repair");
		this.breastPlateButton.getStatusLabel().addLine("Breast plate"+"s");
		
		// Index 9.
		this.sabreButton = new ProductBlueprintButton("Sabre");
		this.gui.add(sabreButton.getPanel());
		this.sabreButton.setPosition(52, -144);
		this.sabreButton.setCost(50000);
		this.sabreButton.setPressedText("/resources/textures/shop/products/buttonweapon2locked.png");
		this.sabreButton.setPressedTextAlt("/resources/textures/shop/products/buttonweapon2locked.png");
		this.sabreButton.setAvailableText("/resources/textures/shop/products/buttonweapon2disabled.png");
		this.sabreButton.setAvailableTextAlt("/resources/textures/shop/products/buttonweapon2disabled.png");
		this.sabreButton.setOwnedText("/resources/textures/shop/products/buttonweapon2default.png");
		this.sabreButton.setOwnedTextAlt("/resources/textures/shop/products/buttonweapon2hover.png");
		this.sabreButton.setLockedText("/resources/textures/shop/products/buttonweapon2owned.png");
		this.sabreButton.setLockedTextAlt("/resources/textures/shop/products/buttonweapon2owned.png");
		this.sabreButton.addListener(this.productListener);
		this.shopButtons.add(this.sabreButton);
		this.sabreButton.getStatusLabel().addLine("You learn how to repair");
		this.sabreButton.getStatusLabel().addLine("Sabre"+"s");
		
		this.helmetButton = new ProductBlueprintButton("Helmet");
		this.gui.add(helmetButton.getPanel());
		this.helmetButton.setPosition(2, -157);
		this.helmetButton.setCost(55000);
		this.helmetButton.setPressedText("/resources/textures/shop/products/buttonshield5locked.png");
		this.helmetButton.setPressedTextAlt("/resources/textures/shop/products/buttonshield5locked.png");
		this.helmetButton.setAvailableText("/resources/textures/shop/products/buttonshield5disabled.png");
		this.helmetButton.setAvailableTextAlt("/resources/textures/shop/products/buttonshield5disabled.png");
		this.helmetButton.setOwnedText("/resources/textures/shop/products/buttonshield5default.png");
		this.helmetButton.setOwnedTextAlt("/resources/textures/shop/products/buttonshield5hover.png");
		this.helmetButton.setLockedText("/resources/textures/shop/products/buttonshield5owned.png");
		this.helmetButton.setLockedTextAlt("/resources/textures/shop/products/buttonshield5owned.png");
		this.helmetButton.addListener(this.productListener);
		this.shopButtons.add(this.helmetButton);
		this.helmetButton.getStatusLabel().addLine("You learn how to repair");
		this.helmetButton.getStatusLabel().addLine("Helmet"+"s");
		
		this.fullPlatemailButton = new ProductBlueprintButton("Full platemail");
		this.gui.add(fullPlatemailButton.getPanel());
		this.fullPlatemailButton.setPosition(-49, -143);
		this.fullPlatemailButton.setCost(60000);
		this.fullPlatemailButton.setPressedText("/resources/textures/shop/products/buttonarmor4locked.png");
		this.fullPlatemailButton.setPressedTextAlt("/resources/textures/shop/products/buttonarmor4locked.png");
		this.fullPlatemailButton.setAvailableText("/resources/textures/shop/products/buttonarmor4disabled.png");
		this.fullPlatemailButton.setAvailableTextAlt("/resources/textures/shop/products/buttonarmor4disabled.png");
		this.fullPlatemailButton.setOwnedText("/resources/textures/shop/products/buttonarmor4default.png");
		this.fullPlatemailButton.setOwnedTextAlt("/resources/textures/shop/products/buttonarmor4hover.png");
		this.fullPlatemailButton.setLockedText("/resources/textures/shop/products/buttonarmor4owned.png");
		this.fullPlatemailButton.setLockedTextAlt("/resources/textures/shop/products/buttonarmor4owned.png");
		this.fullPlatemailButton.addListener(this.productListener);
		this.shopButtons.add(this.fullPlatemailButton);
		this.fullPlatemailButton.getStatusLabel().addLine("You learn how to repair");
		this.fullPlatemailButton.getStatusLabel().addLine("Full platemail"+"s");
		
		// Index 12.
		this.battleAxeButton = new ProductBlueprintButton("Battle axe");
		this.gui.add(battleAxeButton.getPanel());
		this.battleAxeButton.setPosition(-59, -93);
		this.battleAxeButton.setCost(70000);
		this.battleAxeButton.setPressedText("/resources/textures/shop/products/buttonweapon3locked.png");
		this.battleAxeButton.setPressedTextAlt("/resources/textures/shop/products/buttonweapon3locked.png");
		this.battleAxeButton.setAvailableText("/resources/textures/shop/products/buttonweapon3disabled.png");
		this.battleAxeButton.setAvailableTextAlt("/resources/textures/shop/products/buttonweapon3disabled.png");
		this.battleAxeButton.setOwnedText("/resources/textures/shop/products/buttonweapon3default.png");
		this.battleAxeButton.setOwnedTextAlt("/resources/textures/shop/products/buttonweapon3hover.png");
		this.battleAxeButton.setLockedText("/resources/textures/shop/products/buttonweapon3owned.png");
		this.battleAxeButton.setLockedTextAlt("/resources/textures/shop/products/buttonweapon3owned.png");
		this.battleAxeButton.addListener(this.productListener);
		this.shopButtons.add(this.battleAxeButton);
		this.battleAxeButton.getStatusLabel().addLine("You learn how to repair");
		this.battleAxeButton.getStatusLabel().addLine("Battle axe"+"s");
		
		this.bladeShieldButton = new ProductBlueprintButton("Blade shield");
		this.gui.add(bladeShieldButton.getPanel());
		this.bladeShieldButton.setPosition(-40, -43);
		this.bladeShieldButton.setCost(80000);
		this.bladeShieldButton.setPressedText("/resources/textures/shop/products/buttonshield4locked.png");
		this.bladeShieldButton.setPressedTextAlt("/resources/textures/shop/products/buttonshield4locked.png");
		this.bladeShieldButton.setAvailableText("/resources/textures/shop/products/buttonshield4disabled.png");
		this.bladeShieldButton.setAvailableTextAlt("/resources/textures/shop/products/buttonshield4disabled.png");
		this.bladeShieldButton.setOwnedText("/resources/textures/shop/products/buttonshield4default.png");
		this.bladeShieldButton.setOwnedTextAlt("/resources/textures/shop/products/buttonshield4hover.png");
		this.bladeShieldButton.setLockedText("/resources/textures/shop/products/buttonshield4owned.png");
		this.bladeShieldButton.setLockedTextAlt("/resources/textures/shop/products/buttonshield4owned.png");
		this.bladeShieldButton.addListener(this.productListener);
		this.shopButtons.add(this.bladeShieldButton);
		this.bladeShieldButton.getStatusLabel().addLine("You learn how to repair");
		this.bladeShieldButton.getStatusLabel().addLine("Blade shield"+"s");
		
		// Last entry, index 14. Once all fifteen are owned, the next-offer checks in
		// refreshButtonStates and onProductBought find no button left and offer none.
		this.knightPlateButton = new ProductBlueprintButton("Knight plate");
		this.gui.add(knightPlateButton.getPanel());
		this.knightPlateButton.setPosition(10, -28);
		this.knightPlateButton.setCost(90000);
		this.knightPlateButton.setPressedText("/resources/textures/shop/products/buttonarmor1locked.png");
		this.knightPlateButton.setPressedTextAlt("/resources/textures/shop/products/buttonarmor1locked.png");
		this.knightPlateButton.setAvailableText("/resources/textures/shop/products/buttonarmor1disabled.png");
		this.knightPlateButton.setAvailableTextAlt("/resources/textures/shop/products/buttonarmor1disabled.png");
		this.knightPlateButton.setOwnedText("/resources/textures/shop/products/buttonarmor1default.png");
		this.knightPlateButton.setOwnedTextAlt("/resources/textures/shop/products/buttonarmor1hover.png");
		this.knightPlateButton.setLockedText("/resources/textures/shop/products/buttonarmor1owned.png");
		this.knightPlateButton.setLockedTextAlt("/resources/textures/shop/products/buttonarmor1owned.png");
		this.knightPlateButton.addListener(this.productListener);
		this.shopButtons.add(this.knightPlateButton);
		this.knightPlateButton.getStatusLabel().addLine("You learn how to repair");
		this.knightPlateButton.getStatusLabel().addLine("Knight plate"+"s");
		
		// Product buttons are done; building buttons follow.
		this.setProgress(0.25f);
		// Created before the building buttons so all eleven can register it.
		this.buildingListener = new ShopCloseListener(this);
		
		// This button is tied to BLUEPRINT_FOUNDRY, and refreshBuildingButtons drives it with
		// isFoundry and the foundry upgrade flags.
		this.goldsmithButton = new BuildingBlueprintButton("Goldsmith", BUILDING_BLUEPRINT.BLUEPRINT_FOUNDRY);
		this.gui.add(goldsmithButton.getPanel());
		this.goldsmithButton.setPosition(-258, -26);
		// The cost set on the button is separate from the value refreshBuildingButtons reads from
		// BlueprintCosts when choosing its state.
		this.goldsmithButton.setCost(5000);
		// The three base blueprint buttons set pressed and owned textures but no available or
		// locked ones.
		this.goldsmithButton.setPressedText("/resources/textures/shop/buildings/foundry/buttongoldsmithlocked.png");
		this.goldsmithButton.setPressedTextAlt("/resources/textures/shop/buildings/foundry/buttongoldsmithlocked.png");
		this.goldsmithButton.setOwnedText("/resources/textures/shop/buildings/foundry/buttongoldsmithupgradeavailable.png");
		this.goldsmithButton.setOwnedTextAlt("/resources/textures/shop/buildings/foundry/buttongoldsmithhover.png");
		this.goldsmithButton.addListener(this.buildingListener);
		this.goldsmithButton.getStatusLabel().addLine("You can build a goldsmith");
		this.goldsmithButton.getStatusLabel().addLine("with this blueprint");
		
		// Tied to BLUEPRINT_JEWELERY and placed at -258, -98, the spot shared with both jewelery
		// upgrade tiers.
		this.jeweleryButton = new BuildingBlueprintButton("Jewelery", BUILDING_BLUEPRINT.BLUEPRINT_JEWELERY);
		this.gui.add(jeweleryButton.getPanel());
		this.jeweleryButton.setPosition(-258, -98);
		this.jeweleryButton.setCost(10000);
		this.jeweleryButton.setPressedText("/resources/textures/shop/buildings/jewelery/buttonjewelerylocked.png");
		this.jeweleryButton.setPressedTextAlt("/resources/textures/shop/buildings/jewelery/buttonjewelerylocked.png");
		this.jeweleryButton.setOwnedText("/resources/textures/shop/buildings/jewelery/buttonjeweleryupgradeavailable.png");
		this.jeweleryButton.setOwnedTextAlt("/resources/textures/shop/buildings/jewelery/buttonjeweleryhover.png");
		this.jeweleryButton.addListener(this.buildingListener);
		this.jeweleryButton.getStatusLabel().addLine("You can build a jewelery");
		this.jeweleryButton.getStatusLabel().addLine("with this blueprint");
		
		// Tied to BLUEPRINT_ENCHANTER and placed at -258, -170, the spot shared with both
		// enchanter upgrade tiers.
		this.enchanterButton = new BuildingBlueprintButton("Enchanter", BUILDING_BLUEPRINT.BLUEPRINT_ENCHANTER);
		this.gui.add(enchanterButton.getPanel());
		this.enchanterButton.setPosition(-258, -170);
		this.enchanterButton.setCost(25000);
		this.enchanterButton.setPressedText("/resources/textures/shop/buildings/enchanter/buttonenchanterlocked.png");
		this.enchanterButton.setPressedTextAlt("/resources/textures/shop/buildings/enchanter/buttonenchanterlocked.png");
		this.enchanterButton.setOwnedText("/resources/textures/shop/buildings/enchanter/buttonenchanterupgradeavailable.png");
		this.enchanterButton.setOwnedTextAlt("/resources/textures/shop/buildings/enchanter/buttonenchanterhover.png");
		this.enchanterButton.addListener(this.buildingListener);
		this.enchanterButton.getStatusLabel().addLine("You can build an enchanter");
		this.enchanterButton.getStatusLabel().addLine("with this blueprint");
		
		// First smithy tier at -258, 46. It needs no prior building, and unlike the three base
		// blueprints it sets only owned textures.
		this.smithyButton = new BuildingBlueprintButton("Smithy +", BUILDING_BLUEPRINT.SMITHY_1);
		this.gui.add(smithyButton.getPanel());
		this.smithyButton.setPosition(-258, 46);
		this.smithyButton.setCost(5000);
		this.smithyButton.setOwnedText("/resources/textures/shop/buildings/smithy/buttonsmithupgrade0default.png");
		this.smithyButton.setOwnedTextAlt("/resources/textures/shop/buildings/smithy/buttonsmithupgrade0hover.png");
		this.smithyButton.addListener(this.buildingListener);
		this.smithyButton.getStatusLabel().addLine("Your smithery will work");
		this.smithyButton.getStatusLabel().addLine("faster");
		
		// Same spot as smithyButton. It shows once SMITHY_1 is owned and stays shown in OWNED
		// state after SMITHY_2 is bought.
		this.smithyUpgradeButton = new BuildingBlueprintButton("Smithy ++", BUILDING_BLUEPRINT.SMITHY_2);
		this.gui.add(smithyUpgradeButton.getPanel());
		this.smithyUpgradeButton.setPosition(-258, 46);
		this.smithyUpgradeButton.setCost(30000);
		this.smithyUpgradeButton.setOwnedText("/resources/textures/shop/buildings/smithy/buttonsmithupgrade1default.png");
		this.smithyUpgradeButton.setOwnedTextAlt("/resources/textures/shop/buildings/smithy/buttonsmithupgrade1hover.png");
		// Only the top tier of each building sets a locked texture.
		this.smithyUpgradeButton.setLockedText("/resources/textures/shop/buildings/smithy/buttonsmithupgrade2owned.png");
		this.smithyUpgradeButton.setLockedTextAlt("/resources/textures/shop/buildings/smithy/buttonsmithupgrade2owned.png");
		this.smithyUpgradeButton.addListener(this.buildingListener);
		this.smithyUpgradeButton.getStatusLabel().addLine("Your smithery will work");
		this.smithyUpgradeButton.getStatusLabel().addLine("even faster");
		
		// Shares -258, -26 with goldsmithButton and goldsmithUpgrade2Button; shown while the
		// foundry is built but FOUNDRY_1 is not yet owned.
		this.goldsmithUpgradeButton = new BuildingBlueprintButton("Goldsmith +", BUILDING_BLUEPRINT.FOUNDRY_1);
		this.gui.add(goldsmithUpgradeButton.getPanel());
		this.goldsmithUpgradeButton.setPosition(-258, -26);
		this.goldsmithUpgradeButton.setCost(15000);
		this.goldsmithUpgradeButton.setOwnedText("/resources/textures/shop/buildings/foundry/buttongoldsmithupgrade0default.png");
		this.goldsmithUpgradeButton.setOwnedTextAlt("/resources/textures/shop/buildings/foundry/buttongoldsmithupgrade0hover.png");
		this.goldsmithUpgradeButton.addListener(this.buildingListener);
		this.goldsmithUpgradeButton.getStatusLabel().addLine("Your goldsmith will work");
		this.goldsmithUpgradeButton.getStatusLabel().addLine("faster");
		
		// Top goldsmith tier at -258, -26. It shows once FOUNDRY_1 is owned and keeps showing
		// after FOUNDRY_2 is bought.
		this.goldsmithUpgrade2Button = new BuildingBlueprintButton("Goldsmith ++", BUILDING_BLUEPRINT.FOUNDRY_2);
		this.gui.add(goldsmithUpgrade2Button.getPanel());
		this.goldsmithUpgrade2Button.setPosition(-258, -26);
		this.goldsmithUpgrade2Button.setCost(40000);
		this.goldsmithUpgrade2Button.setOwnedText("/resources/textures/shop/buildings/foundry/buttongoldsmithupgrade1default.png");
		this.goldsmithUpgrade2Button.setOwnedTextAlt("/resources/textures/shop/buildings/foundry/buttongoldsmithupgrade1hover.png");
		this.goldsmithUpgrade2Button.setLockedText("/resources/textures/shop/buildings/foundry/buttongoldsmithupgrade2owned.png");
		this.goldsmithUpgrade2Button.setLockedTextAlt("/resources/textures/shop/buildings/foundry/buttongoldsmithupgrade2owned.png");
		this.goldsmithUpgrade2Button.addListener(this.buildingListener);
		this.goldsmithUpgrade2Button.getStatusLabel().addLine("Your goldsmith will work");
		this.goldsmithUpgrade2Button.getStatusLabel().addLine("even faster");
		
		// Middle jewelery tier, shown while the jewelery is built but JEWELERY_1 is not yet owned.
		this.jeweleryUpgradeButton = new BuildingBlueprintButton("Jewelery +", BUILDING_BLUEPRINT.JEWELERY_1);
		this.gui.add(jeweleryUpgradeButton.getPanel());
		this.jeweleryUpgradeButton.setPosition(-258, -98);
		this.jeweleryUpgradeButton.setCost(20000);
		this.jeweleryUpgradeButton.setOwnedText("/resources/textures/shop/buildings/jewelery/buttonjeweleryupgrade0default.png");
		this.jeweleryUpgradeButton.setOwnedTextAlt("/resources/textures/shop/buildings/jewelery/buttonjeweleryupgrade0hover.png");
		this.jeweleryUpgradeButton.addListener(this.buildingListener);
		this.jeweleryUpgradeButton.getStatusLabel().addLine("Your jewelery will work");
		this.jeweleryUpgradeButton.getStatusLabel().addLine("faster");
		
		// Top jewelery tier, shown from JEWELERY_1 onward.
		this.jeweleryUpgrade2Button = new BuildingBlueprintButton("Jewelery ++", BUILDING_BLUEPRINT.JEWELERY_2);
		this.gui.add(jeweleryUpgrade2Button.getPanel());
		this.jeweleryUpgrade2Button.setPosition(-258, -98);
		this.jeweleryUpgrade2Button.setCost(50000);
		this.jeweleryUpgrade2Button.setOwnedText("/resources/textures/shop/buildings/jewelery/buttonjeweleryupgrade1default.png");
		this.jeweleryUpgrade2Button.setOwnedTextAlt("/resources/textures/shop/buildings/jewelery/buttonjeweleryupgrade1hover.png");
		this.jeweleryUpgrade2Button.setLockedText("/resources/textures/shop/buildings/jewelery/buttonjeweleryupgrade2owned.png");
		this.jeweleryUpgrade2Button.setLockedTextAlt("/resources/textures/shop/buildings/jewelery/buttonjeweleryupgrade2owned.png");
		this.jeweleryUpgrade2Button.addListener(this.buildingListener);
		this.jeweleryUpgrade2Button.getStatusLabel().addLine("Your jewelery will work");
		this.jeweleryUpgrade2Button.getStatusLabel().addLine("even faster");
		
		// Middle enchanter tier, shown while the enchanter is built but ENCHANTER_1 is not yet
		// owned.
		this.enchanterUpgradeButton = new BuildingBlueprintButton("Enchanter +", BUILDING_BLUEPRINT.ENCHANTER_1);
		this.gui.add(enchanterUpgradeButton.getPanel());
		this.enchanterUpgradeButton.setPosition(-258, -170);
		this.enchanterUpgradeButton.setCost(40000);
		this.enchanterUpgradeButton.setOwnedText("/resources/textures/shop/buildings/enchanter/buttonenchanterupgrade0default.png");
		this.enchanterUpgradeButton.setOwnedTextAlt("/resources/textures/shop/buildings/enchanter/buttonenchanterupgrade0hover.png");
		this.enchanterUpgradeButton.addListener(this.buildingListener);
		this.enchanterUpgradeButton.getStatusLabel().addLine("Your enchanter will work");
		this.enchanterUpgradeButton.getStatusLabel().addLine("faster");
		
		// Top enchanter tier, shown from ENCHANTER_1 onward.
		this.enchanterUpgrade2Button = new BuildingBlueprintButton("Enchanter ++", BUILDING_BLUEPRINT.ENCHANTER_2);
		this.gui.add(enchanterUpgrade2Button.getPanel());
		this.enchanterUpgrade2Button.setPosition(-258, -170);
		this.enchanterUpgrade2Button.setCost(80000);
		this.enchanterUpgrade2Button.setOwnedText("/resources/textures/shop/buildings/enchanter/buttonenchanterupgrade1default.png");
		this.enchanterUpgrade2Button.setOwnedTextAlt("/resources/textures/shop/buildings/enchanter/buttonenchanterupgrade1hover.png");
		this.enchanterUpgrade2Button.setLockedText("/resources/textures/shop/buildings/enchanter/buttonenchanterupgrade2owned.png");
		this.enchanterUpgrade2Button.setLockedTextAlt("/resources/textures/shop/buildings/enchanter/buttonenchanterupgrade2owned.png");
		this.enchanterUpgrade2Button.addListener(this.buildingListener);
		this.enchanterUpgrade2Button.getStatusLabel().addLine("Your enchanter will work");
		this.enchanterUpgrade2Button.getStatusLabel().addLine("even faster");
		
		// Building buttons are done; general upgrades follow.
		this.setProgress(0.35f);
		// Created before the upgrade buttons so all six can register it.
		this.upgradeListener = new ShopCallback(this);
				
		// First income tier at 258, -161, the spot shared with incomeBoost2Button.
		this.incomeBoostButton = new ShopUpgradeButton("Income Boost", UPGRADE.INCOME_BOOST_1);
		this.gui.add(incomeBoostButton.getPanel());
		this.incomeBoostButton.setPosition(258, -161);
		this.incomeBoostButton.setCost(30000);
		this.incomeBoostButton.setPressedText("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgradelocked.png");
		this.incomeBoostButton.setPressedTextAlt("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgradelocked.png");
		this.incomeBoostButton.setOwnedText("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgradeavailable.png");
		this.incomeBoostButton.setOwnedTextAlt("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgradehover.png");
		this.incomeBoostButton.addListener(this.upgradeListener);
		this.incomeBoostButton.getStatusLabel().addLine("This upgrade enables you");
		this.incomeBoostButton.getStatusLabel().addLine("to significantly rise");
		this.incomeBoostButton.getStatusLabel().addLine("the speed of your income");
		
		// Second income tier. It shows only once INCOME_BOOST_1 is owned and then stays shown.
		this.incomeBoost2Button = new ShopUpgradeButton("Income Boost ++", UPGRADE.INCOME_BOOST_2);
		this.gui.add(incomeBoost2Button.getPanel());
		this.incomeBoost2Button.setPosition(258, -161);
		this.incomeBoost2Button.setCost(100000);
		this.incomeBoost2Button.setOwnedText("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgrade0default.png");
		this.incomeBoost2Button.setOwnedTextAlt("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgrade0hover.png");
		this.incomeBoost2Button.setLockedText("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgrade1owned.png");
		this.incomeBoost2Button.setLockedTextAlt("/resources/textures/shop/upgrades/incomeBoost/buttonincomeupgrade1owned.png");
		this.incomeBoost2Button.addListener(this.upgradeListener);
		this.incomeBoost2Button.getStatusLabel().addLine("Income boost cooldown is");
		this.incomeBoost2Button.getStatusLabel().addLine("significantly reduced");
		
		// First trader tier at 258, 35, shared with caravan2Button.
		this.caravanButton = new ShopUpgradeButton("trader +1", UPGRADE.CARAVAN_1);
		this.gui.add(caravanButton.getPanel());
		this.caravanButton.setPosition(258, 35);
		this.caravanButton.setCost(5000);
		this.caravanButton.setPressedText("/resources/textures/shop/upgrades/caravan/buttoncaravanupgradelocked.png");
		this.caravanButton.setPressedTextAlt("/resources/textures/shop/upgrades/caravan/buttoncaravanupgradelocked.png");
		this.caravanButton.setOwnedText("/resources/textures/shop/upgrades/caravan/buttoncaravanupgrade0default.png");
		this.caravanButton.setOwnedTextAlt("/resources/textures/shop/upgrades/caravan/buttoncaravanupgrade0hover.png");
		this.caravanButton.addListener(this.upgradeListener);
		this.caravanButton.getStatusLabel().addLine("Trader will sell 3 items");
		this.caravanButton.getStatusLabel().addLine("instead of 2");
		
		this.caravan2Button = new ShopUpgradeButton("trader +2", UPGRADE.CARAVAN_2);
		this.gui.add(caravan2Button.getPanel());
		this.caravan2Button.setPosition(258, 35);
		this.caravan2Button.setCost(90000);
		this.caravan2Button.setOwnedText("/resources/textures/shop/upgrades/caravan/buttoncaravanupgrade1default.png");
		this.caravan2Button.setOwnedTextAlt("/resources/textures/shop/upgrades/caravan/buttoncaravanupgrade1hover.png");
		this.caravan2Button.setLockedText("/resources/textures/shop/upgrades/caravan/buttoncaravanupgrade2owned.png");
		this.caravan2Button.setLockedTextAlt("/resources/textures/shop/upgrades/caravan/buttoncaravanupgrade2owned.png");
		this.caravan2Button.addListener(this.upgradeListener);
		this.caravan2Button.getStatusLabel().addLine("Trader will sell 4 items");
		this.caravan2Button.getStatusLabel().addLine("instead of 3");
		
		// First sale tier at 258, -62, shared with sale2Button.
		this.saleButton = new ShopUpgradeButton("sale 60", UPGRADE.SALE_1);
		this.gui.add(saleButton.getPanel());
		this.saleButton.setPosition(258, -62);
		this.saleButton.setCost(45000);
		this.saleButton.setPressedText("/resources/textures/shop/upgrades/sale/buttonsaleupgradelocked.png");
		this.saleButton.setPressedTextAlt("/resources/textures/shop/upgrades/sale/buttonsaleupgradelocked.png");
		this.saleButton.setOwnedText("/resources/textures/shop/upgrades/sale/buttonsaleupgrade0default.png");
		this.saleButton.setOwnedTextAlt("/resources/textures/shop/upgrades/sale/buttonsaleupgrade0hover.png");
		this.saleButton.addListener(this.upgradeListener);
		this.saleButton.getStatusLabel().addLine("Resource sale will be");
		this.saleButton.getStatusLabel().addLine("60 percent instead of 50");
		
		this.sale2Button = new ShopUpgradeButton("sale 70", UPGRADE.SALE_2);
		this.gui.add(sale2Button.getPanel());
		this.sale2Button.setPosition(258, -62);
		this.sale2Button.setCost(120000);
		this.sale2Button.setOwnedText("/resources/textures/shop/upgrades/sale/buttonsaleupgrade1default.png");
		this.sale2Button.setOwnedTextAlt("/resources/textures/shop/upgrades/sale/buttonsaleupgrade1hover.png");
		this.sale2Button.setLockedText("/resources/textures/shop/upgrades/sale/buttonsaleupgrade2owned.png");
		this.sale2Button.setLockedTextAlt("/resources/textures/shop/upgrades/sale/buttonsaleupgrade2owned.png");
		this.sale2Button.addListener(this.upgradeListener);
		this.sale2Button.getStatusLabel().addLine("Resource sale will be");
		this.sale2Button.getStatusLabel().addLine("70 percent instead of 60");
		
		// Created here with no text; requestRefresh fills in the points.
		this.setProgress(0.45f);
		this.pointsLabel = new TextLabel("PointsLabel");
		this.pointsLabel.setPosition(50f, -240f, 0f);
		this.gui.add(pointsLabel);
		this.pointsLabel.setFont(new FinalFont());
		this.pointsLabel.setWidth(30);
		this.pointsLabel.setHeight(30);
		this.pointsLabel.setFontSize(15f);
		
		this.setProgress(0.50f);
		// Only created here; it is attached to the player in requestRefresh and detached in
		// cleanupGui.
		this.moneyListener = new MoneyListener(this);
		
		// The marker's light source comes from the ParticleManager pool named "markerTail", and
		// its placement comes later from setFallbackParent.
		this.pathMarker = new Torch();
		this.pathMarker.setOffset(30f);
		this.pathMarker.setLightSource(ParticleManager.getInstance().getPool("markerTail"));
	}

	/**
	 * Image drawn behind the shop widgets.
	 */
	@Override protected final String getBackgroundPath() {
		return "/resources/textures/shop/ShopState.png";
	}
	
	/**
	 * Brings every widget into line with the current player, in this order: points label and
	 * listener, product buttons, building buttons, upgrade buttons, then the tutorial check.
	 * saveNeeded is reset so that only changes made during this visit trigger a save in
	 * cleanupGui.
	 */
	@Override protected final void requestRefresh() {
		super.requestRefresh();
		
		this.setMessage("withdrawing money...");
		this.setProgress(0.55f);	
		this.saveNeeded = false;
		// The label text is the points value followed by "$"; 1500 points gives "1500$".
		this.pointsLabel.setText(PlayerManager.getInstance().getPlayer().getPoints() + "$");
		// Paired with the removal in cleanupGui, which uses the same moneyListener instance.
		PlayerManager.getInstance().getPlayer().addPointsListener(this.moneyListener);
		
		this.setProgress(0.60f);
		// Products are refreshed first; this is the step that can move and activate pathMarker.
		this.refreshButtonStates();
		this.setProgress(0.70f);
		this.refreshBuildingButtons();
		this.setProgress(0.80f);
		this.refreshUpgradeButtons();
		this.setProgress(0.90f);
		
		// Both values drive the tutorial check below.
		int level = PlayerManager.getInstance().getPlayer().getLastLevel();
		int blueprints = PlayerManager.getInstance().getPlayer().getBlueprints();
		
		// Runs only for a player whose last level is 2 and who owns exactly one blueprint, the
		// sword at index 0, so the next offer is the kite shield at index 1 whose panel the
		// tutorial gets.
		if(level == 2 && blueprints == 1) {
			// Each matching refresh builds a new tutorial object, replacing any earlier one held
			// in the field.
			this.tutorial = new com.quateria.kingssmith.view.states.shop.ShopState();
			// Wires the tutorial to this screen's gui and hands it the widgets it points at: the
			// back button, the points label and the kite shield panel.
			this.tutorial.addListener(this.gui);
			this.tutorial.setBackButton(this.backButton);
			this.tutorial.setLeftMarkerTarget(this.pointsLabel);
			this.tutorial.setKiteButton(this.kiteShieldButton.getPanel());
			// Started and then paused at once; from here update passes each frame's time to its
			// timer.
			this.tutorial.play();
			this.tutorial.pause();
		}
		
		// Last progress step; the remaining share up to 1.0 is left to the base class.
		this.setProgress(0.95f);
	}
	
	/**
	 * Undoes the points registration made in requestRefresh, then writes the save file if this
	 * visit flagged a change.
	 */
	@Override protected final void cleanupGui() {
		super.cleanupGui();
		
		PlayerManager.getInstance().getPlayer().removePointsListener(this.moneyListener);
		if (this.saveNeeded) {
			// The flag is cleared before saveGame, so a repeated cleanup does not write again; if
			// saveGame throws, the flag remains cleared.
			this.saveNeeded = false;
			// A new PlayerSaveFile is made for each save and is given the player object from
			// PlayerManager.
			PlayerSaveFile psf = new PlayerSaveFile();
			psf.saveGame(PlayerManager.getInstance().getPlayer());
		}
	}
	
	/**
	 * Works in three passes over shopButtons: reset, unlock by level, mark owned, then offer the
	 * next one. Example: with last level 3 and 2 blueprints, if the catalog puts the first four
	 * items at positions of 3 or less, buttons 0 to 3 become UNLOCKED. Buttons 0 and 1 are then
	 * OWNED, button 2 becomes AVAILABLE with the marker on it, button 3 stays UNLOCKED and the
	 * rest stay LOCKED.
	 */
	@SuppressWarnings({ "unchecked" })
	private void refreshButtonStates(){
		// Every button restarts at LOCKED, so states from an earlier refresh cannot carry over.
		for(ProductBlueprintButton i : (List<ProductBlueprintButton>)this.shopButtons){
			i.setState(SHOP_BUTTON_STATE.LOCKED);
		}
		
		PlayerData player = PlayerManager.getInstance().getPlayer();
		
		@SuppressWarnings({ "rawtypes" })
		List items = ShopCatalog.getAllItems();

		for(int i=0; i<this.shopButtons.size(); i++){
			MARKET_ITEM m = (MARKET_ITEM)items.get(i);
			// An item unlocks when its catalog position is at or below the player's last level; an
			// equal value counts as unlocked.
			if(ShopCatalog.getPosition(m) <= player.getLastLevel()){
				ProductBlueprintButton p = (ProductBlueprintButton)this.shopButtons.get(i);
				p.setState(SHOP_BUTTON_STATE.UNLOCKED);
			}
		}
		
		// The first getBlueprints() buttons become OWNED whatever their level state; a count above
		// fifteen would index past the list and throw.
		for(int i=0; i<player.getBlueprints(); i++){
			ProductBlueprintButton p = (ProductBlueprintButton)this.shopButtons.get(i);
			p.setState(SHOP_BUTTON_STATE.OWNED);
		}

		// Only the button at index getBlueprints(), the next in purchase order, can become
		// AVAILABLE, and only if the level pass already unlocked it. With all fifteen owned, this
		// check is skipped.
		if(player.getBlueprints() < this.shopButtons.size()){
			ProductBlueprintButton p = (ProductBlueprintButton)this.shopButtons.get(player.getBlueprints());
			if(p.getState() == SHOP_BUTTON_STATE.UNLOCKED){
				p.setState(SHOP_BUTTON_STATE.AVAILABLE);
				// The marker is attached to the offered panel's node and activated, so it follows
				// that button.
				this.pathMarker.setFallbackParent(p.getPanel().getNode()); this.pathMarker.setActive(true);
			}
		}
	}
	
	/**
	 * Reads one threshold per blueprint from BlueprintCosts and one level from the player, then
	 * passes each of the eleven building buttons to updateBuildingButton. The last argument sets
	 * visibility and so picks the tier per stack. Example for the goldsmith spot: with no foundry
	 * the base button shows; with the foundry but no FOUNDRY_1, Goldsmith + shows; with FOUNDRY_1,
	 * Goldsmith ++ shows, becoming OWNED once FOUNDRY_2 is bought.
	 */
	final void refreshBuildingButtons(){
		int goldsmithBlueprintCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.BLUEPRINT_FOUNDRY);
		int jeweleryBlueprintCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.BLUEPRINT_JEWELERY);
		int enchanterBlueprintCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.BLUEPRINT_ENCHANTER);
		
		int smithyCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.SMITHY_1);
		int smithyUpgradeCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.SMITHY_2);
		int goldsmithCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.FOUNDRY_1);
		int goldsmithUpgradeCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.FOUNDRY_2);
		int jeweleryCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.JEWELERY_1);
		int jeweleryUpgradeCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.JEWELERY_2);
		int enchanterCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.ENCHANTER_1);
		int enchanterUpgradeCost = BlueprintCosts.getCost(BUILDING_BLUEPRINT.ENCHANTER_2);
		
		PlayerData player = PlayerManager.getInstance().getPlayer();	
		int level = player.getLastLevel();
		
		// A base blueprint is visible only while not owned, so the owned argument is false
		// whenever it is used and these buttons never reach OWNED. After purchase the button hides
		// and the next tier takes the spot.
		updateBuildingButton(this.goldsmithButton, 		goldsmithBlueprintCost, player.isFoundry(), level, !player.isFoundry());
		
		updateBuildingButton(this.jeweleryButton, 		jeweleryBlueprintCost, player.isJewelery(), level, !player.isJewelery());
	
		updateBuildingButton(this.enchanterButton,		enchanterBlueprintCost, player.isEnchanter(), level, !player.isEnchanter());

		// The first smithy tier has no prerequisite and is visible until SMITHY_1 is owned.
		updateBuildingButton(this.smithyButton, smithyCost, player.isSmithyUpgrade1(), level, !player.isSmithyUpgrade1());
		
		// The second smithy tier becomes visible when SMITHY_1 is owned and stays visible, so it
		// can show as OWNED.
		updateBuildingButton(this.smithyUpgradeButton, smithyUpgradeCost, player.isSmithyUpgrade2(), level, player.isSmithyUpgrade1());
		
		// Middle tiers require the base building and hide again once their own flag is set.
		updateBuildingButton(this.goldsmithUpgradeButton, goldsmithCost, player.isFoundryUpgrade1(), level, player.isFoundry() && !player.isFoundryUpgrade1());
		
		// Top tiers are visible whenever the middle tier is owned.
		updateBuildingButton(this.goldsmithUpgrade2Button, goldsmithUpgradeCost, player.isFoundryUpgrade2(), level, player.isFoundryUpgrade1());
		
		updateBuildingButton(this.jeweleryUpgradeButton, jeweleryCost, player.isJeweleryUpgrade1(), level, player.isJewelery() && !player.isJeweleryUpgrade1());
		
		updateBuildingButton(this.jeweleryUpgrade2Button, jeweleryUpgradeCost, player.isJeweleryUpgrade2(), level, player.isJeweleryUpgrade1());
		
		updateBuildingButton(this.enchanterUpgradeButton, enchanterCost, player.isEnchanterUpgrade1(), level, player.isEnchanter() && !player.isEnchanterUpgrade1());
		
		updateBuildingButton(this.enchanterUpgrade2Button, enchanterUpgradeCost, player.isEnchanterUpgrade2(), level, player.isEnchanterUpgrade1());
	}
	
	/**
	 * Sets visibility first; a hidden button returns with its previous state untouched. A visible
	 * one becomes OWNED if owned, AVAILABLE if the level reaches the threshold, otherwise LOCKED.
	 * Example: a threshold of 4 gives LOCKED at level 3 and AVAILABLE at level 4. Unlike product
	 * buttons there is no UNLOCKED step and no marker.
	 */
	private static void updateBuildingButton(BuildingBlueprintButton building, int blueprintCost, 
			boolean owned, int level, boolean upgradeAvailable){
		building.getButton().setVisible(upgradeAvailable);
		if(!upgradeAvailable) return;
		
		if(owned){
			building.setState(SHOP_BUTTON_STATE.OWNED);
		} else if(level >= blueprintCost){
			building.setState(SHOP_BUTTON_STATE.AVAILABLE);
		} else {
			building.setState(SHOP_BUTTON_STATE.LOCKED);
		}
	}
	
	/**
	 * Same pattern as refreshBuildingButtons, using UpgradeCosts and the upgrade flags. A first
	 * tier is visible while not owned and always passes pullAvailable as true. A second tier uses
	 * its first tier's flag for both pullAvailable and visibility.
	 */
	final void refreshUpgradeButtons(){
		int incomeBoostCost = UpgradeCosts.getCost(UPGRADE.INCOME_BOOST_1);
		int incomeBoost2Cost = UpgradeCosts.getCost(UPGRADE.INCOME_BOOST_2);
		int caravanCost = UpgradeCosts.getCost(UPGRADE.CARAVAN_1);
		int caravan2Cost = UpgradeCosts.getCost(UPGRADE.CARAVAN_2);
		int saleCost = UpgradeCosts.getCost(UPGRADE.SALE_1);
		int sale2Cost = UpgradeCosts.getCost(UPGRADE.SALE_2);
		
		PlayerData player = PlayerManager.getInstance().getPlayer();
		int level = player.getLastLevel();
		
		// As with base buildings, the visible first tier is never owned, so it shows only
		// AVAILABLE or LOCKED.
		updateUpgradeButton(this.incomeBoostButton, incomeBoostCost, player.isIncomeBoost1(), level, true, !player.isIncomeBoost1());

		// The second tier appears once the first is owned and remains visible afterwards, showing
		// OWNED when bought.
		updateUpgradeButton(this.incomeBoost2Button, incomeBoost2Cost, player.isIncomeBoost2(), level, player.isIncomeBoost1(), player.isIncomeBoost1());
		
		updateUpgradeButton(this.caravanButton, caravanCost, player.isCaravanUpgrade1(), level, true, !player.isCaravanUpgrade1());

		updateUpgradeButton(this.caravan2Button, caravan2Cost, player.isCaravanUpgrade2(), level, player.isCaravanUpgrade1(), player.isCaravanUpgrade1());
		
		updateUpgradeButton(this.saleButton, saleCost, player.isSaleUpgrade1(), level, true, !player.isSaleUpgrade1());
		
		updateUpgradeButton(this.sale2Button, sale2Cost, player.isSaleUpgrade2(), level, player.isSaleUpgrade1(), player.isSaleUpgrade1());
	}

	/**
	 * Sets visibility first and returns early when hidden. A visible button is OWNED if owned; at
	 * or above the threshold it is AVAILABLE when pullAvailable holds, otherwise UNLOCKED; below
	 * the threshold it is LOCKED. With the calls in refreshUpgradeButtons, pullAvailable is true
	 * whenever visible is, so the UNLOCKED branch is never reached from this file.
	 */
	private static void updateUpgradeButton(ShopUpgradeButton button, int cost, boolean owned, int level, boolean pullAvailable, boolean visible){
		button.getButton().setVisible(visible);
		if(!visible) return;
		if(owned){
			button.setState(SHOP_BUTTON_STATE.OWNED);
		} else if(level >= cost){
			if(pullAvailable){
				button.setState(SHOP_BUTTON_STATE.AVAILABLE);
			} else {
				button.setState(SHOP_BUTTON_STATE.UNLOCKED);
			}
		} else {
			button.setState(SHOP_BUTTON_STATE.LOCKED);
		}
	}

	/**
	 * Per-frame hook; base update runs first, then the tutorial's timer advances by the frame time
	 * once a tutorial exists.
	 */
	@Override public final void update(final float tpf) {
		super.update(tpf);
		if(this.tutorial != null) this.tutorial.updateTimer(tpf);
	}
	
	// Marks the latest bought product blueprint as owned and offers the next one
	void onProductBought(){
		// The marker is switched off first and is re-attached below only if a next button can be
		// offered, so after the last blueprint it stays off.
		this.pathMarker.setActive(false);
		// This expects the purchase to have already raised getBlueprints(), so the button at count
		// minus one is the one just bought; a count of 0 would index -1 and throw.
		PlayerData player = PlayerManager.getInstance().getPlayer();
		((ProductBlueprintButton)this.shopButtons.get(player.getBlueprints() - 1)).setState(SHOP_BUTTON_STATE.OWNED);
		
		// Offers the next blueprint the same way refreshButtonStates does, relying on the UNLOCKED
		// state left by the last refresh rather than rechecking the level.
		if(player.getBlueprints() < this.shopButtons.size()){
			ProductBlueprintButton p = (ProductBlueprintButton)this.shopButtons.get(player.getBlueprints());
			if(p.getState() == SHOP_BUTTON_STATE.UNLOCKED){
				p.setState(SHOP_BUTTON_STATE.AVAILABLE);
				this.pathMarker.setFallbackParent(p.getPanel().getNode()); this.pathMarker.setActive(true);
			}
		}
	}
	
	/**
	 * Can be called more than once during a visit; cleanupGui still writes only one save when the
	 * screen is left.
	 */
	void markSaveNeeded(){
		this.saveNeeded = true;
	}
}
