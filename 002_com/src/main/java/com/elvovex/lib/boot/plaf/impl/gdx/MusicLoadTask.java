/*
 * Loads one music track as scheduled work. run opens the resource's libGDX file handle as Music,
 * reports full progress and then a MusicPlayer built from the handle and that music to the
 * callback, and delivers MusicAudio.SILENT2 on any error. In both cases owner.finishLoad is called
 * last, after the callback has its result.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.audio.music.MusicAudio;
import com.elvovex.lib.boot.app.file.Resource;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.plaf.impl.gdx2.GdxFile;
import com.elvovex.lib.boot.plaf.impl.gdx.gdx2.MusicPlayer;

class MusicLoadTask extends ScheduledWork {

    final Resource source;
    final Callback callback;
    final Handle context;
    final PlatformLibGDX owner;

    MusicLoadTask(PlatformLibGDX owner, Resource source, Callback callback, Handle context) {
        this.owner = owner;
        this.source = source;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        Music music = null;

        try {
            if (AppHost.instance().config().isDebug()) {
                Log.debug("Reading/FIX " + source);
            }
            // The cast means only GdxFile resources can load; any other Resource throws here and
            // ends in the silent fallback.
            music = Gdx.audio.newMusic(((GdxFile)source).getHandle());
            callback.accept(1f);  // we always assume it worked fine...
            callback.accept(new MusicPlayer(context, music));
        } catch (Throwable t) {
            Log.warn("Error loading sound (using SILENT): " + source, t);
            System.gc();

            // release the music if it was already created
            if (music != null) {
                try {
                    music.stop();
                    music.dispose();
                    music = null;
                } catch (Exception e) {}
            }
            callback.accept(MusicAudio.SILENT2);
        }

        // done after the callback was notified
        owner.finishLoad();
    }

}
