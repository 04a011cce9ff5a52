package com.elvovex.lib.base.ui.toolkit.spi;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The model (peer) of an abstract controller (the toolkit's popup host).
 */
public interface Settings extends IndexedModel {

}
