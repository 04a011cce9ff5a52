package com.elvovex.lib.particle;

import com.elvovex.lib.geom.math.Vector3;

/**
 * Used to set the velocity of the particle.
 */
public interface VelocityModifier {

	/**
	 * Writes the start velocity of a newly emitted particle.
	 */
	public void apply(ParticleSystem system, Particle particle, Vector3 velocity);
	
}
