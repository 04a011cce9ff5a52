/*
 * Delegating view around a SelectionTool; a board given to setBoard goes to the tool as its
 * document.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

class BoardPanelWrapper extends DelegatingView {

    BoardPanelWrapper() {
        // The no-argument form resolves the tool from the default environment through
        // SELECTION_FACTORY and casts the result.
        this((SelectionTool) com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(SelectionTool.SELECTION_FACTORY));
    }

    BoardPanelWrapper(SelectionTool selectionTool) {
        super(selectionTool);
    }

    public SelectionTool getPanel() {
        return (SelectionTool) super.getContext();
    }

    public void setBoard(DrawController board) {
        getPanel().setDocument(board);
    }

    /**
     * getPanel reads super.getContext, so this override returns the tool without calling itself.
     */
    @Override public ViewHost getContext() {
        return getPanel();
    }
}
