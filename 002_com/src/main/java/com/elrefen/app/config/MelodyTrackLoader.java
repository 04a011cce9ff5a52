package com.elrefen.app.config;

import com.elrefen.app.client.gui.board.media.track.MelodyTrack;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.pict.Melody;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Loads a melody from a source and assigns it to a target MelodyTrack.
 *
 * On success sets the track's melody and reports task completion.
 * On failure reports the error to the owning ConfigLoader.
 */

class MelodyTrackLoader implements Callback<Melody> {


    final ConfigLoader owner;

    final MelodyTrack track;

    MelodyTrackLoader(ConfigLoader owner, MelodyTrack track) {
        this.owner = owner;
        this.track = track;
    }

    @Override
    public void accept(float a) {
        // NOOP
    }

    @Override
    public void accept(Melody melody) {
        // Set before finishTask so the melody is in place when loading continues.
        this.track.setMelody(melody);
        owner.finishTask();
    }

    @Override
    public void accept(LocalizedException a) {
        // Unlike MelodyLoader, failure is only reported, not passed to fail, and the task is not
        // finished.
        owner.reportError("Error loading melody: "+a);
    }

}
