package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of a toggle button; it is told of every completed press.
 */
public interface ToggleView extends IndexedModel {

	void notifyRelease();

}
