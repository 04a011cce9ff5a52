/*
 * A region entity with a climate hemisphere, a signed offset, a strength and an active flag. The
 * setters clamp offset to -80..70 and strength to 0..100 before narrowing to byte, and the query
 * methods combine these fields.
 */
package com.brineno.app.world2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * A region with a hemisphere, an offset, a strength and an active flag.
 */
public final class Region2 implements Entity {
	
	public static final AbstractSerializer serializer = new RegionSerializer2();

	Climate hemisphere;
	byte offset;
	byte strength; // clamped to 0-100
	boolean active;

    // to prevent direct construction...
    Region2() {
    }

    // creates a new region...
    public static Region2 create() {
        Region2 region = new Region2();
        region.hemisphere = Climate.EQUATORIAL;
        region.offset = 0;
        region.strength = 0;
        region.active = false;
        return region;
    }

	// --- getters/setters ---

	public Climate getHemisphere () {
		return hemisphere;
	}

	public void setHemisphere (Climate hemisphere) {
		this.hemisphere = hemisphere;
	}

	public int getOffset () {
		return offset;
	}

	public void setOffset (int offset) {
		// Clamping first keeps the byte cast from wrapping: 200 becomes 70, while a raw cast would
		// give -56.
		this.offset = (byte)MathUtil.clamp(offset, -80, 70);
	}

	public int getStrength () {
		return strength;
	}

	public void setStrength (int strength) {
		this.strength = (byte)MathUtil.clamp(strength, 0, 100);
	}
	
	public boolean isActive () {
		return active;
	}

	public boolean isActiveNorth () {
		// An offset of exactly 0 counts as both north and south, so an active region at 0 reports
		// true from both methods.
		return active && (offset >= 0);
	}

	public boolean isActiveSouth () {
		return active && (offset <= 0);
	}

	public void setActive (boolean active) {
		this.active = active;
	}

	public boolean isRising () {
		return (strength > 0) && (offset < 0);
	}

	public boolean isRisingAlt () {
		return (strength > 0) && (offset < 0);
	}

}
