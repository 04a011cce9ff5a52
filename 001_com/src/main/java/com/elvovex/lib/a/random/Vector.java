/*
 * Plain holder of three or four float components; the three-argument constructor leaves w at 0.
 */
package com.elvovex.lib.a.random;

class Vector {

	float x;
	float y;
	float z;
	float w;

	Vector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	Vector(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

}
