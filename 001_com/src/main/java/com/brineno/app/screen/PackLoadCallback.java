/*
 * Takes the bundle file chosen from the pack folder and loads it under a loading progress menu,
 * handing the result to WorldLoadCallback.
 */
package com.brineno.app.screen;

import com.brineno.app.bundle.ModuleLoader;
import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.handle.StoredResource;

class PackLoadCallback implements FilesCallback {

    @Override
    public void onFiles(StoredResource[] bundles) {
        // Null or empty picks are ignored, and files beyond the first are not loaded.
        if (bundles != null && bundles.length >= 1) {
            StoredResource bundle = bundles[0];
            OptionMenu text = Alerts.showProgress(Messages.translate("loading[i18n]: loading") + "...");
            // The same resource goes to both the callback and the loader.
            ModuleLoader.getInstance().loadBundle(new WorldLoadCallback(this, text, bundle), bundle);
        }
    }

    final EditorMenuActions actions;

    PackLoadCallback(EditorMenuActions actions) {
        this.actions = actions;
    }
}
