package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.schedule.DelayFunction;

/**
 * Holds a pending file task together with its first and last timestamps.
 */
class FileEntry {
	
	DelayFunction file;
	long firstTime;
	long lastTime;

}
