/*
 * Immutable holder for five surfaces in a fixed order, each read back through its own getter. The
 * button screen providers fill it with the five sheet strips.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class ImageSet {
	// convenience set of bitmaps
	
	private final Surface first;
	private final Surface second;
	private final Surface third;
	private final Surface fourth;
	private final Surface fifth;
	
	/**
	 * This constructor always throws, so an instance can only be built with all five surfaces
	 * supplied.
	 */
	public ImageSet() {
		throw new RuntimeBootException("Default constructor not supported.");		
	}
	
	public ImageSet(Surface first, Surface second, Surface third, Surface fourth, Surface fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	public Surface getFirst() {
		return first;
	}

	public Surface getSecond() {
		return second;
	}

	public Surface getThird() {
		return third;
	}

	public Surface getFourth() {
		return fourth;
	}

	public Surface getFifth() {
		return fifth;
	}
	
}
