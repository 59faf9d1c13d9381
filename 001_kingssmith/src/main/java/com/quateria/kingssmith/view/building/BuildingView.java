/*
 * Draws one workstation building as a GUI container and turns products dragged onto it into work
 * orders. The constructor asks the subclass for the image sizes, the building image and an icon
 * path. It then adds a progress bar, an accept sign and three feedback popups, each with an upward
 * slide and a one-shot timer. As a listener on the workstation, update4 starts the working
 * animation and the bar, and onProductChanged returns to idle and fires a particle burst. update
 * must be called every frame to move each animation and timer.
 */
package com.quateria.kingssmith.view.building;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.ProductListener;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.common.container.ContainerHost;
import com.quateria.kingssmith.view.common.events.ViewEventBus;
import com.quateria.kingssmith.view.common.events.ViewListener;
import com.quateria.kingssmith.view.product.ProductView2;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.utils.progressBar.ProgressBarView;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialTranslator;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;

import java.util.ArrayList;
import java.util.List;

import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;

public abstract class BuildingView implements ProductListener,
        	BuildingDisplay, ViewListener, FocusListener {
	/**
	 * Untyped list of the CompletionListener objects added by addListener2, kept in insertion
	 * order, duplicates included.
	 */
	private List listeners;
	protected Container container;
	protected GuiImage animatedImage;
	protected final Workstation building;
	private ProgressBarView progressBar;
	protected FinalFont textStyle;
	/**
	 * Game model that onSelected reads for free workers and resources and uses to dispatch
	 * workers; it is null until setModel, so a drop that passes the acceptance and working checks
	 * needs it set first.
	 */
	private GameModel stockpile;
	private boolean paused;
	private boolean wasWorking;
	private TimedCombustionPlugin explosion;
	/**
	 * Image sizes for the idle and working textures, filled by setupPositions before setupImage
	 * reads the idle pair.
	 */
	protected float idleX;
	protected float idleY;
	protected float workingX;
	protected float workingY;
	protected boolean winter;
	TextLabel notAcceptableLabel;
	SpatialTranslator notAcceptableAnim;
	private DelayTimer notAcceptableTimer;
	TextLabel notEnoughWorkersLabel;
	GuiImage notEnoughWorkersImage;
	SpatialTranslator notEnoughWorkersAnim;
	private DelayTimer notEnoughWorkersTimer;
	TextLabel notEnoughResourcesLabel;
	GuiImage notEnoughResourcesImage;
	SpatialTranslator notEnoughResourcesAnim;
	private DelayTimer notEnoughResourcesTimer;
	private Container acceptSign;
	private GuiImage acceptSignImage;
	private TextLabel acceptSignWorkersLabel;
	private GuiImage acceptSignWorkersImage;
	private TextLabel acceptSignResourcesLabel;
	private GuiImage acceptSignResourcesImage;

	/**
	 * Receives the hovered product's icon in onHover and lets go of it in clearSelection.
	 */
	private ContainerHost dragHandler;
	private ViewEventBus dropTarget;
	/**
	 * Scales its spatial from 1 to 1.2 over 0.1 and then holds; it has no spatial until onHover
	 * binds the building image.
	 */
	private SpatialScaler pulseAnim;

	/**
	 * Order matters: setupPositions runs before setupImage, which sizes the new image from idleX
	 * and idleY. getIconPath and getErrorMessage are also called here on the subclass. The
	 * building is reset to the origin; subclass constructors then set their own position and
	 * anchor.
	 */
	public BuildingView(final Workstation building, final boolean winter2) {
		this.textStyle = new FinalFont();
		this.listeners = new ArrayList();
		this.winter = winter2;
		this.paused = false;
		this.dropTarget = new ViewEventBus();
		this.dropTarget.addListener(this);
		this.building = building;
		this.building.addListener(this);
		this.building.setPosition(new Vector3f());
		this.dragHandler = new ContainerHost(new BuildingNodeProvider(this));
		this.container = new Container("BuildingContainer");
		// Depth 8 here is the same depth that onOffsetChanged keeps when the view moves.
		this.container.setPosition(this.building.getBaseX(),
				this.building.getBaseY(), 8.0f);
		this.setupPositions();
		this.setupImage();
		(this.progressBar = new ProgressBarView()).getBar()
				.setPosition(0.0f, -90.0f, 0.0f);
		// The bar sits 90 below the image and stays hidden until update4 shows it.
		this.container.addChild(this.progressBar.getBar(), 2.0f);
		this.progressBar.getBar().setVisible(false);
		// Sign shown while an acceptable product is focused; onFocus writes the worker count and
		// resource cost into its labels, with an icon to the left of each.
		this.acceptSign = new Container("acceptSignContainer");
		this.acceptSign.setPosition(-20.0f, 50.0f, 0.0f);
		this.container.addChild(this.acceptSign, 5.0f);
		this.acceptSign.setVisible(false);
		(this.acceptSignWorkersLabel = new TextLabel(
				"acceptSignWorkerNeedeLabel")).setPosition(75.0f,
				15.0f, 0.0f);
		this.acceptSign.addChild(this.acceptSignWorkersLabel, 2.0f);
		this.acceptSignWorkersLabel.setFont(this.textStyle);
		this.acceptSignWorkersLabel.setText("0", 22, 22,
				11.0f);
		(this.acceptSignWorkersImage = new GuiImage(
				"acceptSignWorkerNeededImage")).setPosition(50.0f, 15.0f,
				0.0f);
		this.acceptSign.addChild(this.acceptSignWorkersImage, 1.0f);
		this.acceptSignWorkersImage.setSize(35.0f, 35.0f);
		this.acceptSignWorkersImage.addTexture("", "/resources/textures/workerIcon.png");
		(this.acceptSignResourcesLabel = new TextLabel(
				"acceptSignResourcesNeededLabel")).setPosition(75.0f,
				-15.0f, 0.0f);
		this.acceptSign.addChild(this.acceptSignResourcesLabel, 2.0f);
		this.acceptSignResourcesLabel.setFont(this.textStyle);
		this.acceptSignResourcesLabel.setText("0", 22, 22,
				11.0f);
		(this.acceptSignResourcesImage = new GuiImage(
				"acceptSignResourcesNeededImage")).setPosition(50.0f, -15.0f,
				0.0f);
		this.acceptSign.addChild(this.acceptSignResourcesImage, 1.0f);
		this.acceptSignResourcesImage.setSize(35.0f, 35.0f);
		this.acceptSignResourcesImage.addTexture("", this.getIconPath());
		(this.acceptSignImage = new GuiImage("acceptSignImage")).setPosition(0.0f,
				0.0f, 0.0f);
		this.acceptSign.addChild(this.acceptSignImage, 1.0f);
		this.acceptSignImage.setSize(50.0f, 75.0f);
		this.acceptSignImage.addAnimation("", "/resources/textures/acceptSign.png", 1, 5,
				0.1f);
		// Uses getErrorMessage, so each subclass picks this text.
		this.notAcceptableLabel = new TextLabel("notAcceptableProductLabel");
		this.notAcceptableLabel.setFont(this.textStyle);
		this.notAcceptableLabel.setPosition(0.0f, 0.0f, 0.0f);
		this.notAcceptableLabel.setText(this.getErrorMessage(), 25, 25,
				12.0f);
		this.container.addChild(this.notAcceptableLabel, 20.0f);
		this.notAcceptableLabel.setVisible(false);
		(this.notAcceptableAnim = new SpatialTranslator(this.notAcceptableLabel
				.getNode())).setTranslation(0.0f, new Vector3f());
		// Each popup slides from its start at time 0 to 50 higher at time 1 and then holds
		// (CLAMP), the same length as its one-second one-shot timer.
		this.notAcceptableAnim.setTranslation(1.0f, new Vector3f(0.0f, 50.0f, 0.0f));
		this.notAcceptableAnim.setActive(false);
		this.notAcceptableAnim.setRepeatMode(REPEAT_TYPE.CLAMP);
		(this.notAcceptableTimer = new DelayTimer(1.0f)).setOneShot(true);
		this.notAcceptableTimer.setActive(false);
		this.notAcceptableTimer.addCallback(new BuildingTimerListener(this));
		this.notEnoughWorkersLabel = new TextLabel("NotEnoughWorkersLabel");
		this.notEnoughWorkersLabel.setFont(this.textStyle);
		this.notEnoughWorkersLabel.setPosition(0.0f, 0.0f, 0.0f);
		this.notEnoughWorkersLabel.setText("not enough workers", 25, 25,
				12.0f);
		this.container.addChild(this.notEnoughWorkersLabel, 20.0f);
		this.notEnoughWorkersLabel.setVisible(false);
		(this.notEnoughWorkersImage = new GuiImage("NotEnoughWorkersImage"))
				.setPosition(0.0f, 0.0f, 0.0f);
		this.container.addChild(this.notEnoughWorkersImage, 20.0f);
		this.notEnoughWorkersImage.setSize(60.0f, 60.0f);
		this.notEnoughWorkersImage.addTexture("", "/resources/textures/workerIcon.png");
		this.notEnoughWorkersImage.setVisible(false);
		(this.notEnoughWorkersAnim = new SpatialTranslator(this.notEnoughWorkersImage
				.getNode())).setTranslation(0.0f, new Vector3f());
		this.notEnoughWorkersAnim.setTranslation(1.0f, new Vector3f(0.0f, 50.0f, 0.0f));
		this.notEnoughWorkersAnim.setActive(false);
		this.notEnoughWorkersAnim.setRepeatMode(REPEAT_TYPE.CLAMP);
		(this.notEnoughWorkersTimer = new DelayTimer(1.0f)).setOneShot(true);
		this.notEnoughWorkersTimer.setActive(false);
		this.notEnoughWorkersTimer
				.addCallback(new NotEnoughWorkersCallback(this));
		this.notEnoughResourcesLabel = new TextLabel(
				"NotEnoughResourcesLabel");
		this.notEnoughResourcesLabel.setFont(this.textStyle);
		this.notEnoughResourcesLabel.setPosition(0.0f, 0.0f, 0.0f);
		this.notEnoughResourcesLabel.setText("not enough resources", 25,
				25, 12.0f);
		this.container.addChild(this.notEnoughResourcesLabel, 20.0f);
		this.notEnoughResourcesLabel.setVisible(false);
		(this.notEnoughResourcesImage = new GuiImage("NotEnoughResourcesImage"))
				.setPosition(0.0f, 0.0f, 0.0f);
		this.container.addChild(this.notEnoughResourcesImage, 20.0f);
		this.notEnoughResourcesImage.setSize(60.0f, 60.0f);
		this.notEnoughResourcesImage.addTexture("", this.getIconPath());
		this.notEnoughResourcesImage.setVisible(false);
		(this.notEnoughResourcesAnim = new SpatialTranslator(this.notEnoughResourcesImage
				.getNode())).setTranslation(0.0f, new Vector3f());
		this.notEnoughResourcesAnim.setTranslation(1.0f,
				new Vector3f(0.0f, 50.0f, 0.0f));
		this.notEnoughResourcesAnim.setActive(false);
		this.notEnoughResourcesAnim.setRepeatMode(REPEAT_TYPE.CLAMP);
		(this.notEnoughResourcesTimer = new DelayTimer(1.0f)).setOneShot(true);
		this.notEnoughResourcesTimer.setActive(false);
		this.notEnoughResourcesTimer
				.addCallback(new NotEnoughResourcesCallback(this));
		// scale pulse played while a product hovers over the building
		(this.pulseAnim = new SpatialScaler()).setRepeatMode(REPEAT_TYPE.CLAMP);
		// The key at 0 is normal size and the key at 0.1 is 1.2 times; with CLAMP the image holds
		// the last key while the pulse is active.
		this.pulseAnim.setScale(0.0f, new Vector3f(1.0f, 1.0f, 1.0f));
		this.pulseAnim.setScale(0.1f, new Vector3f(1.2f, 1.2f, 1.2f));
		// Two-second particle burst attached to the container, drawn from the
		// buildingFinishedExplosion pool and started by onProductChanged.
		this.explosion = new TimedCombustionPlugin();
		this.explosion.setDuration(2.0f);
		this.explosion.setParentNode(this.container.getNode());
		this.explosion.setPool(ParticleManager.getInstance().getPool(
				"buildingFinishedExplosion"));
	}
	
	/**
	 * Removes only the building image's node from its parent; the container and the other widgets
	 * stay attached.
	 */
	public void dispose() {
		this.animatedImage.getNode().removeFromParent();
	}

	public final void addListener2(final CompletionListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * Calls each listener once, in the order added.
	 */
	protected final void notifyListeners() {
		for (final CompletionListener listener : (List<CompletionListener>) this.listeners) {
			listener.onComplete();
		}
	}

	protected abstract void setupPositions();

	public final void setModel(final GameModel model) {
		this.stockpile = model;
	}

	public final ViewEventBus getEvents() {
		return this.dropTarget;
	}

	protected abstract String getIconPath();

	public final GuiElement getView() {
		return this.container;
	}

	public final Workstation getBuilding() {
		return this.building;
	}

	/**
	 * On pausing it records whether the building was finished then. On resuming the working
	 * animation comes back only if it was.
	 */
	public final void setPaused(final boolean paused) {
		this.paused = paused;
		if (paused) {
			this.wasWorking = this.building.isFinished();
			if (this.animatedImage != null) {
				this.animatedImage.showTexture("idle");
				this.animatedImage.setSize(this.idleX, this.idleY);
			}
		} else if (this.wasWorking && this.animatedImage != null) {
			this.animatedImage.showTexture("working");
			this.animatedImage.setSize(this.workingX, this.workingY);
		}
	}

	@Override
	public void update(final float tpf) {
		// While paused nothing advances, so the popups, their timers, the bar, the pulse and the
		// explosion all freeze where they are.
		if (this.paused) {
			return;
		}
		// The popup timers fire their callbacks from inside these update calls.
		this.progressBar.update(tpf);
		this.pulseAnim.update(tpf);
		this.notEnoughWorkersAnim.update(tpf);
		this.notEnoughWorkersTimer.update(tpf);
		this.notAcceptableAnim.update(tpf);
		this.notAcceptableTimer.update(tpf);
		this.notEnoughResourcesAnim.update(tpf);
		this.notEnoughResourcesTimer.update(tpf);
		this.explosion.update(tpf);
	}

	protected abstract void setupImage();

	protected String getErrorMessage() {
		return "ERRRORR";
	}

	/**
	 * Switches to the working texture and runs the bar from 0 to 1, using the argument as the
	 * duration; for example update4(5) fills it over 5. reset clears any earlier run before the
	 * new range is set.
	 */
	public final void update4(final float tpf) {
		this.animatedImage.showTexture("working");
		this.animatedImage.setSize(this.workingX, this.workingY);
		this.progressBar.getController().reset();
		this.progressBar.getController().setStart(0.0f);
		this.progressBar.getController().setEnd(1.0f);
		this.progressBar.getController().setDuration(tpf);
		this.progressBar.getController().setActive(true);
		this.progressBar.getBar().setVisible(true);
	}

	/**
	 * Back to idle: the bar stops and hides, and the explosion plays at the building's current
	 * offset.
	 */
	public final void onProductChanged() {
		this.animatedImage.showTexture("idle");
		this.animatedImage.setSize(this.idleX, this.idleY);
		this.progressBar.getController().setActive(false);
		this.progressBar.getBar().setVisible(false);
		this.explosion.setOffset(this.building.getOffset());
		this.explosion.setActive(true);
	}

	public final void onOffsetChanged(final float x, final float y) {
		this.container.setPosition(x, y, 8.0f);
	}

	public final void onItemsAttached(final List list) {
	}

	public final void onProductSet(final Workstation building,
			final RepairableProduct product) {
	}

	/**
	 * Runs when a product is dropped. The checks go in order, and the first that fails shows one
	 * popup. A product the building cannot take, or a building already working, shows the error
	 * label. Fewer free workers than the tier, e.g. 1 at tier 2, shows the worker popup. If the
	 * building uses a resource and the stockpile holds less than the cost, e.g. 2 against 3, the
	 * resource popup shows. Only when every check passes is the product accepted.
	 */
	public final void onSelected(final ProductView2 product) {
		this.clearSelection();
		if (!this.building.canAccept(product.getStatus())) {
			this.notAcceptableLabel.setVisible(true);
			this.notAcceptableAnim.setActive(true);
			this.notAcceptableTimer.setActive(true);
			// Refreshes the label's world state at once, so its transform is current as it becomes
			// visible.
			this.notAcceptableLabel.getNode().updateGeometricState(0.0f, true);
		} else if (this.building.isWorking()) {
			this.notAcceptableLabel.setVisible(true);
			this.notAcceptableAnim.setActive(true);
			this.notAcceptableTimer.setActive(true);
			this.notAcceptableLabel.getNode().updateGeometricState(0.0f, true);
		} else if (this.stockpile.getAvailableWorkers().size() < this.building
				.getTier()) {
			this.notEnoughWorkersImage.setVisible(true);
			this.notEnoughWorkersAnim.setActive(true);
			this.notEnoughWorkersTimer.setActive(true);
			this.notEnoughWorkersImage.getNode().updateGeometricState(0.0f, true);
		} else if (this.building.getResource() != null
				&& this.stockpile.getResource(this.building.getResource()) < product
						.getStatus()
						.getResourceCost(this.building.getResource())) {
			this.notEnoughResourcesImage.setVisible(true);
			this.notEnoughResourcesAnim.setActive(true);
			this.notEnoughResourcesTimer.setActive(true);
			this.notEnoughResourcesImage.getNode().updateGeometricState(0.0f, true);
		} else {
			// The stockpile sends as many workers as the building's tier.
			this.building.accept(product.getStatus());
			this.acceptSign.setVisible(false);
			this.stockpile.dispatchWorkers(this.building, this.building.getTier());
		}
	}

	/**
	 * The pulse is bound to the building image here on each hover because clearSelection unbinds
	 * it.
	 */
	public final void onHover(final ProductView2 product) {
		final GuiElement image = product.setIconVisible(false);
		this.dragHandler.attach(image);
		this.pulseAnim.setSpatial(this.animatedImage.getNode());
		this.pulseAnim.setActive(true);
	}

	public final void onExit(final ProductView2 product) {
		this.clearSelection();
	}

	public void clearSelection() {
		this.dragHandler.detach();
		// Only an active pulse is stopped and unbound, so without a hover in progress this call
		// only detaches the drag handler.
		if (this.pulseAnim.isActive()) {
			this.pulseAnim.setActive(false);
			this.pulseAnim.clearSpatial();
		}
	}

	public final void onActivate() {
		this.acceptSign.setVisible(false);
	}

	/**
	 * The sign stays hidden for a product the building cannot take, or while it is finished or
	 * working. Otherwise it shows the product's cost in the building's resource and the tier as
	 * the worker count: cost 3 at tier 2 shows 3 and 2.
	 */
	public final void onFocus(final ProductView2 product) {
		if (!this.building.canAccept(product.getStatus())
				|| this.building.isFinished() || this.building.isWorking()) {
			this.acceptSign.setVisible(false);
		} else {
			this.acceptSignResourcesLabel.setText(new StringBuilder().append(
					product.getStatus().getResourceCost(
							this.building.getResource())).toString(), 22, 22,
					11.0f);
			this.acceptSignWorkersLabel.setText(new StringBuilder().append(
					this.building.getTier()).toString(), 22, 22, 11.0f);
			this.acceptSign.setVisible(true);
			this.acceptSign.setEnabled(false);
		}
	}

	public final void onRelease() {
		this.acceptSign.setVisible(false);
	}
}
