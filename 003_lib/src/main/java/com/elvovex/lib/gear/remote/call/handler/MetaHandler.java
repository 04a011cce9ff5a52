package com.elvovex.lib.gear.remote.call.handler;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.LongCallback;

/**
 * The interface for sending calls to meta objects.
 */
public interface MetaHandler extends LongCallback {

	/**
	 * Sends the text and reports completion through the callback, never with a result value.
	 */
	public void handle(VoidCallback callback, String text);

}
