package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;

/**
 * The view (peer) of the frame that lists a dropdown's items; gives the list orientation.
 */
public interface DropdownListView extends WeightedSpec {

	Orientation getLayout();

}
