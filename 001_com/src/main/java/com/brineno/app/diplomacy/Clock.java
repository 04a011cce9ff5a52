package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.refs.RefCounted;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.graphics.Picture;

/**
 * Every operation is null-guarded, so a clock with no timer is valid and all its calls do nothing.
 */
public final class Clock implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new ClockSerializer(); 

	Picture timer;

	Clock() {
	}
	
	public static Clock create() {
		return new Clock();
	}
	
	public Picture getTimer() {
		return this.timer;
	}

	public void setTimer(Picture timer) {
		this.timer = timer;
	}

	@Override
	public void acquire() {
		if (this.timer != null) {
			this.timer.acquire();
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
			this.timer.update();
		}
	}

}
