package com.elvovex.lib.boot.draw;

/**
 * A slot that is used in the packing process.
 */
final class Slot {

	/** The content. */
	ScalableImage content;
	
	/** Position x. */
	int x;
    
	/** Position y. */
	int y;
    
	/** Width. */
	int width;
	
	/** Height. */
	int height;
    
	/** The owning texture atlas. */
	final TextureAtlas owner;
	
	/**
	 * Creates a new slot position.
	 */
	Slot(TextureAtlas owner, int x, int y, int width, int height) {
		// A new slot always starts empty; the packer treats only slots with null content as free.
		this.owner = owner;
		this.content = null;      
		// Coordinates and size stay mutable because the packer shrinks a slot in place when it
		// splits off the rest.
		this.x = x;
		this.y = y;  
		this.width = width;
		this.height = height;
	}
      
	/**
	 * Returns the slot's x position.
	 */
	final int getX() {
		return this.x;
	}
      
	/**
	 * Returns the slot's y position.
	 */
	final int getY() {
		return this.y;
	}
      
	/**
	 * Returns the slot's width.
	 */
	final int getWidth() {
		return this.width;
	}
	
	/**
	 * Returns the slot's height.
	 */
	final int getHeight() {
		return this.height;
	}
	
}
