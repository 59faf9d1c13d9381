package com.quateria.kingssmith.view.states.utils.construction;

import com.jme.input.MouseInput;
import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.RESOURCE;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.effects.Tooltip;
import she.jME.sound.SoundManager;
import she.utils.WeakMouseListener;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public abstract class ConstructionButton {

	/**
	 * @uml.property  name="listeners"
	 */
	List listeners = new ArrayList();
	/**
	 * The group containing the button image and buy flag
	 */
	/**
	 * @uml.property  name="container"
	 * @uml.associationEnd  
	 */
	Container container;
	
	/**
	 * The button image.
	 */
	protected GuiImage image;
		
	/**
	 * The buy button. It is hidden when the construction is bought or when
	 * it is hovered without being pressed.
	 */
	/**
	 * @uml.property  name="buyButton"
	 * @uml.associationEnd  
	 */
	GuiImage buyButton;
	
	/**
	 * Tween animation to visualize the button is selected.
	 */
	/**
	 * @uml.property  name="buyButtonPulse"
	 * @uml.associationEnd  
	 */
	SpatialScaler buyButtonPulse;
	
	/**
	 * Event listener to handle mouse hovering.
	 */
	private CameraInputAdapter hoverListener;
	
	/**
	 * Shows if the button is hovered.
	 * @uml.property  name="hovered"
	 */
	boolean hovered = false;
	/**
	 * @uml.property  name="pressed"
	 */
	boolean pressed = false;

	/**
	 * Shows if the button is requested to be built. The update will check
	 * if the player has enough resources to build the button.
	 * @uml.property  name="buyRequested"
	 */
	boolean buyRequested = false;
	/**
	 * @uml.property  name="player"
	 */
	private GameModel player;
	/**
	 * @uml.property  name="populationCost"
	 */
	int populationCost = 0;
	/**
	 * @uml.property  name="ironCost"
	 */
	int ironCost = 0;
	/**
	 * @uml.property  name="goldCost"
	 */
	int goldCost = 0;
	/**
	 * @uml.property  name="gemCost"
	 */
	int gemCost = 0;
	/**
	 * @uml.property  name="dustCost"
	 */
	int dustCost = 0;
	/**
	 * @uml.property  name="costDisplay"
	 * @uml.associationEnd  
	 */
	ResourcePopups costDisplay;
	
	/**
	 * Timer used to build up button progress.
	 */
	private DelayTimer delayTimer;
	
	/**
	 * @uml.property  name="bought"
	 */
	boolean bought = false;
	
	
	/**
	 * @uml.property  name="particles"
	 * @uml.associationEnd  
	 */
	ParticleEmitter particles;
	
	/**
	 * Constructing this base class runs the subclass size and texture overrides before the
	 * subclass constructor body, so those overrides must not read subclass fields.
	 */
	public ConstructionButton(GameModel player) {
		this.player = player;
		
		container = new Container("ConstructionContainer");
		
		
		image = new GuiImage("ConstructionImage");
		// The image sits at depth 0 and the buy button at depth 2, so the buy button draws above
		// the image.
		container.addChild(image, 0.0F);
		image.setSize(getWidth(), getHeight());
		if (getTexturePath() != null) image.addTexture("", getTexturePath());
		image.addListener(new BuildingClickHandler(this));
		
		buyButton = new GuiImage("ConstructionBuyButton");
		container.addChild(buyButton, 2.0F);
		buyButton.setSize(80, 80);
		buyButton.setVisible(false);
		buyButton.addListener(new ModeClickHandler(this));
		
		// Scale pulse over 0.25 s: grows from 0.1 to 1.1 at 0.2 s, then settles at 1.0. It plays
		// once and stays idle until activated.
		buyButtonPulse = new SpatialScaler(buyButton.getNode());
		buyButtonPulse.setScale(0.0F, new Vector3f(0.1F, 0.1F, 1.0F));
		buyButtonPulse.setScale(0.2F, new Vector3f(1.1F, 1.1F, 1.0F));
		buyButtonPulse.setScale(0.25F, new Vector3f(1.0F, 1.0F, 1.0F));
		buyButtonPulse.setRepeatMode(REPEAT_TYPE.NONE);
		buyButtonPulse.setActive(false);
		
		// Registered with the global mouse input, so every move or drag reaches it, not only those
		// over this button.
		hoverListener = new ConstructionHoverListener(this);
		hoverListener.setEnabled(true);
		WeakMouseListener mouse = new WeakMouseListener(hoverListener);
		MouseInput.get().addListener(mouse);
		
		costDisplay = new ResourcePopups();
		// The cost popups follow the buy button, shifted 40 on x, which is half of its 80-pixel
		// width.
		new Tooltip(buyButton, costDisplay.getBuildingPopup(), new Vector3f(40, 0, 0));
		
		player.addListener(new ResourceCounterListener(this));
		
		// Defaults to 1 s. It stays inactive until a purchase succeeds, and setProgress can change
		// the delay.
		delayTimer = new DelayTimer(1.0F);
		delayTimer.setOneShot(true);
		delayTimer.setActive(false);
		delayTimer.addCallback(new ScriptEventListener(this));
		
		// Emits from the container's spatial using the shared "constructionParticles" pool. It
		// stays off until a purchase succeeds.
		particles = new ParticleEmitter();
		particles.setParentNode(((GuiElement)container).getNode());
		particles.setPool(ParticleManager.getInstance().getPool("constructionParticles"));
		particles.setActive(false);
	}
	
	/**
	 * Adds a building listener. 
	 * @param listener The listener call back.
	 */
	public final void addListener(ActionCallback listener) {
		listeners.add(listener);
	}

	/**
	 * Sets the delay time of the timer.
	 * @param delay The time in seconds to elapse before setting progress to full.
	 */
	public final void setProgress(float delay) {
		delayTimer.setDuration(delay);
	}

	/**
	 * Moves the buy button to depth 10, keeping its position.
	 * @param number Not used
	 * @uml.property  name="buyButton"
	 */
	public final void moveBuyButton(int number) {
		Vector3f pos = buyButton.getPosition();
		buyButton.setPosition(pos.x, pos.y, 10);
	}
	
	/**
	 * Shows the construction
	 */
	public final void show() {
		image.setVisible(true);
	}
	
	/**
	 * Disables the construction: hovering no longer brings up its buy button.
	 */
	public final void disable() {
		hoverListener.setEnabled(false);
	}
	
	/**
	 * These three are read by the base constructor and must return fixed values.
	 */
	protected abstract String getTexturePath();
	protected abstract float getWidth();
	protected abstract float getHeight();
	
	/**
	 * Sets the label text of the buy button.
	 * @param text The label text.
	 * @uml.property  name="buyButton"
	 */
	public final void setLabelText(String text) {
		buyButton.addTexture("", text);
	}
	
	/**
	 * Regularly called by the state update
	 * @param tpf Time per frame
	 */
	public final void update(float tpf) {
		// Timers advance before the purchase check, so a timer started by a purchase counts from
		// the next frame.
		buyButtonPulse.update(tpf);
		
		delayTimer.update(tpf);
		
		particles.update(tpf);
		
		// All-or-nothing: nothing is taken unless every cost is covered. Money is checked against
		// populationCost.
		if(buyRequested) {
			//get all resources demanded
			boolean bought =
				player.getMoney() >= populationCost &&
				player.getResource(RESOURCE.IRON) >= ironCost &&
				player.getResource(RESOURCE.GOLD) >= goldCost &&
				player.getResource(RESOURCE.GEMS) >= gemCost &&
				player.getResource(RESOURCE.DUST) >= dustCost;
			
			//take the resources from model
			if(bought) {
				// A failed check takes nothing, and the request is dropped by the reset below, so
				// the buyer must request again.
				buyButton.setVisible(false);
				
				player.removeMoney(populationCost);
				player.removeResource(RESOURCE.IRON, ironCost);
				player.removeResource(RESOURCE.GOLD, goldCost);
				player.removeResource(RESOURCE.GEMS, gemCost);
				player.removeResource(RESOURCE.DUST, dustCost);
				
				delayTimer.setActive(true);

				this.bought = true;
				
				particles.setActive(true);
				SoundManager.getInstance().play("construction");
				Iterator it = listeners.iterator();
				while(it.hasNext()) {
					it.next();
				}
			}
		} else {
			if(hovered && !pressed) buyButton.setVisible(false);
		}
		
		
		// These flags last one frame. Listeners set them between updates and they are cleared
		// here, so hovered is true only on frames with mouse movement.
		hovered = false;
		pressed = false;
		buyRequested = false;
	}
	
	/**
	 * Get the container element
	 * @return The element
	 * @uml.property  name="container"
	 */
	public final GuiElement getContainer() {
		return container;
	}
	
	/**
	 * Sets the money cost for the construction.
	 * @param cost Cost amount.
	 * @uml.property  name="populationCost"
	 */
	public final void setPopulationCost(int cost) {
		// Each cost setter also shows that resource's popup. Call refresh to redraw the values.
		populationCost = cost;
		costDisplay.showMoneyPopup();
	}
	
	/**
	 * Sets the iron cost for the construction.
	 * @param cost Cost amount.
	 * @uml.property  name="ironCost"
	 */
	public final void setIronCost(int cost) {
		ironCost = cost;
		costDisplay.showIronPopup();
	}
	
	/**
	 * Sets the gold cost for the construction.
	 * @param cost Cost amount.
	 * @uml.property  name="goldCost"
	 */
	public final void setGoldCost(int cost) {
		goldCost = cost;
		costDisplay.showGoldPopup();
	}
	
	/**
	 * Sets the gem cost for the construction.
	 * @param cost Cost amount.
	 * @uml.property  name="gemCost"
	 */
	public final void setGemCost(int cost) {
		gemCost = cost;
		costDisplay.showGemsPopup();
	}
	
	/**
	 * Sets the dust cost for the construction.
	 * @param cost Cost amount.
	 * @uml.property  name="dustCost"
	 */
	public final void setDustCost(int cost) {
		dustCost = cost;
		costDisplay.showDustPopup();
	}
	
	/**
	 * Initiate a display refresh to show newly changed resource costs
	 */
	public final void refresh() {
		costDisplay.updatePopups();
	}
	
	/**
	 * Stops the particles and hands their effect over to the parent node of the container.
	 */
	void releaseParticles() {
		// Takes the combustion before deactivating the emitter. Reattaching it to the container's
		// parent keeps the effect in the scene, which requires the container to already have a
		// parent.
		Combustion combustion = particles.getCombustion();
		particles.setActive(false);
		((GuiElement)container).getNode().getParent().attachChild(combustion.getParticleNode());
	}
	
	/**
	 * Calls all registered building listeners.
	 */
	void notifyListeners() {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			// This cast holds because addListener only accepts ActionCallback.
			ActionCallback listener = (ActionCallback) it.next();
			listener.run();
		}
	}
	
}
