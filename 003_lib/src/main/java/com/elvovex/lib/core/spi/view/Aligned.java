/*
 * An ExtendedModel that exposes a HorizontalAlignment and a VerticalAlignment through two separate
 * getters.
 */
package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.ui.toolkit.ExtendedModel;

public interface Aligned extends ExtendedModel {
	
	HorizontalAlignment getHorizontal();
	
	VerticalAlignment getVertical();
	
}
