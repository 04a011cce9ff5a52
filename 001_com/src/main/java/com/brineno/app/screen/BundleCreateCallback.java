/*
 * Finishes creating a bundle. On success it closes the progress menu, replaces the editor screen's
 * map model with a new MapEditor over the campaign and refreshes the panels. On failure it closes
 * the menu and shows the error.
 */
package com.brineno.app.screen;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class BundleCreateCallback extends ThreadSafeCallback {

    public void onBundleReady(Campaign campaign) {
        this.text.close();
        // The screen is reached back through check, notice and actions, and it has no model before
        // its first bundle, so release only runs when a model is replaced.
        if (this.owner.check.notice.actions.screen.mapModel != null) {
            this.owner.check.notice.actions.screen.mapModel.release();
        }

        this.owner.check.notice.actions.screen.mapModel = new MapEditor(campaign, null);
        this.owner.check.notice.actions.screen.refreshPanels();
    }

    @Override
    public void onFail(Exception error) {
        this.text.close();
        Alerts.showError(error);
    }

    final OptionMenu text;
    final PackBuildCallback owner;

    BundleCreateCallback(final PackBuildCallback owner, final OptionMenu text) {
        super();
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onSucceed(Object o) {
        this.onBundleReady((Campaign)o);
    }
}
