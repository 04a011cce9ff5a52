package com.elvovex.lib.particle;

/**
 * Will keep the particle texture in its original size.
 */
public final class UnitScale implements ParticleScale {

	private UnitScale() {
	}
	
	public static UnitScale create() {
		return new UnitScale();
	}
	
	@Override
	public float scaleX(ParticleSystem particleSystem, Particle particle) {
		// One on both axes keeps the texture at its own size.
		return 1f;
	}
	
	@Override
	public float scaleY(ParticleSystem particleSystem, Particle particle) {
		return 1f;
	}
	
}
