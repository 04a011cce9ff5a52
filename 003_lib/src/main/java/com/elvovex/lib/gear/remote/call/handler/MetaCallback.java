/*
 * Handles the reply to a MetaCaller call. A boolean flag is read first: on true the callback
 * succeeds with no value, and on false the exception that follows is deserialized and passed to
 * fail. Transport errors reach the same fail method.
 */
package com.elvovex.lib.gear.remote.call.handler;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.io.OpReader;

class MetaCallback implements PageCallback {
	
	final MetaCaller caller;
	final VoidCallback callbackMessage;
	
	MetaCallback(MetaCaller caller, VoidCallback callbackMessage) {
		this.caller = caller;
		this.callbackMessage = callbackMessage;
	}

	@Override
	public void process(OpReader reader, int size) throws IoException {
		boolean success = reader.readBoolean();
		
		if (success) {
			callbackMessage.succeed();
		} else {
			Exception e = (Exception)SerializableException.fullSerializer.read(reader);
			callbackMessage.fail(e);
		}
	}

	@Override
	public void fail(Exception e) {
		callbackMessage.fail(e);
	}

}
