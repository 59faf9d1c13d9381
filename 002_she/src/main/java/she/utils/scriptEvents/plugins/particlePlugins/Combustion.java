package she.utils.scriptEvents.plugins.particlePlugins;

import com.jme.scene.Node;
import com.jmex.effects.particles.ParticleSystem;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import she.exception.SHEException;

/**
 * Particle systems grouped under one node, so they are attached, moved and respawned together. The
 * combustion plugins take these from a pool.
 */
public class Combustion
  implements Serializable
{
  private static final long serialVersionUID = -2318765466001L;
  
  private Node particleNode;
  private Set particles;

  public Combustion( Node particleNode )
  {
    this.particleNode = particleNode;
    this.particles = new HashSet( 1 );
  }
  
  public final Node getParticleNode()
  {
    return particleNode;
  }

  /**
   * Adds and attaches a Particle System to this Combustion.
   */
  public final void addParticleSystem( final ParticleSystem ps )
  {
    // The set keeps one entry per system, while attachChild is called on every add.
    particles.add( ps );
    particleNode.attachChild( ps );
  }
  
  /** 
   * Respawns all ParticleSystems.
   */
  public final void respawnAll()
  {
    for( Iterator i = particles.iterator(); i.hasNext(); )
    {
      final ParticleSystem ps = ( ParticleSystem ) i.next();
      ps.forceRespawn();
    }
  }
  
  /**
   * Requires that this Combustion is built of exactly one Particle System. 
   * @return The sole ParticleSystem of this Combustion.
   */
  public final ParticleSystem getController()
  {
    // Throws for an empty Combustion as well as for several systems.
    if( particles.size() != 1 )
      throw new SHEException( "Combustion is composed of more then one Particle System. Sole Particel System can not be retrieved!" );
    return ( ParticleSystem )particles.iterator().next();
  }
}
