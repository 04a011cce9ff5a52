package com.elvovex.lib.base.ui.toolkit.spi;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The model (peer) of a default controller (a component without own content).
 */
public interface Lookup extends IndexedModel {

}
