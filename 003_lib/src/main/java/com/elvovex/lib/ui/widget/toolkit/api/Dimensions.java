package com.elvovex.lib.ui.widget.toolkit.api;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a flip view; its minimum sizes are the floor of the view's preferred sizes.
 */
public interface Dimensions extends RichModel {

}
