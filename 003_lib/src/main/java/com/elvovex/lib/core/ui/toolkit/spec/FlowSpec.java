package com.elvovex.lib.core.ui.toolkit.spec;

import com.elvovex.lib.core.gui.toolkit.api.Grouping;

/**
 * The model (peer) of a flow layout; its minimum sizes are the floor of the layout's preferred sizes.
 */
public interface FlowSpec extends Grouping {

}
