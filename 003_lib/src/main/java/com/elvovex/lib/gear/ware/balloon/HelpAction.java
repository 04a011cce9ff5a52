package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.core.text.info.popup.InfoPopup;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Opens the info popup attached to the help link.
 */
class HelpAction extends HandleAdapter {
    
    final BalloonEditorDialog owner;
    final Handle helpLink;
    
    HelpAction(BalloonEditorDialog owner, Handle helpLink) {
        this.owner = owner;
        this.helpLink = helpLink;
    }
    
    @Override
    public void start() {
        InfoPopup.show(helpLink);
    }
    
}
