package com.elvovex.lib.core.ui.toolkit.spec;

import com.elvovex.lib.ui.toolkit.RichModel;

/**
 * The model (peer) of a sized layout (a single child of a fixed size); its minimum sizes are the floor of the layout's preferred sizes.
 */
public interface SizedSpec extends RichModel {

}
