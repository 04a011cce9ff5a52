package com.elvovex.lib.app.ui.model.spi.view;

import com.elvovex.lib.core.spi.view.Pager;

/**
 * The view (peer) of a text editor: it lays the edited text out in pages and draws the caret
 * with its cursor font.
 */
public interface EditorView extends Pager {

}
