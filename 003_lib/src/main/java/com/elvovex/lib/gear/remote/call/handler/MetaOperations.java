package com.elvovex.lib.gear.remote.call.handler;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.command.Command;
import com.elvovex.lib.gear.cache.file.LongCallback;

/**
 * The client-side interface for remote meta objects messages.
 */
public interface MetaOperations extends LongCallback {

	/**
	 * Fetches without arguments; the result is delivered as a record.
	 */
	public void send(Callback callback);

	/**
	 * Sends a command; the result is delivered as the command output.
	 */
	public void send(Callback callback, Command command);
	
}
