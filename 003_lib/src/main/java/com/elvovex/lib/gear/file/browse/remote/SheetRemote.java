/*
 * Declares fetch, create, update and delete calls whose results arrive through callbacks, not
 * return values. Create and update take the same full set of room fields, delete needs only a
 * RoomKey, and fetch takes nothing else. Because it extends LongCallback, implementations also
 * serve as one.
 */
package com.elvovex.lib.gear.file.browse.remote;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.SecretKey;

public interface SheetRemote extends LongCallback {

	void fetch(Callback callback);
	
	void create(VoidCallback callback, RoomKey roomKey, UserId owner, String name, String description,
			Picture2 picture, int port, String cert, String[] links, String intermust,
			SecretKey roomLiving, boolean alwaysOnline, boolean persistant, Level level);
	
	void update(VoidCallback callback, RoomKey roomKey, UserId owner, String name, String description,
			Picture2 picture, int port, String cert, String[] links, String intermust,
			SecretKey roomLiving, boolean alwaysOnline, boolean persistant, Level level);
	
	void delete(VoidCallback callback, RoomKey roomKey);
	
}
