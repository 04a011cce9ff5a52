package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;

public final class PngOptimizer {

	/** Optimizes the given PNG file and overwrites it. This function uses the external 'pngout.exe'. */
	public static boolean optimizePng(StoredResource png, boolean aggressive) {
		try {
			// see if we have pngout...
			StoredResource pngout = BootController.listenerFacade.getResource("exe/pngout.exe");
			
			// Without the tool, the PNG is left unchanged and false is returned.
			if (pngout.exists()) {
				StoredResource optimized = BootController.listenerFacade.createTemp("png");
				
				// execute optimization...
				Log.info("Optimizing PNG /w 'pngout'...");
				// The paths are not quoted, so paths that contain spaces split the command.
				ProcessResult result = RuntimeExec.runCommandForResult(pngout.getPath()
					+ " /s0"
					+ " /f5"
					+ (aggressive ? " /c4" : "")
					+ " " + png.getPath()
					+ " " + optimized.getPath()
					);
				Log.debug("Optimization/OUT: " + result.getOutput());
				Log.debug("Optimization/ERR: " + result.getError());
				Log.info("Optimization of PNG Completed!");
				
				// replace the original with the optimized file (if the tool wrote none, the
				// original stays and false is returned)
				if (!optimized.exists()) {
					return false;
				}
				png.delete();
				// The original is deleted before the copy. If the copy fails, the PNG is lost (the
				// optimized file stays in the temp folder) and false is returned.
				optimized.copyTo(png);
				optimized.delete();
				
				return true;
			} else {
				Log.info("No 'pngout' available to optimize.");
				return false;
			}		
			
		} catch (Exception e) {
			Log.warn(e, "Error using 'pngout'.");
			return false;
		}
	}
	
}
