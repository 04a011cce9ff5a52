package com.elvovex.lib.particle;

/**
 * A particle system ParticleScale modifier.
 */
public interface ParticleScale {

	/**
	 * Returns the horizontal scale factor applied when drawing the particle.
	 */
	public float scaleX(ParticleSystem particleSystem, Particle particle);
	public float scaleY(ParticleSystem particleSystem, Particle particle);
	
}
