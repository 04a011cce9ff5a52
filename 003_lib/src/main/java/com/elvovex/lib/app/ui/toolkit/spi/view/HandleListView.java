package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;

/**
 * The view (peer) of the list of handles inside a handle bar; gives the list orientation.
 */
public interface HandleListView extends WeightedSpec {

	Orientation getLayoutView();

}
