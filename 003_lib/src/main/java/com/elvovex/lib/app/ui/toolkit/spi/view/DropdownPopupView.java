package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The view (peer) of a dropdown's popup; invalidate drops what it laid out for the former size.
 */
public interface DropdownPopupView extends RichModel {

	void invalidate();

}
