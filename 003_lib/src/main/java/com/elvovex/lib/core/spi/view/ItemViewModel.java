package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The model (peer) of a text label (a padded container holding a text, an alignment, a padding and an
 * offset); the toolkit's default is its callout view.
 */
public interface ItemViewModel extends ExtendedModel {

}
