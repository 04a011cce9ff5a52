/*
 * Weighted linear layout holding the dropdown items, oriented like its host.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.core.spi.view.Wrappable;

public final class ListFrame extends WeightedLinearLayout {

	ListFrame(Wrappable host) {

		super(host, host.getOrientation());
	}

}
