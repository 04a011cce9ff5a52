package com.elvovex.lib.ui.view.toolkit.model;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The model (peer) of a buffered view (a padded container painted through an off-screen buffer).
 */
public interface ViewModel extends ExtendedModel {

}
