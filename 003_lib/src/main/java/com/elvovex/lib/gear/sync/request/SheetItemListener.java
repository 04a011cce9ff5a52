package com.elvovex.lib.gear.sync.request;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Play;

/**
 * The play sheet store of a match session (GameSession 'play' scope): play records by play.
 */
public interface SheetItemListener {

	public void setTimeout(long millis);

	public void fetch(Callback callback, Play play);

	public void fetchAll(Callback callback, KeyList plays, boolean flush);

	public void fetchRange(Callback callback, long first, long last, boolean flush);

	public void query(Callback callback);

}
