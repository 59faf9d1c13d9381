package com.quateria.kingssmith.model;

import she.utils.pool.PoolListener;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;

/**
 * Both callbacks cast to Combustion, so the pool must hold only Combustion objects.
 */
final class CombustionReleaser
	implements PoolListener
{
	private ParticleManager owner;


	CombustionReleaser( ParticleManager owner )
	{
		this.owner = owner;
	}


	// stops emitting new particles
	public void onRelease( Object arg0 )
	{
		Combustion combustion = (Combustion) arg0;
		combustion.getParticleMesh( )
			.setReleaseRate( 0 );
	}


	// detaches the effect and restores its default emission and position
	public void onReset( Object arg0 )
	{
		Combustion combustion = (Combustion) arg0;
		// Requires the node to still be attached. A detached node has no parent, and this call
		// throws.
		combustion.getNode( )
			.getParent( )
			.detachChild( combustion.getNode( ) );
		combustion.getParticleMesh( )
			.setReleaseRate(
				owner.defaultReleaseRate );
		combustion.getNode( )
			.setLocalTranslation( 0.0F, 0.0F, 0.0F );
	}
}
