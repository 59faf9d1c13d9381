/*
 * Base view for one repairable product: it registers as the product's listener and keeps a
 * container at z 15 holding the main image and a gold label. It also holds two image copies that
 * it returns to callers. The constructor fixes the build order: product, container, subclass
 * sizes, subclass images, then the label animation and the enchant particles. Listener callbacks
 * switch the main image between a status texture at normal size and a stand texture at stored
 * size. setScale must be called repeatedly for the label and particle animations to advance.
 */
package com.quateria.kingssmith.view.product;

import com.jme.math.Vector3f;
import com.jme.scene.Node;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.ProductListener;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.NamedList;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialTranslator;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class ProductView implements ProductListener,
		ProductView2 {
	private RepairableProduct product;
	protected Container container;
	protected GuiImage image;
	protected GuiImage displayImage;
	protected GuiImage storedImage;
	/**
	 * Defaults that subclasses overwrite in initSizes: width and height size the status texture,
	 * and the stored pair sizes the stand texture.
	 */
	protected float width = 40f;
	protected float height = 53.600002f;
	protected float storedWidth = 40f;
	protected float storedHeight = 86.4f;
	
	public float getScale() {
		// Returns the stand height, e.g. 86.4 for the chain-mail view.
		return storedHeight;
	}
	
	public GuiElement setStoredVisible(final boolean visible) {
		// Puts the display copy at its own origin and shows the current status texture at normal
		// size.
		displayImage.setPosition(0, 0, 0);
		applyStatusStyle(displayImage);
		return displayImage;
	}
	
	public GuiElement setIconVisible(final boolean visible) {
		storedImage.setPosition(0, 0, 0);
		// true gives the stand texture at stored size; false gives the status texture at normal
		// size.
		if(visible) {
			applyStoredStyle(storedImage);
		} else {
			applyStatusStyle(storedImage);
		}
		return storedImage;
	}
	
	private void applyStatusStyle(GuiImage image) {
		// The key is the status's toString(), matching the keys subclasses register with
		// PRODUCT_STATUS.X.toString().
		image.showTexture(product.getStatus().toString());
		image.setSize(width, height);
	}
	
	public void updateLayout() {
		applyStatusStyle(image);
	}
	
	// Selects the "stand" texture that matches the product's current status
	private void applyStoredStyle(GuiImage image) {
		// ENCHANTED maps to the "storedEnhanced" key registered by subclasses; a status outside
		// these five leaves the texture and size unchanged.
		if(product.getStatus() == PRODUCT_STATUS.RUSTY) {
			image.showTexture("storedRusty");
			image.setSize(storedWidth, storedHeight);
		} else if(product.getStatus() == PRODUCT_STATUS.REPAIRED) {
			image.showTexture("storedRepaired");
			image.setSize(storedWidth, storedHeight);
		} else if(product.getStatus() == PRODUCT_STATUS.GOLDEN) {
			image.showTexture("storedGolden");
			image.setSize(storedWidth, storedHeight);
		} else if(product.getStatus() == PRODUCT_STATUS.ORNATE) {
			image.showTexture("storedOrnate");
			image.setSize(storedWidth, storedHeight);
		} else if(product.getStatus() == PRODUCT_STATUS.ENCHANTED) {
			image.showTexture("storedEnhanced");
			image.setSize(storedWidth, storedHeight);
		}
	}
	
	public void reset() {
		// applyRecord and applyModifier call this after moving the product, so the main image then
		// shows its stand.
		applyStoredStyle(image);
	}

	public GuiElement getMainSprite() {
		return container;
	}
	
	public Node getNode() {
		return image.getNode();
	}
	
	public RepairableProduct getStatus() {
		return product;
	}
	
	@Override
	public void setScale(float s) {
		// Each call advances all three animations by s; without these calls the gold label stays
		// still and its timer never fires.
		labelMover.update(s);
		labelFader.update(s);
		enchantEffect.update(s);
	}
	
	protected abstract void initSizes();
	protected abstract void initImages();
	
	TextLabel goldLabel;
	SpatialTranslator labelMover;
	DelayTimer labelFader;
	/**
	 * Switched on at construction or when the status becomes ENCHANTED; only the constructor ever
	 * switches it off.
	 */
	private ParticleEmitter enchantEffect;
	
	public ProductView(RepairableProduct product) {
		@SuppressWarnings("unused")
		NamedList productViewListeners = new NamedList("ProductViewListeners",
				5);
		// The product and container must exist before initImages runs, because it reads the status
		// through updateLayout and adds the image to the container.
		this.product = product;
		product.addListener(this);
		container = new Container("ProductContainer");
		container.setPosition(product.getPositionX(), product.getPositionY(), 15);
		// These run inside this constructor, before any subclass constructor body or subclass
		// field initializer, so subclasses write only these inherited fields.
		initSizes();
		initImages();
		// Label that floats upwards once when gold is earned
		goldLabel = new TextLabel("GoldGeneratedLabel");
		goldLabel.setFont(new FinalFont());
		container.addChild(goldLabel, 1);
		goldLabel.setVisible(false);
		labelMover = new SpatialTranslator(goldLabel.getNode());
		labelMover.setTranslation(0, new Vector3f(0, 0, 0));
		// Keyframes from the start position to 50 units up, played once when setLevel activates
		// it.
		labelMover.setTranslation(1, new Vector3f(0, 50, 0));
		labelMover.setActive(false);
		labelMover.setRepeatMode(REPEAT_TYPE.ONCE);
		// One-shot timer with a 1f delay, started alongside the mover; its callback receives this
		// view.
		labelFader = new DelayTimer(
				1f);
		labelFader.setOneShot(true);
		labelFader.setActive(false);
		labelFader.addCallback(new ViewEventListener(this));
		enchantEffect = new ParticleEmitter(
				new ProductParticleAnchor(this));
		enchantEffect.setPool(
				ParticleManager.getInstance().getPool("enchantedProducts"));
		if(this.product.getStatus() == PRODUCT_STATUS.ENCHANTED) {
			enchantEffect.setActive(true);
		} else {
			enchantEffect.setActive(false);
		}
	}

	@Override
	public void applyRecord(final RepairableProduct item,
			StoreUnit unit) {
		float x = unit.getX();
		float y = unit.getY();
		float h = storedHeight;
		// For storedHeight 86.4, this sets y + 43.2 × 0.85 = y + 36.72 above the store unit.
		item.setPosition(x, y + h/2f*0.85f);
		this.reset();
	}
	
	@Override
	public void onUse() {
		this.updateLayout();
	}

	@Override
	public void applyModifier(final RepairableProduct item,
			Station station) {
		float x = station.getX();
		float y = station.getY();
		float h = storedHeight;
		// Same as applyRecord with a smaller factor: 86.4 gives y + 28.08 at the station.
		item.setPosition(x, y + h/2f*0.65f);
		this.reset();
	}
	
	@Override
	public void onBreak() {
		this.updateLayout();
	}

	@Override
	public void setPosition(float x, float y) {
		// z stays 15, as set in the constructor.
		container.setPosition(x, y, 15);
	}

	@Override
	public void setLevel(final int gold) {
		// gold 25 gives "+25$". The label is then shown, and the mover and timer start together.
		String label = "+" + String.valueOf(gold) + "$";
		goldLabel.setText(label, 30, 30, 15);
		goldLabel.setVisible(true);
		labelMover.setActive(true);
		labelFader.setActive(true);
	}

	@Override
	public void setProductStatus(final RepairableProduct item,
			PRODUCT_STATUS status) {
		// Only enables the particles; every status change also refreshes the main image.
		if(status == PRODUCT_STATUS.ENCHANTED) {
			enchantEffect.setActive(true);
		}
		this.updateLayout();
	}
	
	@Override
	public void onRepairStart() {
		// The container, with its label and particle anchor node, is visible only between repair
		// start and repair end.
		container.setVisible(true);
	}

	@Override
	public void onRepairEnd() {
		container.setVisible(false);
	}

}
