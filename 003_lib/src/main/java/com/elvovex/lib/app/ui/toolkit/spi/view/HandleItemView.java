package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of one item of a handle bar's list; it is told of every completed press.
 */
public interface HandleItemView extends IndexedModel {

	void notifyRelease();

}
