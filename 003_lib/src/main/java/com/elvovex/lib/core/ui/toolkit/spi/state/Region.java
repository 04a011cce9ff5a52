/*
 * A Bounds with no added members, inheriting its four int edge getters.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

public interface Region extends Bounds {
	
}
