package com.elvovex.lib.base.gui.toolkit.style.control;

import com.elvovex.lib.core.gui.toolkit.api.Grouping;

/**
 * The style (peer) of a radio group: the padding around the items, and the styles of the layer
 * that holds the items and of each item.
 */
public interface Style extends Grouping {

	GroupStyle getGroupStyle();

	ItemStyle getItemStyle();

	int getPaddingLeft();

	int getPaddingRight();

	int getPaddingTop();

	int getPaddingBottom();

}
