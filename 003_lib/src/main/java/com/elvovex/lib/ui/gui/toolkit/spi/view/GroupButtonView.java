package com.elvovex.lib.ui.gui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The view (peer) of a button that frames a child widget; tells whether a point lies on the button.
 */
public interface GroupButtonView extends ExtendedModel {

	boolean isInside(int x, int y);

}
