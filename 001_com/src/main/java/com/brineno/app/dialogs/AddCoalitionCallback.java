/*
 * Save callback for a newly added coalition; it rebuilds the owning coalitions dialog's list so
 * the new entry appears.
 */
package com.brineno.app.dialogs;

class AddCoalitionCallback implements CoalitionSaveCallback {

    final AddCoalitionAction addAction;

    AddCoalitionCallback(AddCoalitionAction addAction) {
        this.addAction = addAction;
    }

    @Override
    public void onSaved() {
        addAction.dialog.refreshList();
    }
}
