/*
 * Loads a sound straight from its source as scheduled work, with no temporary file. The source's
 * libGDX handle becomes a Sound wrapped in a SoundPlayer with the given cache, with no reference
 * counting or file deletion. The callback gets progress 1.0 and then the player. Any Throwable
 * during loading logs a warning, requests garbage collection and delivers PlayableSound.SILENT,
 * and game.finishLoad runs afterwards in either case.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.core.audio.sound.PlayableSound;
import com.elvovex.lib.boot.core.store.SoundSource;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.plaf.impl.gdx2.GdxFile;
import com.elvovex.lib.boot.plaf.impl.gdx2.SoundPlayer;

class SoundLoadTask extends ScheduledWork {
    final PlatformLibGDX game;
    final SoundSource source;
    final Callback callback;
    final Handle cache;

    SoundLoadTask(PlatformLibGDX game, SoundSource source, Callback callback, Handle cache) {
        this.game = game;
        this.source = source;
        this.callback = callback;
        this.cache = cache;
    }

    @Override
    public void run() {
        try {
            if (AppHost.getInstance().getSettings().isDebug()) {
                Log.debug("Reading/FIX " + this.source);
            }
            // The source must be a GdxFile; any other source fails the cast and falls back to
            // SILENT.
            Sound sound = Gdx.audio.newSound(((GdxFile)this.source).getHandle());
            this.callback.accept(1.0F);
            SoundPlayer player = new SoundPlayer(this.cache, sound);
            this.callback.accept(player);
        } catch (Throwable error) {
            Log.warn("Error loading sound (using SILENT): " + this.source, error);
            System.gc();
            this.callback.accept(PlayableSound.SILENT);
        }

        this.game.finishLoad();
    }
}
