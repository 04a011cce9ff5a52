package com.elvovex.lib.ui.widget.toolkit.model;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of an aligned panel; its minimum sizes are the floor of the panel's preferred sizes.
 */
public interface ClipboardModel extends RichModel {

}
