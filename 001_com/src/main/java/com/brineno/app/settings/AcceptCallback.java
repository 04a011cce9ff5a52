/*
 * Callback that TeamSetupDoneListener fires after applying the checked teams.
 */
package com.brineno.app.settings;

public interface AcceptCallback {

    void onAccept();

}
