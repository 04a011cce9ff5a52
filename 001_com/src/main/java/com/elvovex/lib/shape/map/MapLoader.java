package com.elvovex.lib.shape.map;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.loader.Loader;

/**
 * A loader for vector map shapes from a JSON file.
 * 
 */
public final class MapLoader {

	
	public static void load(Callback listener) {
		// Loads from the default map file path taken from the boot settings.
		load(listener, BootController.listenerFacade.resolve("xui/map.json", true));
	}
	
	/**
	 * Parsing runs once the task runner delivers the source content to the path parser callback.
	 */
	public static void load(Callback listener, Handle source) {
		// create path parser listener which parses vector data from the source
		PathParser pathParser = new PathParser(listener, source);
		// loads the data and calls back
		Loader.loadText(pathParser, source);
	}
	
	
}
