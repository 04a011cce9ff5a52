/*
 * On completion, dispatches a new editable MapEditorScreen with no model to its slot, using the
 * mode that modeFor derives from that slot.
 */
package com.brineno.app.screen;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;

final class OpenEditorTask extends ThreadSafeTask {

    @Override
    public void onComplete() {
        this.slot.dispatch(new MapEditorScreen(null, MapEditorScreen.modeFor(this.slot), false));
    }

    final SlotScreen slot;

    OpenEditorTask(final SlotScreen slot) {
        super();
        this.slot = slot;
    }
}
