package com.elvovex.lib.base.ui.toolkit.spi;

import com.elvovex.lib.ui.toolkit.CompositeModel;

/**
 * The model (peer) of a composite view (a container that draws its children).
 */
public interface Catalog extends CompositeModel {

}
