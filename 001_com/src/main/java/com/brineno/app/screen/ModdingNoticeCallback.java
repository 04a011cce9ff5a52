/*
 * Runs after the modding notice and opens the pack dialog, passing a PackCheckCallback that keeps
 * this object so later steps can reach the editor screen.
 */
package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.ware.dialog.Callback;
import com.elvovex.lib.gear.ware.dialog.PackDialog;

class ModdingNoticeCallback implements Callback {

    @Override
    public void run() {
        PackDialog.show(BrineNoApp.getSettings(), new PackCheckCallback(this));
    }

    final EditorMenuActions actions;

    ModdingNoticeCallback(final EditorMenuActions actions) {
        this.actions = actions;
    }
}
