/*
 * Callback fired once a sub-dialog has applied its changes.
 */
package com.elrefen.app.dialogs;

public interface FinishedCallback {
    
    public void onFinished();
    
}
