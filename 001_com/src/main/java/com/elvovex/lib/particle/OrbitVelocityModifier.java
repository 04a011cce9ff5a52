/*
 * Gives each emitted particle a velocity of magnitude radius whose direction turns by a full
 * circle divided by the system capacity on every call, so angle is state shared by all particles
 * the system emits.
 */
package com.elvovex.lib.particle;

import com.elvovex.lib.geom.math.Vector3;
import com.elvovex.lib.math.MathUtil;

/**
 * Will emit the particle in a sort-of orbit all the same radius.
 */
public final class OrbitVelocityModifier implements VelocityModifier {

	private int radius;
	private float angle;
	
	private OrbitVelocityModifier() {
	}
	
	public static OrbitVelocityModifier create(int radius) {
		OrbitVelocityModifier modifier = new OrbitVelocityModifier();
		modifier.radius = radius;
		modifier.angle = 0f;
		
		return modifier;
	}
	
	@Override
	public void apply(ParticleSystem system, Particle particle, Vector3 velocity) {
		velocity.set(radius * MathUtil.sin(angle), radius * MathUtil.cos(angle), 0);
		// With capacity 32 each call turns a thirty-second of a circle, and angle keeps growing
		// without wrapping.
		angle += 6.2831855f / system.capacity;
	}
	
}
