package com.elvovex.lib.base.gui.toolkit.design;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a box margin layout; its minimum sizes are the floor of the layout's preferred sizes.
 */
public interface Scroller extends RichModel {

}
