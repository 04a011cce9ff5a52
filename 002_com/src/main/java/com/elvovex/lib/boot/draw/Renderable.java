package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.tile.ScaleSettings;
/**
 * A renderable scalable image.
 */
public interface Renderable extends ScaleSettings {
	
}
