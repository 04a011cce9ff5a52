/*
 * Receives clicks on a ProfilePage's editor handle, invoked through ClickHandler.start.
 */
package com.elvovex.lib.profile.ui;

public interface ClickCallback {

    void onClick();

}
