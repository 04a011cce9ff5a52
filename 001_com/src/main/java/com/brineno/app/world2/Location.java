package com.brineno.app.world2;

import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * A timed, optionally visible spot keyed to a province, with a small radius and a clamped bonus.
 */
public final class Location {
	
	public static final AbstractSerializer serializer = new LocationSerializer();

	boolean visible;
	long startTime;
	long endTime;
	
	// the position of the location...
	ByteValue position;
	// the radius...
	short radius;
	// the bonus...
	byte bonus;
	
	// to prevent direct construction...
	Location () {
	}
	
	// creates a new location...
	public static Location create (boolean visible, long startTime, long endTime, Province position, int radius, int bonus) {
		Location location = new Location();
		location.visible = visible;
		location.startTime = startTime;
		location.endTime = endTime;
		// Only the province key is kept. getTile resolves it against a given world.
		location.position = position.getKey();
		location.setRadius(radius);
		location.setBonus(bonus);
		return location;
	}

	// --- getters/setters ---
	
	public long getStartTime () {
		return startTime;
	}

	public long getEndTime () {
		return endTime;
	}

	/**
	 * Checks if this location is at the province provided or is at an adjacent province to the one
	 * provided.
	 */
	public boolean touches (Province tile) {
		// True for the same province or any of its direct neighbors, and nothing further.
		if (position.equals(tile.getKey())) {
			return true;
		}
		// check for adjacents..
		for (int i = 0; i < tile.getBorderCount(); i++) {
			if (this.position.equals(tile.getNeighbor(i).getKey())) {
				return true;
			}
		}
		return false;
	}

	public Province getTile (World world) {
		return world.getTiles().findItem(position);
	}
	
	public int getRadius () {
		return radius;
	}
	
	public void setRadius (int radius) {
		// Any value of 1 or less is accepted, including zero and negatives.
		if (radius > 1) {
			// too big...
			throw new RuntimeBootException("Radius cannot be bigger than 1 (was: " + radius + ").");			
		} else {
			// set radius...
			this.radius = (short)radius;
		}
	}
	
	public int getBonus () {
		return bonus;
	}
	
	public void setBonus (int bonus) {
		// The range -80 to 70 fits a byte, so the cast cannot wrap. For example, 100 is stored as
		// 70 and -200 as -80.
		this.bonus = (byte)MathUtil.clamp(bonus, -80, 70);
	}
	
	
}
