/*
 * Wraps a Picture2 timer and forwards retain and release to it, so the ticker's reference count is
 * the timer's. advance calls recycle on it. The timer is assigned by TickerSerializer, so every
 * call needs a ticker that has been read.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.lifecycle.RefCounted;

public final class Ticker implements RefCounted {

	public static final com.elvovex.lib.loader.AbstractSerializer SERIALIZER = new TickerSerializer();

	com.elvovex.lib.film.Picture2 timer;
	
	Ticker() {
	}

	@Override 
	public void retain() {
		timer.retain();
	}

	@Override
	public void release() {
		timer.release();
	}
	
	public void advance() {
		timer.recycle();
	}
	
}
