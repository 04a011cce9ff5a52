package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The model (peer) of a slider holding a value.
 */
public interface SliderModel extends IndexedModel {

}
