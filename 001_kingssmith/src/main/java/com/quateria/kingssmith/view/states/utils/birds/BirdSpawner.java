package com.quateria.kingssmith.view.states.utils.birds;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.GameModel;
import she.jME.simpleGUI.SimpleGUI;
import she.jME.sound.SoundManager;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

/**
 * Spawns gold birds on the map.
 *
 */
public final class BirdSpawner implements BirdFlyListener {
	
	/**
	 * Delays before the next flight: 20 after a calm flight or the first spawn, 90 after a clicked
	 * one.
	 */
	private int idleDuration = 20;
	private int hecticDuration = 90;
	
	GoldBird bird;

	Vector3f startPosition;
	Vector3f endPosition;
	
	private DelayTimer timer;
	
	private GameModel player;

	
	private boolean rewardPending = false;

	public BirdSpawner(GameModel player) {
		this.player = player;
		bird = new GoldBird();
		bird.addListener(this);
		timer = new DelayTimer();
		timer.setOneShot(true);
		timer.addCallback(new BirdSpawnCallback(this));
		timer.setActive(false);
	}

	/**
	 * Sets the position the bird will start to fly from.
	 * @param position The start position.
	 */
	public final void setStartPosition(final Vector3f position) {
		startPosition = position;
	}
	
	/**
	 * Sets the position the bird will fly to.
	 * @param position The end position.
	 */
	public final void setEndPosition(final Vector3f position) {
		endPosition = position;
	}
	
	/**
	 * Attaches the spawner (bird) to a parent container.
	 * @param parent The container.
	 */
	public final void attachTo(final SimpleGUI parent) {
		// The bird is a single instance that gets reused, so attach it once.
		parent.add(bird.getView());
	}
	
	/**
	 * Fly a bird asynchronously
	 */
	public final void spawn() {
		// The first bird appears only after idleDuration. Start and end positions must be set by
		// the time the timer fires.
		timer.setDuration(idleDuration);
		timer.setActive(true);
	}

	@Override
	public final void onClicked() {
		// The reward is deferred to update. Several clicks within one frame give a single reward.
		rewardPending = true;
	}

	@Override
	public final void onHecticChanged(final boolean isHectic) {
		int nextDelay = isHectic ? hecticDuration : idleDuration;
		timer.setDuration(nextDelay);
		timer.setActive(true);
	}
	
	/**
	 * Updates every frame
	 * @param tpf Timer per frame
	 */
	public final void update(float tpf) {
		bird.update(tpf);
		
		timer.update(tpf);
		
		if(rewardPending) {
			rewardPending = false;
			// With no player, clicks give nothing. Otherwise each reward adds 20 money.
			if(player != null) {
				player.addMoney(20);
				SoundManager.getInstance().play("buy");
			}
		}
	}

}
