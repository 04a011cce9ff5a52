/*
 * Handles the Remove, Block and Cancel menu. It closes the menu, then sends a remove request for
 * option 0 or a block request for option 1, both for the bound connection's user.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

class RemoveBlockChoiceListener implements OptionMenuListener {

    final ConnectionEditAction parent;
    final OptionMenu menu;

    RemoveBlockChoiceListener(ConnectionEditAction parent, OptionMenu menu) {
        this.parent = parent;
        this.menu = menu;
    }

    @Override
    public void onSelect(int option) {
        // The menu closes before dispatch, so it is already gone even if the handler throws.
        menu.close(); // close dialog
        // remove from connections or block //
        if (option == 0) {
            parent.panel.listener.onRemove(parent.panel.connection.getUser());
        } else if (option == 1) {
            parent.panel.listener.onBlock(parent.panel.connection.getUser());
        } // or cancel
    }

    @Override
    public void onAction() {
        // do nothing //
    }

}
