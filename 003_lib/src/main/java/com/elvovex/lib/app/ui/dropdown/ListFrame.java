package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.toolkit.spi.view.DropdownListView;

/**
 * Weighted linear layout that holds the dropdown items in list order.
 */
public final class ListFrame extends WeightedLinearLayout {

	ListFrame(DropdownListView host) {

		super(host, host.getLayout());
	}

}
