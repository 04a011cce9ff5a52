package com.elvovex.lib.core.ui.component.panel;

import com.elvovex.lib.core.layout.widget.ViewModel;

/**
 * A view model that draws its whole content itself on the view's canvas (no child widgets).
 */
public abstract class CanvasPanel extends ViewModel {

}
