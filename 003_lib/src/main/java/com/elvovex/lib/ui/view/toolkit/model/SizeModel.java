package com.elvovex.lib.ui.view.toolkit.model;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The model (peer) of a padded view; its minimum sizes are the floor of the view's preferred sizes.
 */
public interface SizeModel extends IndexedModel {

}
