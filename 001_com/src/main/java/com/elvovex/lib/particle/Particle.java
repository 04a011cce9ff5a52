package com.elvovex.lib.particle;

import com.elvovex.lib.geom.math.Vector3;

/**
 * A particle has a position, velocity, and an acceleration. It will age for some time.
 */
public final class Particle {

	/**
	 * Fields are package-visible so the system can update them directly.
	 */
	Vector3 position;
	Vector3 velocity;
	Vector3 acceleration;
	/**
	 * Remaining lifetime in milliseconds.
	 */
	int life;
	
	public Particle() {
	}
	
	public float getX() {
		return position.getX();
	}
	
	public float getY() {
		return position.getY();
	}

	public float getZ() {
		return position.getZ();
	}

	public int getLife() {
		return life;
	}

}
