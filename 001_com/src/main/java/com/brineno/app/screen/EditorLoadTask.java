package com.brineno.app.screen;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.layout.Popups;
import com.elvovex.lib.base.layout.ProgressPopup;
import com.elvovex.lib.boot.system.BootSettings;
import com.elvovex.lib.boot.system.file.FileHandle;
import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;

/**
 * Shows a progress popup, then starts the load through the scheduler. The 500 ms delay gives the
 * popup time to appear before the load begins.
 */
final class EditorLoadTask extends MainThreadSimpleCallback {

    @Override
    public void doDone() {
        CharSequence charSequence = Messages.translate("loading[i18n]: loading") + "...";
        ProgressPopup text = Popups.showProgress(charSequence);
        BootSettings.Scheduler.schedule(new DelayedLoadTask(this, 500L, text));
    }

    final SlotScreen slot;
    final FileHandle loading;

    EditorLoadTask(final SlotScreen slot, final FileHandle loading) {
        super();
        this.slot = slot;
        this.loading = loading;
    }
}
