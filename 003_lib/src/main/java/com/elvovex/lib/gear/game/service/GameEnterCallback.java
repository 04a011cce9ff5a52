/*
 * Decodes the reply to an enter request sent by GameServiceImpl. A leading true is followed by a
 * page key, which is handed to the callback. A leading false is followed by a serialized
 * exception, which goes to the callback's fail. Transport failures are forwarded as they are.
 */
package com.elvovex.lib.gear.game.service;

import com.elvovex.lib.boot.page.write.PageCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.gear.cache.page2.PageKey;

class GameEnterCallback implements PageCallback {
	
	final Callback callback;
	final GameServiceImpl service;
	
	GameEnterCallback(GameServiceImpl service, Callback callback) {
		this.service = service;
		this.callback = callback;
	}
	
	@Override
	public void process(OpReader reader, int length) throws IoException {
		if (reader.readBoolean()) {
			// The key is decoded with the service's PageKeyCodec, so this reply must use the same
			// serializer that the service was built with.
			PageKey game = (PageKey)service.writer.read(reader);
			callback.succeed(game);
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
