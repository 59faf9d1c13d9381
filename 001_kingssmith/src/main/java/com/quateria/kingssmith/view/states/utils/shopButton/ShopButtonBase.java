/*
 * Common base for shop entries: a container holding a button, a Tooltip that shows the subclass's
 * panel next to the button, and a particle emitter on the container node. Subclasses supply the
 * size, panel, offsets, particle pool and purchase effect. ShopButtonTouchHandler makes the
 * purchase on a click in the AVAILABLE state and then notifies the listeners. Texture paths and
 * cost must be set before setState, because each style reads them when it is applied.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

import com.jme.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.effects.Tooltip;
import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

public abstract class ShopButtonBase
{
	/**
	 * Raw list of ShopButtonListener; package-private so the touch handler can iterate it.
	 */
	List listeners;
	
	private Container panel;
	private Button button;
	private String pressedTexture;
	private String pressedTextureAlt;
	private String availableTexture;
	private String availableTextureAlt;
	private String ownedTexture;
	private String ownedTextureAlt;
	private String lockedTexture;
	private String lockedTextureAlt;
	/**
	 * The initial LOCKED value applies no style; textures appear only after the first setState
	 * call.
	 */
	ShopButton.SHOP_BUTTON_STATE state = ShopButton.SHOP_BUTTON_STATE.LOCKED;
	
	protected String name;
	protected int cost;
	private Tooltip touchHandler;
	private ParticleEmitter particles;
	
	/**
	 * The abstract getters and createPanel are called here, before any subclass constructor body
	 * runs, so they must not rely on fields that constructor assigns.
	 */
	public ShopButtonBase(String name)
	{
		this.name = name;
		listeners = new ArrayList();	
		
		panel = new Container(name + "-container");
		button = new Button(name + "-button");
		button.setPosition(0, 0, 0);
		panel.addChild(button, 0);
		button.setSize(getButtonWidth(), getButtonHeight());
		button.addListener(new ShopButtonTouchHandler(this));
		
		// The tooltip starts at the on offset, and each style resets the offset later.
		touchHandler = new Tooltip(button, createPanel(), getOnOffset());

		particles = new ParticleEmitter();
		particles.setPool(getParticles());
		particles.setParentNode(panel.getNode());
	}
	
	public final void addListener(ShopButtonListener listener)
	{
		listeners.add(listener);
	}
	
	protected abstract Pool getParticles();
	
	protected abstract int getButtonWidth();
	protected abstract int getButtonHeight();
	protected abstract GuiElement createPanel();
	protected abstract Vector3f getOnOffset();
	protected abstract Vector3f getOffOffset();
	protected abstract void onPurchased();
	
	public final void setCost(int cost)
	{
		this.cost = cost;
	}
	
	public final void setPosition(int x, int y)
	{
		// Keeps the panel's current z so its layering does not change.
		panel.setPosition(x, y, panel.getPosition().z);
	}
	
	public final GuiElement getPanel()
	{
		return panel;
	}
	
	public final GuiElement getButton()
	{
		return button;
	}
	
	protected void applyLockedStyle()
	{
		button.setDefaultTexture(pressedTexture);
		button.setHoverTexture(pressedTextureAlt);
		button.setPressedTexture(pressedTextureAlt);
		touchHandler.setEnabled(true);
		// Only the locked style uses the off offset; every style leaves the tooltip enabled.
		touchHandler.setOffset(getOffOffset());
	}
	
	protected void applyUnlockedStyle()
	{
		button.setDefaultTexture(availableTexture);
		button.setHoverTexture(availableTextureAlt);
		button.setPressedTexture(availableTextureAlt);
		touchHandler.setEnabled(true);
		touchHandler.setOffset(getOnOffset());
	}
	
	protected void applyAvailableStyle()
	{
		button.setDefaultTexture(ownedTexture);
		button.setHoverTexture(ownedTextureAlt);
		button.setPressedTexture(ownedTextureAlt);
		touchHandler.setEnabled(true);
		touchHandler.setOffset(getOnOffset());
	}
	
	protected void applyOwnedStyle()
	{
		button.setDefaultTexture(lockedTexture);
		button.setHoverTexture(lockedTextureAlt);
		button.setPressedTexture(lockedTextureAlt);
		touchHandler.setEnabled(true);
		touchHandler.setOffset(getOnOffset());
	}
	
	/**
	 * The checks are independent, but a state matches at most one of them, and null or any other
	 * value applies no style. LOCKED uses the pressed textures, UNLOCKED the available ones,
	 * AVAILABLE the owned ones and OWNED the locked ones, each with its Alt texture for hover and
	 * press.
	 */
	public final void setState(ShopButton.SHOP_BUTTON_STATE state)
	{
		this.state = state;
		if(this.state == ShopButton.SHOP_BUTTON_STATE.LOCKED)
			applyLockedStyle();
		if(this.state == ShopButton.SHOP_BUTTON_STATE.UNLOCKED)
			applyUnlockedStyle();
		if(this.state == ShopButton.SHOP_BUTTON_STATE.AVAILABLE)
			applyAvailableStyle();
		if(this.state == ShopButton.SHOP_BUTTON_STATE.OWNED)
			applyOwnedStyle();
	}
	
	public final ShopButton.SHOP_BUTTON_STATE getState()
	{
		return state;
	}
	
	public final void setPressedText(String image)
	{
		pressedTexture = image;
	}
	
	public final void setPressedTextAlt(String image)
	{
		pressedTextureAlt = image;
	}
	
	public final void setAvailableText(String image)
	{
		availableTexture = image;
	}
	
	public final void setAvailableTextAlt(String image)
	{
		availableTextureAlt = image;
	}
	
	public final void setOwnedText(String image)	
	{
		ownedTexture = image;
	}
	
	public final void setOwnedTextAlt(String image)
	{
		ownedTextureAlt = image;
	}
	
	public final void setLockedText(String image)	
	{
		lockedTexture = image;
	}
	
	public final void setLockedTextAlt(String image)
	{
		lockedTextureAlt = image;
	}
	
	protected final void playClickSound()
	{
		// Starts the particle emitter on the panel node; ShopButtonTouchHandler plays the click
		// sound itself.
		particles.setActive(true);
	}
}
