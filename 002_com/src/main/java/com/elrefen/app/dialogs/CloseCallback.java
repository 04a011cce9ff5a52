package com.elrefen.app.dialogs;

/**
 * Simple callback without paramter.
 */
public interface CloseCallback {
    
    /**
     * Called after the dialog's changes have been applied.
     */
    public void onClose();

}
