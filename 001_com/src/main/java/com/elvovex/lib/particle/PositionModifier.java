package com.elvovex.lib.particle;

import com.elvovex.lib.geom.math.Vector3;

/**
 * Used to modify particle properties.
 */
public interface PositionModifier {

	/**
	 * Writes the start position of a newly emitted particle.
	 */
	public void apply(ParticleSystem system, Particle particle, Vector3 position);
	
}
