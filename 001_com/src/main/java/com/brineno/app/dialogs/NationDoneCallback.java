/*
 * Callback that the save action runs after a nation is added or updated.
 */
package com.brineno.app.dialogs;

public interface NationDoneCallback {
    void onDone();
}
