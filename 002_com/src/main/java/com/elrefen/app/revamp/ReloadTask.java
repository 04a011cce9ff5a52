/*
 * Button listener that returns the revamp panel to its selection list, reselecting the panel's
 * current selection.
 */
package com.elrefen.app.revamp;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

/**
 * Returns to the selection list.
 *
 */
class ReloadTask extends AbstractImageButtonListener {

    final RevampPanel panel;

    ReloadTask(RevampPanel panel) {
        this.panel = panel;
    }
  
    @Override
    public void onRelease() {
        // The selection is restored before the list is shown again.
        panel.selectionList.setSelection(panel.selection);
        panel.setContent(panel.selectionList);
    }

}
