package com.elvovex.lib.core.gui.style.content.box;

import com.elvovex.lib.core.gui.toolkit.api.Grouping;

/**
 * The state (peer) of a flex layout; gives the spacing put between children.
 */
public interface FlexState extends Grouping {

	int getSpacing();

}
