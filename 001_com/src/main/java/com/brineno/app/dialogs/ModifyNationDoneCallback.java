/*
 * Refreshes the nations dialog's list after an existing nation is saved, so changed names and
 * icons show.
 */
package com.brineno.app.dialogs;

class ModifyNationDoneCallback implements NationDoneCallback {

    final ModifyNationAction modifyAction;
    
    ModifyNationDoneCallback(ModifyNationAction modifyAction) {
        this.modifyAction = modifyAction;
    }

    @Override
    public void onDone() {
        modifyAction.dialog.refreshList();
    }    
}
