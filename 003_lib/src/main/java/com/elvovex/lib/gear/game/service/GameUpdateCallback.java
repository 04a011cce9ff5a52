/*
 * Decodes the reply to an update request sent by GameServiceImpl. A leading true completes the
 * void callback. A leading false is followed by a serialized exception, which goes to the
 * callback's fail. Transport failures are forwarded as they are.
 */
package com.elvovex.lib.gear.game.service;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.io.OpReader;

class GameUpdateCallback implements PageCallback {
	
	final VoidCallback callback;
	final GameServiceImpl service;
	
	GameUpdateCallback(GameServiceImpl service, VoidCallback callback) {
		this.service = service;
		this.callback = callback;
	}
	
	@Override
	public void process(OpReader reader, int length) throws IoException {
		if (reader.readBoolean()) {
			callback.succeed();
		} else {
			Exception exception = (Exception)SerializableException.fullSerializer.read(reader);
			callback.fail(exception);
		}
	}
	
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

}
