package com.elvovex.lib.base.gui.toolkit.design;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The model (peer) of a spaced layout (a padded container painted with its own spacing value).
 */
public interface Row extends ExtendedModel {

}
