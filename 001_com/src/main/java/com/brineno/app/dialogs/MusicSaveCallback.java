/*
 * Notified after music is saved; the add and modify callbacks use it to refresh the list.
 */
package com.brineno.app.dialogs;

public interface MusicSaveCallback {

    public void onSaved();
}
