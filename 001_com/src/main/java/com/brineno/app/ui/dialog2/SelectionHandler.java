/*
 * Forwards a tab-bar selection change to the dialog's handler as the newly selected index.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.scroll.SelectionListener;

class SelectionHandler implements SelectionListener {

    /**
     * Holds the dialog so it can read handler and panel when each change happens.
     */
    final Dialog dialog;

    SelectionHandler(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void selectionChanged() {
        // If no handler is set, the change is dropped.
        if (this.dialog.handler != null) {
            // Reads the index after the change has happened.
            this.dialog.handler.onChange(this.dialog.panel.getSelectedIndex());
        }
    }

}
