package com.elvovex.lib.particle;

import com.elvovex.lib.geom.math.Vector3;

/**
 * Used to apply a force (acceleration) to a particle.
 */
public interface ForceModifier {

	/**
	 * Adds this modifier's contribution to the accumulator, which is zeroed before the modifiers
	 * run.
	 */
	public void apply(ParticleSystem system, Particle particle, Vector3 acceleration);
	
}
