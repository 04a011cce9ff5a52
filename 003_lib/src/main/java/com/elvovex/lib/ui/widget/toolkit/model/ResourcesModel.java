package com.elvovex.lib.ui.widget.toolkit.model;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a sized container; its minimum sizes are the floor of the container's preferred sizes.
 */
public interface ResourcesModel extends RichModel {

}
