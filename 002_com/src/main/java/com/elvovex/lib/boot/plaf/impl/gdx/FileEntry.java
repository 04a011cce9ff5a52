/*
 * Plain field holder: a Worker with firstTime and lastTime, and no logic.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.render.task.Worker;

class FileEntry {
	
	Worker file;
	long firstTime;
	long lastTime;

}
