/*
 * Holds an optional Picture2 timer and forwards retain, release and tick to it, doing nothing
 * while the timer is null.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;

public final class Clock implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new ClockSerializer(); 

	Picture2 timer;

	Clock() {
	}
	
	public static Clock create() {
		return new Clock();
	}
	
	public Picture2 getTimer() {
		return this.timer;
	}

	public void setTimer(Picture2 timer) {
		this.timer = timer;
	}

	@Override
	public void retain() {
		if (this.timer != null) {
			this.timer.retain();
		}
	}

	@Override
	public void release() {
		if (this.timer != null) {
			this.timer.release();
		}
	}

	public void tick() {
		if (this.timer != null) {
			// tick recycles the timer in place, so the same Picture2 stays attached afterwards.
			this.timer.recycle();
		}
	}

}
