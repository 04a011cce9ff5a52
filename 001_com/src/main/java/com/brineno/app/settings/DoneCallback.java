/*
 * Callback that NationsDoneListener fires after the player team choices have been applied.
 */
package com.brineno.app.settings;

public interface DoneCallback {

    void onDone();

}
