package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * The view (peer) shared by horizontal and vertical sliders.
 */
public interface SliderPeer extends IndexedModel {

}
