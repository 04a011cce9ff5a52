package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of an action button; reset drops any half-finished press.
 */
public interface ButtonModel extends IndexedModel {

	void reset();

	int getIndex();

}
