/*
 * Pool listener that silences a particle effect when the pool reports it added and readies it for
 * reuse when the pool reports it removed. Reuse means taking it out of the scene graph, restoring
 * the owning ParticleManager's defaultReleaseRate and moving its node back to the origin.
 */
package com.quateria.kingssmith.model;

import she.utils.pool.PoolListener;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;

final class CombustionReleaser
	implements PoolListener
{
	private ParticleManager owner;


	CombustionReleaser( ParticleManager owner )
	{
		this.owner = owner;
	}


	// stops emitting new particles
	public void onAdded( Object arg0 )
	{
		// The cast is unconditional, so this listener may only be registered on a pool of
		// Combustion objects; anything else throws ClassCastException.
		Combustion combustion = (Combustion) arg0;
		combustion.getController( )
			.setReleaseRate( 0 );
	}


	// detaches the effect and restores its default emission and position
	public void onRemoved( Object arg0 )
	{
		Combustion combustion = (Combustion) arg0;
		// getParent() is used without a check, so the node must still be attached to a parent when
		// removal is reported.
		combustion.getParticleNode( )
			.getParent( )
			.detachChild( combustion.getParticleNode( ) );
		combustion.getController( )
			.setReleaseRate(
				owner.defaultReleaseRate );
		combustion.getParticleNode( )
			.setLocalTranslation( 0.0F, 0.0F, 0.0F );
	}
}
