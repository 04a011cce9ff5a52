package com.elvovex.lib.app.ui.toolkit.skin.model.view;

import com.elvovex.lib.app.ui.model.spi.view.EditorView;

/**
 * The model (peer) of a single-line text editor.
 */
public interface SingleLineModel extends EditorView {

}
