package com.brineno.app.screen;

import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;

final class OpenEditorTask extends MainThreadSimpleCallback {

    @Override
    public void doDone() {
        // Always opens an empty, writable editor; only the mode depends on the slot.
        this.slot.showScreen(new MapEditorScreen(null, MapEditorScreen.modeFor(this.slot), false));
    }

    final SlotScreen slot;

    OpenEditorTask(final SlotScreen slot) {
        super();
        this.slot = slot;
    }
}
