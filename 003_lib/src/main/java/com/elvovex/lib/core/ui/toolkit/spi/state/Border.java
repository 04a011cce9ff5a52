/*
 * A Margins with no added members, so it inherits the four int getters for top, left, bottom and
 * right.
 */
package com.elvovex.lib.core.ui.toolkit.spi.state;

public interface Border extends Margins {
	
}
