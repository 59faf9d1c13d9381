package com.quateria.kingssmith.utils.fireworks;

import com.jme.renderer.ColorRGBA;

import she.utils.RandomUtils;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;
import she.utils.scriptEvents.plugins.particlePlugins.CombustionCallback;

final class CombustionColorizer implements CombustionCallback {

	private FireworksEffect owner;

	CombustionColorizer(FireworksEffect _owner) {
		this.owner = _owner;
	}

    /**
     * Picks one colour from the owner's palette and uses it as both start and end, so each burst
     * stays a single colour. The palette must be non-empty, because nextInt(0) throws.
     */
    public final void onCombustion(Combustion script) {
        ColorRGBA color = this.owner.colors[RandomUtils.RANDOM.nextInt(this.owner.colors.length)];
        script.getParticleSystem().setStartColor(color);
        script.getParticleSystem().setEndColor(color);
    }
}
