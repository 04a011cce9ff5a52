/*
 * Starts a delayed editor load: on completion it shows a loading progress menu and schedules a
 * DelayedLoadTask that carries this task's slot and stored resource.
 */
package com.brineno.app.screen;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

final class EditorLoadTask extends ThreadSafeTask {

    @Override
    public void onComplete() {
        CharSequence charSequence = Messages.translate("loading[i18n]: loading") + "...";
        OptionMenu text = Alerts.showProgress(charSequence);
        // The menu travels with the scheduled work to EditorLoadCallback, which closes it whether
        // the load succeeds or fails; 500 is the delay in milliseconds.
        BootController.systemInfo.schedule(new DelayedLoadTask(this, 500L, text));
    }

    final SlotScreen slot;
    final StoredResource loading;

    EditorLoadTask(final SlotScreen slot, final StoredResource loading) {
        super();
        this.slot = slot;
        this.loading = loading;
    }
}
