/*
 * A CompositeGroup whose Orientation is read through getValue() rather than through
 * getOrientation().
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.ui.toolkit.api.CompositeGroup;

public interface Oriented extends CompositeGroup {
	
	Orientation getValue();
	
}
