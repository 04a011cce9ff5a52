package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.error.BootException2;

/**
 * Immutable holder for five drawables, handed to button widgets in the order the sheet slices
 * them. Any slot may be null; nothing here checks.
 */
public class ImageSet {
	// convenience set of bitmaps
	
	private final Drawable first;
	private final Drawable second;
	private final Drawable third;
	private final Drawable fourth;
	private final Drawable fifth;
	
	public ImageSet() {
		// Blocks no-arg construction so every instance is built with all five drawables set.
		throw new BootException2("Default constructor not supported.");		
	}
	
	public ImageSet(Drawable first, Drawable second, Drawable third, Drawable fourth, Drawable fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	public Drawable getFirst() {
		return first;
	}

	public Drawable getSecond() {
		return second;
	}

	public Drawable getThird() {
		return third;
	}

	public Drawable getFourth() {
		return fourth;
	}

	public Drawable getFifth() {
		return fifth;
	}
	
}
