/*
 * Describes a map area as a polygon of tile points, five climate statistics held as Point2 value
 * and range pairs, an owner heading and a list of regions placed at positions. Every grid mutator
 * clears the two cached shapes, which getView and getMask rebuild from the grid on their next
 * call. retain and release do nothing.
 */
package com.brineno.app.map;

import com.brineno.app.world2.Region;
import com.brineno.app.component.enums.Heading;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geom.shape.Polygon;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.shape.Polygon2;
import com.elvovex.lib.boot.lifecycle.RefCounted;

public final class WorldMap implements RefCounted {

	public final static ObjectSerializer serializer = new WorldMapSerializer();
	
	Polygon grid;
    /**
     * Each climate point holds a value in x and a range in y, as averageValue and averageRange
     * read them.
     */
    Point2 elevation;
    Heading owner;
    Point2 humidity;
    Point2 temperature;
    Point2 rainfall;
    Point2 sunlight;

    /**
     * Each entry is a Pair of a Region and its Point2 position.
     */
    ObjectList entries;
	
	private Polygon2 cachedView = null;
	private Polygon2 cachedMask = null;
	
	WorldMap() {
	}

	/**
	 * All five climate points start null, so averageValue and averageRange need every one of them
	 * set first.
	 */
	public static WorldMap create() {
		WorldMap value = new WorldMap();
		value.grid = Polygon.create(64);
		value.elevation = null;
		value.temperature = null;
		value.humidity = null;
		value.rainfall = null;
		value.sunlight = null;
		value.entries = new ObjectList(16);
		return value;
	}
	
	public boolean isInBounds(int x, int y) {
		return grid.contains(x, y);
	}
	
	public Point2 getSummary() {
		return grid.getCenter();
	}
	
	public int averageValue() {
		int sum = 0;
		sum += elevation.getX();
		sum += temperature.getX();
		sum += humidity.getX();
		sum += rainfall.getX();
		sum += sunlight.getX();
		// Integer division truncates: x values 10, 20, 30, 40 and 51 sum to 151 and give 30.
		return sum / 5;
	}
	
	public int averageRange() {
		int sum = 0;
		sum += elevation.getY();
		sum += temperature.getY();
		sum += humidity.getY();
		sum += rainfall.getY();
		sum += sunlight.getY();
		return sum / 5;
	}
	
	public Polygon getGrid() {
		return grid;
	}
	
	public Point2 getTileAt(int index) {
		return grid.pointAt(index);
	}

	public int getTileCount() {
		return grid.size();
	}
	
	public long getByteSize() {
		// Takes the absolute value, so a negative area from the polygon comes back positive.
		return MathUtil.abs(grid.area());
	}
	
	public void addTile(Point2 point) {
		grid.addPoint(point);
		// Dropping the caches here keeps getView and getMask from returning shapes of the old
		// grid.
		clearCaches();
	}
	
	public void insertTile(Point2 point, int index) {
		grid.insertPoint(point, index);
		clearCaches();
	}

	public void removeTile(int index) {
		grid.removePoint(index);
		clearCaches();
	}

	/**
	 * Replaces the tile point at the given index.
	 */
	public void setTile(Point2 point, int index) {
		grid.setPoint(point, index);
		clearCaches();
	}
	
	private void clearCaches() {
		cachedView = null;
		cachedMask = null;
	}
	
	public Polygon2 getView() {
		// Built on the first call after a change and reused until the next grid mutation.
		if (cachedView == null) cachedView = grid.toShape();
		return cachedView;
	}
	
	public Polygon2 getMask() {
		if (cachedMask == null) cachedMask = grid.buildShape(false);
		return cachedMask;
	}
	
	public Point2 getElevation() {
		return elevation;
	}

	public void setElevation(Point2 elevation) {
		this.elevation = elevation;
	}
	
	public void setOwner(Heading owner) {
		this.owner = owner;
	}
	
	public Point2 getTemperature() {
		return temperature;
	}
	
	public void setTemperature(Point2 temperature) {
		this.temperature = temperature;
	}
	
	public Point2 getHumidity() {
		return humidity;
	}

	public void setHumidity(Point2 humidity) {
		this.humidity = humidity;
	}

	public Point2 getRainfall() {
		return rainfall;
	}

	public void setRainfall(Point2 rainfall) {
		this.rainfall = rainfall;
	}

	public Point2 getSunlight() {
		return sunlight;
	}

	public void setSunlight(Point2 sunlight) {
		this.sunlight = sunlight;
	}

	public Pair getEntry(int index) {
		return (Pair) entries.get(index);
	}
	
	public int getEntryCount() {
		return entries.size();
	}
	
	public boolean hasFeature(TerrainFeature substance) {
		for (int i=0; i<entries.size(); i++) {
			Region entry = (Region) ((Pair)entries.get(i)).getFirst();
			// Compares each entry region's terrain to the given feature by identity and stops at
			// the first match; an empty entry list gives false.
			if (entry.getTerrain() == substance) return true;
		}
		return false;
	}

	public int nearestEntry(int x, int y) {
		int index = -1;
		long distance = Long.MAX_VALUE;
		// Keeps the smallest squared distance, the earlier entry on ties, and -1 when there are no
		// entries; e.g. entries at (0,0) and (3,4) queried at (2,2) give 8 and 5, so index 1.
		for (int i=0; i<entries.size(); i++) {
			long newDistance = ((Point2) ((Pair) entries.get(i)).getSecond()).distanceSquaredTo(x, y);
			if (newDistance < distance) {
				index = i;
				distance = newDistance;
			}
		}
		return index;
	}

	public void addEntry(Region entry, Point2 position) {
		entries.add(new Pair(entry, position));
	}
	
	public void removeEntry(int index) {
		entries.remove(index);
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}
}
