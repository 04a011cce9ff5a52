package com.elvovex.lib.app.ui.toolkit.spi.view;

import com.elvovex.lib.core.ui.toolkit.model.scroll.ScrollContent;

/**
 * The view (peer) of the scroll view inside a dropdown's popup.
 */
public interface ScrollPanelView extends ScrollContent {

}
