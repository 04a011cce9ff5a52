package com.elvovex.lib.ui.widget.toolkit.model;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The model (peer) of a sized panel; its minimum sizes are the floor of the panel's preferred sizes.
 */
public interface ClockModel extends IndexedModel {

}
