package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.tile.ScaleSettings;
/**
* A position that is used in the packing process.
*/
final class Position {
      
	/** The content. */
	ScaleSettings content;
      
	/** Position x. */
	int x;
	
	/** Position y. */
	int y;
	
	/** The owning texture atlas. */
	final Atlas owner;
	
	/**
	 * Creates a new position.
	 */
	Position(Atlas owner, int x, int y) {
		// Positions always start without content.
		this(owner, x, y, null);
	}
      
   /**
	 * Creates a new position.
	 */
	private Position(Atlas owner, int x, int y, ScaleSettings content) {
		// The content is left null by the only public entry, which passes null.
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.content = content;
	}
      
   /**
	 * Returns the position x.
	 */
    final int getX() {
    	return this.x;
    }
   
   /**
	 * Returns the position y.
	 */
    final int getY() {
    	return this.y;
    }
	
}
