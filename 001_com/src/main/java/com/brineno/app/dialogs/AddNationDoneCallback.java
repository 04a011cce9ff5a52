/*
 * Refreshes the nations dialog's list after an added nation is saved, reaching the dialog through
 * the add action.
 */
package com.brineno.app.dialogs;

class AddNationDoneCallback implements NationDoneCallback {

    final AddNationAction addAction;

    AddNationDoneCallback(AddNationAction addAction) {
        this.addAction = addAction;
    }
    
    @Override
    public void onDone() {
        addAction.dialog.refreshList();
    }
}
