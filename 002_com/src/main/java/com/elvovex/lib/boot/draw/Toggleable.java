package com.elvovex.lib.boot.draw;

import com.elvovex.lib.core.math.geom.plane.shape.Switchable;

/**
 * A toggleabley switch.
 */
public interface Toggleable extends Switchable {
	
	/**
	 * Whether the switch is set to enabled or disabled.
	 * @return true is enabled, else false.
	 */
	public boolean isEnabled();
	
}
