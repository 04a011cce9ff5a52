package com.brineno.app.dialogs;

import com.elvovex.lib.layout.component.widget.control.ButtonAction;

/**
 * Closes the owner's listener and drops its cached world info.
 */
class CloseAction extends ButtonAction {

    final FileMenu owner;
    
    CloseAction(FileMenu owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.listener.close();
        // Cleared after closing, so the next open loads the info again.
        owner.worldInfo = null;
    }
}
