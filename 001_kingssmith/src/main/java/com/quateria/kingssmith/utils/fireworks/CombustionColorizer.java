/*
 * Gives each spawned combustion one color picked at random from the owning effect's colors array,
 * set as both start and end color so it does not shift while it lives.
 */
package com.quateria.kingssmith.utils.fireworks;

import com.jme.renderer.ColorRGBA;

import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;
import she.utils.scriptEvents.plugins.particlePlugins.CombustionListener;

final class CombustionColorizer implements CombustionListener {

	private FireworksEffect owner;

	CombustionColorizer(FireworksEffect _owner) {
		this.owner = _owner;
	}

    public final void onCombustionSpawned(Combustion script) {
        ColorRGBA color = this.owner.colors[RandomSource.random.nextInt(this.owner.colors.length)];
        script.getController().setStartColor(color);
        script.getController().setEndColor(color);
    }
}
