package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of an image button; it is told of every completed click.
 */
public interface ImageButtonPeer extends IndexedModel {

	void notifyClicked();

}
