package com.elvovex.lib.app.ui.toolkit.skin.model.view;

import com.elvovex.lib.core.spi.view.Ticker;

/**
 * The view (peer) of an editable text value; a ticker model that the value can be edited through.
 */
public interface EditableTicker extends Ticker {

}
