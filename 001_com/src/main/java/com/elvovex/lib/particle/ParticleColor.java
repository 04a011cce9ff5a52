package com.elvovex.lib.particle;

/**
 * A particle system color modifier.
 */
public interface ParticleColor {

	/**
	 * Returns the color to draw the particle with.
	 */
	public int colorOf(ParticleSystem particleSystem, Particle particle);
	
}
