package com.brineno.app.ui.dialog;

/**
 * Callback fired when a panel's confirm button is pressed.
 */
public interface OkListener {

    /**
     * Button has been pressed.
     */
    void onOk();

}
