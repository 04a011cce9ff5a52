package com.elvovex.lib.core.ui.toolkit.spec;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a single-child layout; its minimum sizes are the floor of the layout's preferred sizes.
 */
public interface SingleChildSpec extends RichModel {

}
