package com.elvovex.lib.base.ui.toolkit.api;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a sized layout whose size comes from a size processor; its minimum sizes are the floor of the layout's preferred sizes.
 */
public interface WindowModel extends RichModel {

}
