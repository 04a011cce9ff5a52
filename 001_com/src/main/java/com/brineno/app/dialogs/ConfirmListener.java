package com.brineno.app.dialogs;

/**
 * Notified when the user confirms a player dialog.
 */
public interface ConfirmListener {

    /**
     * Confirm press.
     */
    public void onConfirm();

}
