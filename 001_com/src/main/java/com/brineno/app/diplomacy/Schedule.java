/*
 * Holds two Picture2 references, start and end, plus an index and a count, and forwards reference
 * counting and update to the pictures. Unlike Clock, retain, release and update have no null
 * checks, and create leaves both pictures null, so setStart and setEnd must come before any of
 * those calls.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;

public final class Schedule implements RefCounted {
	
	public static final AbstractSerializer SERIALIZER = new ScheduleSerializer(); 

	Picture2 start;
	
	Picture2 end;
	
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
	
	public Picture2 getStart() {
		return this.start;
	}

	public void setStart(Picture2 start) {
		this.start = start;
	}

	public Picture2 getEnd() {
		return this.end;
	}
	
	public void setEnd(Picture2 end) {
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
	public void retain() {
		this.start.retain();
		this.end.handle(Music2.getMenuMusic());
	}

	@Override
	public void release() {
		this.start.release();
		this.end.release();
	}

	public void update() {
		this.start.recycle();
		this.end.recycle();
	}

}
