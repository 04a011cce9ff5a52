package com.elvovex.lib.gear.sync.request;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;

/**
 * The game sheet store of a match session (GameSession 'game' scope): game records by game.
 */
public interface SheetListener {

	public void setTimeout(long millis);

	public void fetch(Callback callback, Game game);

	public void fetchAll(Callback callback, KeyList games);

	public void fetchRange(Callback callback, long first, long last);

	public void fetchRange(Callback callback, long first, long last, Play play);

	public void fetchRange(Callback callback, long first, long last, KeyList keys, boolean flush);

}
