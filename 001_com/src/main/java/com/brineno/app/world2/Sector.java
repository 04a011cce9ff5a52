package com.brineno.app.world2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

/**
 * A sector with a level, an optional rank and a list of locations.
 */
public final class Sector implements Entity {
	
	public static final AbstractSerializer serializer = new SectorSerializer();

	byte level;
	// optional rank (0 means unranked)...
	int rank;
	ObjectList locations;

	// to prevent direct construction...
	Sector () {
	}
	
	// creates a new sector...
	public static Sector create () {
		Sector sector = new Sector();
		sector.level = 0;
		sector.rank = 0;
		// Starts with room for 16 locations. The serializer rebuilds the list the same way.
		sector.locations = new ObjectList(16);
		return sector;
	}

	// --- getters/setters ---
	
	public int getLevel () {
		return level; 
	}

	public void setLevel (int level) {
		// Clamped to -80 to 70 so the byte cast cannot wrap.
		this.level = (byte)MathUtil.clamp(level, -80, 70);
	}
	
	public boolean isRanked () {
		return rank != 0;
	}
	
	public int getRank () {
		return rank;
	}

	public void setRank (int value) {
		// Negatives become 0, so after this setter isRanked means a positive rank.
		rank = MathUtil.clamp(value, 0, Integer.MAX_VALUE);
	}

	public Location getLocation (int index) {
		return (Location)locations.get(index);
	}
	
	public int getLocationCount () {
		return locations.size();
	}
	
	public void addLocation (Location location) {
		locations.add(location);
	}
	
	public void removeLocation (int index) {
		locations.remove(index);
	}
	
}
