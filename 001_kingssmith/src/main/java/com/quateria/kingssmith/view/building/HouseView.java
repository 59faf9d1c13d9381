/*
 * View for the house building, where the player buys workers. Click listeners only set the
 * refreshPending, buyPending and buyConfirmed flags; update applies them once per frame and then
 * clears them, so a flag decides either a listener notification or hiding the buy button. The view
 * registers itself and a HouseResourceListener with the GameModel; setWorkerState writes
 * 'count/limit' into the worker label. showNotEnoughGold raises a label with a translator, and a
 * one-shot timer later hides it through HouseGoldTimerListener.
 */
package com.quateria.kingssmith.view.building;

import com.jme.input.MouseInput;
import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.BuildingListener;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.states.utils.popUp.PopUpView;

import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.effects.Tooltip;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.WeakMouseListener;
import she.utils.scriptEvents.plugins.particlePlugins.spawner.SpawnerPlugin;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialTranslator;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class HouseView extends BuildingView implements BuildingListener {

	private Button houseButton;
	/**
	 * Package-visible so HouseButtonClickListener can show it; it is hidden again by update, by
	 * setWorkerState or by showNotEnoughGold.
	 */
	Button buyWorkerButton;
	SpatialScaler buyWorkerPulse;
	private CameraInputAdapter clickHandler;

	private Container availableWorkerContainer;
	private GuiImage availableWorkerImage;
	private TextLabel availableWorkerLabel;

	/**
	 * Per-frame click flags, read and reset by update. refreshPending takes priority, and
	 * buyConfirmed, set by a house click, cancels the hide that buyPending alone would cause.
	 */
	boolean refreshPending;
	boolean buyPending;
	boolean buyConfirmed;
	PopUpView resourceCounter;

	TextLabel notEnoughGoldLabel;
	SpatialTranslator notEnoughGoldMover;
	private DelayTimer notEnoughGoldTimer;

	/**
	 * Maximum worker count. A house click at or above it does nothing, and a count equal to it
	 * hides the buy button.
	 */
	int workerLimit = 2;

	/**
	 * The GameModel passed in; the size of its worker list drives the limit check and the resource
	 * counter text.
	 */
	GameModel workerPool;

	private SpawnerPlugin explosionEffect;

	public HouseView(Showcase showcase, GameModel gameModel) {
		this(showcase, gameModel, false);
	}

	/**
	 * houseButton is used below without being created here, so it must already exist when super
	 * returns, that is, setupImage has run.
	 */
	public HouseView(Showcase showcase, GameModel gameModel, boolean winter) {
		super(showcase, winter);
		workerPool = gameModel;
		workerPool.addListener(this);
		building.setPosition(new Vector3f(-30, -30, 0));

		// Particle burst from the 'buyWorkerExplosion' pool, attached to the house button node;
		// triggerWorkerExplosion activates it and update advances it.
		explosionEffect = new SpawnerPlugin(3);
		explosionEffect.setPool(ParticleManager.getInstance().getPool(
				"buyWorkerExplosion"));
		explosionEffect.setDuration(2f);
		explosionEffect.setParentNode(houseButton.getNode());
		// A second listener keeps resourceCounter's text in step with the worker count; this
		// view's own setWorkerState handles the count label.
		workerPool.addListener(new HouseResourceListener(this));
	}

	@Override
	protected final void setupImage() {
		houseButton = new Button("HouseButton");
		// idleX and idleY come from setupPositions, which must already have run.
		houseButton.setSize(idleX, idleY);
		houseButton.setPosition(0, 0, 0);
		houseButton.setDefaultTexture(winter ? "/resources/textures/buildings/houseDefnewwinter.png"
				: "/resources/textures/buildings/houseDefnew.png");
		houseButton.setHoverTexture(getImagePath(winter));
		houseButton.setPressedTexture(getImagePath(winter));
		houseButton.addListener(new HouseButtonClickListener(this));
		container.addChild(houseButton, 0);

		buyWorkerButton = new Button("buyWorkerButton");
		buyWorkerButton.setSize(100, 100);
		buyWorkerButton.setDefaultTexture("/resources/textures/buildings/buyWorker.png");
		buyWorkerButton.setHoverTexture("/resources/textures/buildings/buyWorker.png");
		buyWorkerButton.setPressedTexture("/resources/textures/buildings/buyWorker.png");

		container.addChild(buyWorkerButton, 5);
		// The buy button starts hidden and only appears after a house click under the limit.
		buyWorkerButton.setVisible(false);
		buyWorkerButton.addListener(new ClickHandler(this));

		// Pop-in keyframes: scale 0.1 at 0, overshoot to 1.1 at 0.2, settle to 1.0 at 0.25, played
		// once and inactive until a click starts it.
		buyWorkerPulse = new SpatialScaler(buyWorkerButton.getNode());
		buyWorkerPulse.setScale(0, new Vector3f(.1f, .1f, 1f));
		buyWorkerPulse.setScale(.2f, new Vector3f(1.1f, 1.1f, 1f));
		buyWorkerPulse.setScale(.25f, new Vector3f(1.0f, 1.0f, 1f));
		buyWorkerPulse.setRepeatMode(REPEAT_TYPE.ONCE);
		buyWorkerPulse.setActive(false);

		// Registered with the global MouseInput rather than with a widget, so it receives presses
		// anywhere on screen.
		clickHandler = new PressHandler(this);
		clickHandler.setEnabled(true);
		MouseInput.get().addListener(
				new WeakMouseListener(clickHandler));

		resourceCounter = new PopUpView();
		
		// Ties the resourceCounter popup to the buy button with an offset of (40, -25).
		new Tooltip(buyWorkerButton,
				resourceCounter.getContainer(), new Vector3f(40, -25, 0));

		availableWorkerContainer = new Container("AvailableWorkerContainer");
		availableWorkerContainer.setPosition(70, 30, 0f);
		container.addChild(availableWorkerContainer, 1f);

		availableWorkerLabel = new TextLabel("AvailableWorkerLabel");
		availableWorkerLabel.setPosition(-15, 0.0f, 0.0f);
		availableWorkerLabel.setFont(new FinalFont());
		// Initial text, replaced by setWorkerState with the 'count/limit' string.
		availableWorkerLabel.setText("0`0", 22, 22, 11f);
		availableWorkerContainer.addChild(availableWorkerLabel, 2f);

		availableWorkerImage = new GuiImage("AvailableWorkerImage");
		availableWorkerImage.setPosition(15, 0.0f, 0.0f);
		availableWorkerImage.setSize(35, 35);
		availableWorkerImage.addTexture("", "/resources/textures/workerIcon.png");
		availableWorkerContainer.addChild(availableWorkerImage, 1f);

		notEnoughGoldLabel = new TextLabel("NotEnoughGoldLabel");
		notEnoughGoldLabel.setFont(textStyle);
		notEnoughGoldLabel.setPosition(0, 0, 0);
		notEnoughGoldLabel.setText("not enough gold", 25, 25, 12);
		container.addChild(notEnoughGoldLabel, 20);
		notEnoughGoldLabel.setVisible(false);

		// Moves the label from its origin up by 50 over a span of 1, once, starting inactive.
		notEnoughGoldMover = new SpatialTranslator(notEnoughGoldLabel.getNode());
		notEnoughGoldMover.setTranslation(0f, new Vector3f());
		notEnoughGoldMover.setTranslation(1f, new Vector3f(0, 50, 0));
		notEnoughGoldMover.setActive(false);
		notEnoughGoldMover.setRepeatMode(REPEAT_TYPE.ONCE);

		// One-shot delay of 1.0. It starts inactive, showNotEnoughGold activates it, and its
		// callback hides the label and stops the mover.
		notEnoughGoldTimer = new DelayTimer(1.0f);
		notEnoughGoldTimer.setOneShot(true);
		notEnoughGoldTimer.setActive(false);
		notEnoughGoldTimer.addCallback(new HouseGoldTimerListener(this));
	}

	@Override
	protected final void setupPositions() {
		idleX = 150;
		idleY = 120;
		workingX = 150;
		workingY =120;
	}

	private static String getImagePath(boolean winter) {
		if (winter) {
			return "/resources/textures/buildings/houseHovnewwinter.png";
		} else {
			return "/resources/textures/buildings/houseHovnew.png";
		}
	}

	@Override
	protected final String getIconPath() {
		return "no resource needed";
	}

	@Override
	public final void clearSelection() {
		houseButton.reset();
	}

	/**
	 * Swaps the buy button for the rising label and starts both the mover and the hide timer.
	 */
	public final void showNotEnoughGold() {
		buyWorkerButton.setVisible(false);
		notEnoughGoldLabel.setVisible(true);
		notEnoughGoldMover.setActive(true);
		notEnoughGoldTimer.setActive(true);
		// Refreshes the label node's geometric state right away, so the node is current as soon as
		// it becomes visible.
		notEnoughGoldLabel.getNode().updateGeometricState(0f, true);
	}

	public final void setWorkerLimit(int workerLimit) {
		this.workerLimit = workerLimit;
	}

	@Override
	public final void update(float interpolation) {
		super.update(interpolation);
		buyWorkerPulse.update(interpolation);
		// Apply the click flags collected since the last frame
		if (refreshPending) {
			// A refresh wins, and then the buy button is left alone this frame.
			notifyListeners();
		} else if (buyPending && !buyConfirmed) {
			// buyPending without buyConfirmed in the same frame hides the buy button; with both
			// set, the button stays visible.
			buyWorkerButton.setVisible(false);
		}
		// All three flags are cleared every frame, so a flag only affects the first update after
		// it is set.
		refreshPending = false;
		buyPending = false;
		buyConfirmed = false;

		// These effects are only driven from here, so they freeze if update stops being called.
		notEnoughGoldMover.update(interpolation);
		notEnoughGoldTimer.update(interpolation);
		explosionEffect.update(interpolation);
	}

	/**
	 * Only activates the effect; update then advances it.
	 */
	public final void triggerWorkerExplosion() {
		explosionEffect.setActive(true);
	}


	/**
	 * The remaining BuildingListener callbacks do nothing for the house. Worker counts reach the
	 * view through setWorkerState and HouseResourceListener.
	 */
	public final void addResource(RESOURCE resource, int quantity) {

	}

	public final void setWorkers(int count) {
	}

	public final void setCapacity(int floor) {
	}

	public final void setSpeed(float time) {
	}

	/**
	 * Example: workerCount 2 with workerLimit 2 shows '2/2' and hides the buy button. The check is
	 * an equality, so a count above the limit does not hide it.
	 */
	public final void setWorkerState(Treadmill treadmill, int workerCount) {
		availableWorkerLabel.setText(workerCount + "/" + workerLimit, 22, 22, 11f);
		if (workerCount == workerLimit) {
			buyWorkerButton.setVisible(false);
		}
	}

	public final void addProduct(RepairableProduct item) {
	}

	public final void removeProduct(RepairableProduct item) {
	}

	public final void setProductStatus(RepairableProduct product,
			PRODUCT_STATUS status) {
	}

	public final void onBuildingArrived(Workstation workstation) {
	}

	public final void setPopulation(int floor) {
	}

	public final void setLevel(int floor) {
	}

	public final void reset() {
	}
}
