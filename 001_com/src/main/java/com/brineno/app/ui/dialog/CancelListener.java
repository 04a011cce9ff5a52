package com.brineno.app.ui.dialog;

/**
 * Callback fired when a panel's cancel button is pressed.
 */
public interface CancelListener {

    /**
     * Button has been pressed.
     */
    void onCancel();

}
