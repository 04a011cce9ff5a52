package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) of a dropdown; it hands out the views of the dropdown's popup parts and hides
 * the on-screen keyboard when the dropdown opens.
 */
public interface Home extends IndexedModel {

	void hideKeyboard();

	DropdownContentView getContentView();

	DropdownPopupView getPopupView();

	ScrollPanelView getScrollPanelView();

	DropdownListView getListView();

	DropdownItemView getItemView();

}
