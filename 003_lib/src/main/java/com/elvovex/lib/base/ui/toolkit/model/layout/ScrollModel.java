package com.elvovex.lib.base.ui.toolkit.model.layout;

/**
 * The model (peer) of a two-axis scroll view.
 */
public interface ScrollModel extends com.elvovex.lib.core.ui.toolkit.spi.state.Selection {

}
