package com.elrefen.app.config;

import com.elrefen.app.client.gui.board.media.target.MelodyTarget;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.pict.Melody;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads a musical melody and assigns it to a target.
 * On successful load it sets the melody on the MelodyTarget and completes the associated loading task; on failure it reports the exception to the owner.
 */
class MelodyLoader extends Callback {


    final ConfigLoader owner;

    final MelodyTarget target;

    MelodyLoader(ConfigLoader owner, MelodyTarget target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void update(float a) {
        // NOOP
    }

    @Override
    public void succeed(Object value) {
        Melody melody = (Melody)value;
        // Set before finishTask so the melody is in place when loading continues.
        this.target.setMelody(melody);
        owner.finishTask();
    }

    @Override
    public void fail(Exception a) {
        // Failure aborts the load through fail, unlike the melody track loader, which only
        // reports.
        owner.fail(a);
    }

}
