package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

/**
 * Skips the runtime folder, installer metadata, executables, getdown jars and vmoptions files when
 * selecting installed files.
 */
final class InstallFileSelector implements FileSelector {

	/**
	 * Checks if the file should be included.
	 */
	public boolean accept(boolean isDir, String fileOrPath) {
		if (isDir && "jre".equals(fileOrPath)) {
			return false;
		}
		if (isDir && ".install4j".equals(fileOrPath)) {
			return false;
		}
		if (!isDir && fileOrPath.endsWith(".exe")) {
			return false;
		}
		if (!isDir && fileOrPath.startsWith("getdown") && fileOrPath.endsWith(".jar")) {
			return false;
		}
		if (!isDir && fileOrPath.endsWith(".vmoptions")) {
			return false;
		}

		
		// if we come here, we should include it when doing selections...
		return true;
	}	
}
