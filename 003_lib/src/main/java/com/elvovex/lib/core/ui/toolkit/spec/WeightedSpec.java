package com.elvovex.lib.core.ui.toolkit.spec;

import com.elvovex.lib.core.gui.toolkit.api.Grouping;

/**
 * The model (peer) of a weighted linear layout; its minimum sizes are the floor of the layout's
 * preferred sizes. The toolkit's default is its border model.
 */
public interface WeightedSpec extends Grouping {

}
