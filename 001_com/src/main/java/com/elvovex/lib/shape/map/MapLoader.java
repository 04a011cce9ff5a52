package com.elvovex.lib.shape.map;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.core.file.Executor;
import com.elvovex.lib.core.data.TaskRunner;

/**
 * A loader for vector map shapes from a JSON file.
 * 
 */
public final class MapLoader {

	
	public static void load(Callback listener) {
		// Loads from the default map file path taken from the boot settings.
		load(listener, BootSettings.files.get("xui/map.json"));
	}
	
	/**
	 * Parsing runs once the task runner delivers the source content to the path parser callback.
	 */
	public static void load(Callback listener, Executor source) {
		// create path parser listener which parses vector data from the source
		PathParser pathParser = new PathParser(listener, source);
		// loads the data and calls back
		TaskRunner.load(pathParser, source);
	}
	
	
}
