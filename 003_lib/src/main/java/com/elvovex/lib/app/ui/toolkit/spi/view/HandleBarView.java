package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of a handle bar; it holds the views of the bar's handle list and of its items.
 */
public interface HandleBarView extends IndexedModel {

	HandleListView getListView();

	HandleItemView getItemView();

}
