package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of a push button; it is told of every completed click.
 */
public interface PushButtonPeer extends IndexedModel {

	void notifyClicked();

}
