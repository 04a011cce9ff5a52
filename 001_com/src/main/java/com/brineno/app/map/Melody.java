package com.brineno.app.map;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.audio.music.AbstractMusicLoader;
import com.elvovex.lib.boot.audio.Handle;

/**
 * Music loader wrapping a player; every method forwards to it.
 */
public final class Melody extends AbstractMusicLoader implements RefCounted {

    public static final AbstractSerializer SERIALIZER = new MelodySerializer();
    Tune player;
    
    Melody() {
    }
    
    /**
     * Starts with no player, so load, acquire and release throw until setPlayer is called.
     */
    public static Melody create() {
        Melody melody = new Melody();
        melody.setPlayer(null);
        return melody;
    }

    public Tune getPlayer() {
        return player;
    }
    
    public void setPlayer(Tune player) {
        this.player = player;
    }

    @Override
    public void load(Callback callback, Handle ignore) {
        // The callback is wrapped so that this melody goes along to it when loading ends; the
        // system callback is not used.
        player.load(new MelodyLoadCallback(this, callback));
    }
    
    @Override
    public void retain() {
        player.retain();
    }

    @Override
    public void release() {
        player.release();
    }
    
    public void stop() {
        // Tune has no member that drops the clips' encoded data, so there is nothing to drop here.
    }
    
    @Override
    public String toString() {
        return "Melody (" + player + ")";
    }
}
