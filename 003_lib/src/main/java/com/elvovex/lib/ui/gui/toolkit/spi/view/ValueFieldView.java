package com.elvovex.lib.ui.gui.toolkit.spi.view;

import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The model (peer) of a value field (a padded container with a text caption); it gives the
 * field's default horizontal and vertical alignment.
 */
public interface ValueFieldView extends ExtendedModel {

	HorizontalAlignment getHorizontalAlignment();

	VerticalAlignment getVerticalAlignment();

}
