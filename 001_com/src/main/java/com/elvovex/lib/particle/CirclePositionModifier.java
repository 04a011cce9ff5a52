/*
 * Places each newly emitted particle at a random point of an axis-aligned ellipse. The two static
 * create methods fill the fields of an instance made through the private constructor, and the
 * shorter one turns randomization on. apply then overwrites the given position vector, always with
 * z set to zero.
 */
package com.elvovex.lib.particle;

import com.elvovex.lib.geom.math.Vector3;
import com.elvovex.lib.math.MathUtil;

/**
 * Will modify the particle position keeping it within a circular (ellipse) area.
 */
public final class CirclePositionModifier implements PositionModifier {

	private int centerX;
	private int centerY;
	private int radiusX;
	private int radiusY;
	private boolean randomized;
	
	private CirclePositionModifier() {
	}
	
	public static CirclePositionModifier create(int centerX, int centerY, int radiusX, int radiusY) {
		return create(centerX, centerY, radiusX, radiusY, true);
	}
	
	public static CirclePositionModifier create(int centerX, int centerY, int radiusX, int radiusY, boolean randomized) {
		CirclePositionModifier modifier = new CirclePositionModifier();
		modifier.centerX = centerX;
		modifier.centerY = centerY;
		modifier.radiusX = radiusX;
		modifier.radiusY = radiusY;
		modifier.randomized = randomized;
		
		return modifier;
	}
	
	@Override
	public void apply(ParticleSystem system, Particle particle, Vector3 position) {
		// One angle is drawn in both branches, over a full turn, and sine feeds x while cosine
		// feeds y.
		if (randomized) {
			float angle = MathUtil.randomFloat() * 6.2831855f;
			float randomness = MathUtil.randomFloat();
			// The ellipse centre is (centerX + radiusX/2, centerY + radiusY/2) with half-axes
			// radiusX/2 and radiusY/2, using integer division, so radiusX 5 gives 2; randomness
			// scales the distance from that centre.
			position.set(
				centerX + (radiusX / 2) * (1f + randomness * MathUtil.sin(angle)), 
				centerY + (radiusY / 2) * (1f + randomness * MathUtil.cos(angle)), 0
				);
		}
		else {
			// Without the random factor the point lies on the ellipse edge itself.
			float angle = MathUtil.randomFloat() * 6.2831855f;
			position.set(
				centerX + (radiusX / 2) * (1f + MathUtil.sin(angle)), 
				centerY + (radiusY / 2) * (1f + MathUtil.cos(angle)), 0
				);
		}
	}
	
}
