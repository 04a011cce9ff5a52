package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Save: has the owner's listener save the bundle in place and drops its cached world info.
 */
class CloseAction extends HandleAdapter {

    final FileMenu owner;
    
    CloseAction(FileMenu owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.listener.onConfirm();
        // Cleared after closing, so the next open loads the info again.
        owner.worldInfo = null;
    }
}
