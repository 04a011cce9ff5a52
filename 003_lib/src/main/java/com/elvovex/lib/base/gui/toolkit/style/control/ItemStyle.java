package com.elvovex.lib.base.gui.toolkit.style.control;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The style (peer) of one item of a radio group; deactivate is called when a press on the item
 * ends without selecting it.
 */
public interface ItemStyle extends IndexedModel {

	void deactivate();

}
