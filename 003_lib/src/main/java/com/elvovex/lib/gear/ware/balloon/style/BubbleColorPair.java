/*
 * Holds two Point2 values, built either through of or by the codec in this package, which sets the
 * package-private fields directly.
 */
package com.elvovex.lib.gear.ware.balloon.style;

import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.loader.AbstractSerializer;

public final class BubbleColorPair {
	
	/**
	 * Shared codec instance used when pairs are written inside bubble data.
	 */
	public static final AbstractSerializer codec = new BubbleColorPairCodec();
	
	Point2 first;
	Point2 second;
	
	BubbleColorPair() {
	}
	
	public static BubbleColorPair of(Point2 first, Point2 second) {
		BubbleColorPair pair = new BubbleColorPair();
		pair.first = first;
		pair.second = second;
		return pair;
	}
	
	public Point2 getFirst() {
		return first;
	}
	
	public Point2 getSecond() {
		return second;
	}
	
}
