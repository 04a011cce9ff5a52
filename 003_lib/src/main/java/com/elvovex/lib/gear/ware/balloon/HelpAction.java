package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.TextInputDialog;
import com.elvovex.lib.gear.ware.help.EditorHelp;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Opens the editor help (the generated manual, as the Manual menu item) from the help link.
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
        TextInputDialog.show(Messages.translate("Manual[i18n]: Manual"), EditorHelp.createHelp());
    }
    
}
