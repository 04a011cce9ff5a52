package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.error.BootException2;

/**
 * Immutable holder of four drawables plus an icon array. The array is stored as given, so changes
 * by the caller show through.
 */
public class SpriteSet {
	// convenience set of bitmaps
	
	private final Drawable first;
	private final Drawable second;
	private final Drawable third;
	private final Drawable fourth;
	private final Drawable[] sprites;
	
	public SpriteSet() {
		// Blocks no-arg construction so every instance is built with all fields set.
		throw new BootException2("Default constructor not supported.");		
	}
	
	public SpriteSet(Drawable first, Drawable second, Drawable third, Drawable fourth, Drawable[] sprites) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.sprites = sprites;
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

	public Drawable[] getSprites() {
		return sprites;
	}
	
}
