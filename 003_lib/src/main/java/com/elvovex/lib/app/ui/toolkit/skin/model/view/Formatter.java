package com.elvovex.lib.app.ui.toolkit.skin.model.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The model (peer) of an edit box (a value box with a row of buttons before and after the value);
 * its minimum sizes are the floor of the box's preferred sizes.
 */
public interface Formatter extends IndexedModel {

}
