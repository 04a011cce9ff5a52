/*
 * A CompositeGroup that reports an Orientation through getOrientation(), the same signature that
 * Orientable and Wrappable declare.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.ui.toolkit.api.CompositeGroup;

public interface Directed extends CompositeGroup {
	
	Orientation getOrientation();
	
}
