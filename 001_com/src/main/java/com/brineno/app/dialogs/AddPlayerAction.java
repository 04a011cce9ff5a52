/*
 * Handles the Add button of the add-player dialog. It reads the dropdown's selected index, takes
 * the province at that same index in the list built alongside the dropdown, and adds it to the
 * editor session. It then notifies the listener and closes the owning dialog.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.diplomacy.Province;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.collection.ObjectList;

/**
 * Adds the selected nation as a player.
 */
class AddPlayerAction extends HandleAdapter {

    /**
     * Holds one entry per listed nation, at the same index as in nationList, so a selected index
     * can be used directly on the list.
     */
    final Dropdown nationChoice;
    final ObjectList nationList;
    final MapEditor session;
    final ConfirmListener listener;
    final AddPlayerDialog owner;

    AddPlayerAction(final AddPlayerDialog owner, final Dropdown nationChoice, final ObjectList nationList, final MapEditor session, final ConfirmListener listener) {
        this.owner = owner;
        this.nationChoice = nationChoice;
        this.nationList = nationList;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void start() {
        // A negative index means no selection, so no player is added, but the listener is still
        // notified and the dialog still closes.
        if (nationChoice.getSelectedIndex() >= 0) {
            // The cast holds because AddPlayerDialog puts only Province objects into this list.
            Province province = (Province) nationList.get(nationChoice.getSelectedIndex());
            session.addPlayer(province);
        }

        // confirm
        listener.onConfirm();

        // close dialog
        owner.close();
    }

}
