/*
 * Save callback for an edited coalition; it rebuilds the coalitions dialog's list so changed names
 * and pictures appear.
 */
package com.brineno.app.dialogs;

class ModifyCoalitionCallback implements CoalitionSaveCallback {

    final ModifyCoalitionAction modifyAction;

    ModifyCoalitionCallback(ModifyCoalitionAction modifyAction) {
        this.modifyAction = modifyAction;
    }

    @Override
    public void onSaved() {
        modifyAction.dialog.refreshList();
    }
}
