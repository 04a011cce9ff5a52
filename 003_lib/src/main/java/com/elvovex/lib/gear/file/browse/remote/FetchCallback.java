/*
 * Decodes the reply to a fetch request: a leading boolean, then on success a serialized RoomKey
 * given to the callback's succeed, or on failure a serialized exception given to its fail. Errors
 * raised before a reply also reach fail.
 */
package com.elvovex.lib.gear.file.browse.remote;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.room.RoomKey;

class FetchCallback implements PageCallback {
			
	final Callback callback;
	
	final SheetRemoteImpl owner;

	FetchCallback(SheetRemoteImpl owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void process(OpReader reader, int total) throws IoException {
		boolean success = reader.readBoolean();
		if (success) {
			RoomKey room = (RoomKey)RoomKey.serializer.read(reader);
			callback.succeed(room);
		} else {
			// failure
			Exception e = (Exception)SerializableException.fullSerializer.read(reader);
			callback.fail(e);
		}
	}
	
	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}
	
}
