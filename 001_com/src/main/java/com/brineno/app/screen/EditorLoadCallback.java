/*
 * Receives the result of loading a bundle for the editor. Success closes the progress menu and
 * opens a MapEditorScreen over the campaign; failure closes the menu and shows the error.
 */
package com.brineno.app.screen;

import com.elvovex.lib.dialog.Alerts;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.app.GameClient;

class EditorLoadCallback extends ThreadSafeCallback {

    public void onLoaded(Campaign campaign) {
        this.task.text.close();
        // The screen is read-only exactly when the mode is EDIT_INSPECT, that is, when the slot is
        // a DownloadMenu; a null slot gives HOME mode and an editable screen.
        MapEditorScreen screen = new MapEditorScreen(new MapEditor(campaign), MapEditorScreen.modeFor(this.task.loadTask.slot), MapEditorScreen.modeFor(this.task.loadTask.slot) == Screen.EDIT_INSPECT);
        if (this.task.loadTask.slot != null) {
            this.task.loadTask.slot.dispatch(screen);
        } else {
            // With no slot to show it in, the screen goes on top of the current state.
            GameClient.getSession().peek().push(screen);
        }

    }

    @Override
    public void onFail(Exception error) {
        this.task.text.close();
        Alerts.showError(error);
    }

    final DelayedLoadTask task;

    EditorLoadCallback(final DelayedLoadTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onSucceed(Object o) {
        this.onLoaded((Campaign)o);
    }
}
