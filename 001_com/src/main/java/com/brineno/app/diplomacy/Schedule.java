package com.brineno.app.diplomacy;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.refs.RefCounted;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.graphics.Picture;

/**
 * acquire, release and update call both pictures directly, so start and end must be non-null
 * before they run.
 */
public final class Schedule implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new ScheduleSerializer(); 

	Picture start;
	
	Picture end;
	
	int index;
	
	int count;
	
	Schedule() {
	}

	public static Schedule create() {
		Schedule schedule = new Schedule();
		schedule.start = null;
		schedule.end = null;
		schedule.index = 0;
		schedule.count = 0;
		return schedule;
	}
	
	public Picture getStart() {
		return this.start;
	}

	public void setStart(Picture start) {
		this.start = start;
	}

	public Picture getEnd() {
		return this.end;
	}
	
	public void setEnd(Picture end) {
		this.end = end;
	}

	public int getIndex() {
		return this.index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}

	public int getCount() {
		return this.count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public void acquire() {
		this.start.acquire();
		// The end picture is acquired together with the menu music, while the start picture is
		// acquired on its own.
		this.end.acquireWith(Music2.getMenuMusic());
	}

	@Override
	public void release() {
		this.start.release();
		this.end.release();
	}

	public void update() {
		this.start.update();
		this.end.update();
	}

}
