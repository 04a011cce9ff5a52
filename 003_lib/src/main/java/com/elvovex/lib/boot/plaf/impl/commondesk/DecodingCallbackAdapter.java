/*
 * Adapts a byte-level callback into a texture callback. When the loaded bytes arrive, it calls the
 * platform's decodeTexture with the stored settings and forwards the result; failures pass through
 * unchanged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.render.task.Callback;

class DecodingCallbackAdapter extends Callback {
	
	final Callback callback;
	/**
	 * handler, decoder and strict hold the scale mode, atlas and tiled flag in that order,
	 * matching the parameters of decodeTexture.
	 */
	final ScaleMode handler;
	final Atlas decoder;
	final boolean strict;
	final CommonDeskBase platform;
	
	DecodingCallbackAdapter(CommonDeskBase platform, Callback callback, ScaleMode handler, Atlas decoder, boolean strict) {
		this.platform = platform;
		this.callback = callback;
		this.handler = handler;
		this.decoder = decoder;
		this.strict = strict;
	}
	
	public void deliverDecoded(byte[] data) {
		callback.succeed(platform.decodeTexture(data, handler, decoder, strict));
	}

	@Override
	public void fail(Exception ex) {
		callback.fail(ex);
	}

	@Override
	public void succeed(Object imageData) {
		// This expects a byte array from the loader; any other object throws ClassCastException
		// here.
		deliverDecoded((byte[]) imageData);
	}
}
