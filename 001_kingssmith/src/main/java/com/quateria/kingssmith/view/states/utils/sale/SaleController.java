/*
 * Animates a sale label in response to market events. On an item update the label flies along one
 * curve to that item's buy position in the control panel, where it pulses and then bursts into
 * particles. On a market refresh it flies off along a second curve while spinning, and then it
 * hides. The flag active is false while either flight runs, and the two callback classes set it
 * back to true; update must be called every frame to advance all effects. The flag finished
 * records which flight ran last.
 */
package com.quateria.kingssmith.view.states.utils.sale;

import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.market.MarketListener;
import com.quateria.kingssmith.view.states.utils.controlpanel.BuyStateListener;
import com.quateria.kingssmith.view.states.utils.controlpanel.ControlPanel;

import she.utils.scriptEvents.plugins.position.curve.CurveFollower;
import she.utils.scriptEvents.plugins.particlePlugins.timed.TimedCombustionPlugin;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialRotator;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialScaler;

public final class SaleController implements MarketListener, BuyStateListener
{	
	/**
	 * The first two points are the fixed start and middle of the incoming path; the last point is
	 * replaced with the target position on each item update.
	 */
	private final Vector3f[] ironPositions =
		new Vector3f[]
	     {
			new Vector3f(600, 200,  40),
			new Vector3f(300, 150,  40),
			new Vector3f()
		 };
	
	/**
	 * The first point is replaced with the label's current position on each market refresh, so the
	 * outgoing path starts where the label already is.
	 */
	private final Vector3f[] goldPositions =
		new Vector3f[]
	    {
		    new Vector3f(),
		    new Vector3f(-100, 250, 40),
			new Vector3f(-200, 450, 40)
		};
	
	SaleLabel view;
	CurveFollower explosionEffect;
	SpatialRotator rotationEffect;
	CurveFollower sparkEffect;
	TimedCombustionPlugin particleEffect;
	private SpatialScaler scaleEffect;
	private ControlPanel player;
	
	boolean active = true;
	private boolean finished = false;
		
	public SaleController(SaleLabel view, ControlPanel controlPanel)
	{
		this.view = view;
		this.player = controlPanel;
		player.addListener(this);
		
		particleEffect = new TimedCombustionPlugin(new SaleParticleSource(this));
		particleEffect.setDuration(2.0f);
		particleEffect.setPool(ParticleManager.getInstance().getPool("saleExplosion"));
		particleEffect.setActive(false);
		
		sparkEffect = new CurveFollower(view.getContainer().getNode());
		sparkEffect.setSpeed(1000.0f);
		sparkEffect.setActive(false);
		sparkEffect.addCallback(new ExplosionDoneHandler(this));
		
		rotationEffect = new SpatialRotator(view.getContainer().getNode());
		// Keys a quarter turn (1.5707964 radians) about the z axis at time 1.5 and loops it, so
		// the label keeps spinning while it leaves.
		rotationEffect.setRotation(0, new Quaternion().fromAngleAxis(0, new Vector3f(0,0,1)));
		rotationEffect.setRotation(1.5f, new Quaternion().fromAngleAxis(1.5707964f, new Vector3f(0,0,1)));
		rotationEffect.setRepeatMode(REPEAT_TYPE.LOOP);
		rotationEffect.setActive(false);
		
		explosionEffect = new CurveFollower(view.getContainer().getNode());
		explosionEffect.setSpeed(500.0f);
		explosionEffect.setActive(false);
		explosionEffect.addCallback(new RotationDoneHandler(this));
		
		scaleEffect = new SpatialScaler(view.getImage().getNode());
		scaleEffect.setScale(0, new Vector3f(1, 1, 1));
		// Pulses the image to 1.2 times its size in x and y and back over 0.6, looping while the
		// label sits at a buy position.
		scaleEffect.setScale(0.3f, new Vector3f(1.2f, 1.2f, 1));
		scaleEffect.setScale(0.6f, new Vector3f(1, 1, 1));
		scaleEffect.setRepeatMode(REPEAT_TYPE.LOOP);
		scaleEffect.setActive(false);
	}
	
	private void showAtPosition(float x, float y)
	{
		// Example: a buy position of (100, 300) gives a target of (110, 357, 40); the same offset
		// is used for every item.
		ironPositions[2] = new Vector3f(x + 10, y + 57, 40);
		sparkEffect.setPoints(ironPositions);
		finished = true;
		active = false;
		sparkEffect.setActive(true);
		view.getContainer().setVisible(true);
		scaleEffect.setActive(true);
	}
	
	public void update(float time)
	{
		sparkEffect.update(time);
		particleEffect.update(time);
		explosionEffect.update(time);
		rotationEffect.update(time);
		scaleEffect.update(time);
		
		// The control panel clears its product info every frame while an animation is running.
		if(!active)
			player.requestProductClear();
	}

	@Override
	public void onPriceChanged(MARKET_ITEM item, int newPrice)
	{
		
	}

	@Override
	public void onItemUpdated(MARKET_ITEM item)
	{
		// Each of the four items maps to its own control-panel position, and DUST uses the powder
		// position; any other item leaves the label untouched.
		if(item == MARKET_ITEM.IRON)
		{
			showAtPosition(player.getIronBuyPosition().x, player.getIronBuyPosition().y);
		}
		
		if(item == MARKET_ITEM.GOLD)
		{
			showAtPosition(player.getGoldBuyPosition().x, player.getGoldBuyPosition().y);
		}
		
		if(item == MARKET_ITEM.GEMS)
		{
			showAtPosition(player.getGemsBuyPosition().x, player.getGemsBuyPosition().y);
		}
		
		if(item == MARKET_ITEM.DUST)
		{
			showAtPosition(player.getPowderBuyPosition().x, player.getPowderBuyPosition().y);
		}
	}

	@Override
	public void onMarketRefreshed()
	{
		// A copy is stored, so the curve's start point is not the container's own position object.
		goldPositions[0] = new Vector3f(view.getContainer().getPosition().clone());
		explosionEffect.setPoints(goldPositions);
		finished = false;
		active = false;
		
		view.getContainer().setVisible(true);
		explosionEffect.setActive(true);
		rotationEffect.setActive(true);
		// Stops the pulsing started by showAtPosition because the label is leaving.
		scaleEffect.setActive(false);
	}

	@Override
	public void onItemAdded(MARKET_ITEM item)
	{
		
	}

	@Override
	public void onBuy()
	{
		// Ignored while a flight runs; otherwise the label shows after an item update (finished
		// true) and stays hidden after a market refresh (finished false).
		if(active)
			view.getContainer().setVisible(finished);
	}

	@Override
	public void onClose()
	{
		// Skipped while active is false, so closing the panel mid-flight does not hide the label.
		if(active)
			view.getContainer().setVisible(false);
	}
}
