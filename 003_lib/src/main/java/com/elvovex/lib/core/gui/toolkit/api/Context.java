package com.elvovex.lib.core.gui.toolkit.api;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The model (peer) of a root group (a padded container holding the root of a view).
 */
public interface Context extends ExtendedModel {

}
