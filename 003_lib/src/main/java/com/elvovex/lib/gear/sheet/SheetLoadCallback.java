/*
 * Handles the reply to a sheet load. On success it decodes a PageRef with the owner's entry
 * operations, resolves it through the owner and continues loading into the same callback, keeping
 * the reload flag. On failure it passes the decoded exception to the callback.
 */
package com.elvovex.lib.gear.sheet;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.cache.page2.PageRef;

class SheetLoadCallback implements PageCallback {

	final Callback callback;
	final boolean reload;
	final ShownCache owner;

	SheetLoadCallback(ShownCache owner, Callback callback, boolean reload) {
		this.owner = owner;
		this.callback = callback;
		this.reload = reload;
	}

	@Override
	public void process(OpReader reader, int length) throws IoException {
		// process...
		if (reader.readBoolean()) {
			// read ref...
			PageRef ref = (PageRef)owner.operations().readEntry(reader);

			// resolve ref and load...
			ref = (PageRef)owner.resolve(ref);
			// The callback is passed on to owner.load instead of being completed here.
			owner.load(callback, ref, reload);
		} else {
			// error...
			Exception exception = (Exception)SerializableException.fullSerializer.read(reader);
			callback.fail(exception);
		}
	}
	
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

}
