package com.elrefen.app.revamp;

import com.elvovex.lib.ui.control.ButtonListenerAdapter;

/**
 * Returns to the selection list.
 *
 */
class ReloadTask extends ButtonListenerAdapter {

    final RevampPanel panel;

    ReloadTask(RevampPanel panel) {
        this.panel = panel;
    }
  
    /**
     * Restores the list's selection before showing it again, so the list reopens on the entry
     * being edited.
     */
    @Override
    public void onClick() {
        panel.selectionList.setSelection(panel.selection);
        panel.setContent(panel.selectionList);
    }

}
