/*
 * Empty base for blenders; concrete subclasses must still implement blend.
 */
package com.elvovex.lib.boot.graphics.bitmap.tile.blend;

public abstract class AbstractBlender implements Blender {

	protected AbstractBlender() { }
	
}
