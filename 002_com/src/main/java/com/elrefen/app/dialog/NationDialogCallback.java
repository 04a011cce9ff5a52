/*
 * Completion hook that ApplyNationAction calls after a nation has been added or updated.
 */
package com.elrefen.app.dialog;

public interface NationDialogCallback {

    void onNationDone();

}
