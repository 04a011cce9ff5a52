/*
 * Immutable holder for four surfaces plus a surface array, read back through getters. The panel
 * screen providers fill it with the header, shiny parts, center tile and icons.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class SpriteSet {
	// convenience set of bitmaps
	
	private final Surface first;
	private final Surface second;
	private final Surface third;
	private final Surface fourth;
	private final Surface[] sprites;
	
	/**
	 * This constructor always throws, so an instance can only be built with every surface
	 * supplied.
	 */
	public SpriteSet() {
		throw new RuntimeBootException("Default constructor not supported.");		
	}
	
	public SpriteSet(Surface first, Surface second, Surface third, Surface fourth, Surface[] sprites) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.sprites = sprites;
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

	/**
	 * Returns the stored array itself, so it is shared with every other SpriteSet built from the
	 * same PanelLoader result.
	 */
	public Surface[] getSprites() {
		return sprites;
	}
	
}
