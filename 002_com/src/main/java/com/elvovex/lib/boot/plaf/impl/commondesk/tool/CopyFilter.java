package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

final class CopyFilter implements FileFilter {

	@Override
	public boolean accept(boolean directory, String name) {
		// Leaves out the bundled runtime, installer metadata, executables, getdown jars and
		// vmoptions files from the exec copy.
		if ((directory) && ("jre".equals(name))) {
			// skip jre folder
			return false;
		}
		if ((directory) && (".install4j".equals(name))) {
			// skip install4j info
			return false;
		}
		if ((!directory) && (name.endsWith(".exe"))) {
			// skip executables
			return false;
		}
		if ((!directory) && (name.startsWith("getdown")) && (name.endsWith(".jar"))) {
			// skip getdown jars
		    return false;
		}
		if (!directory && (name.endsWith(".vmoptions"))) {
			// skip vmoptions files
			return false;
		}		
		return true;
	}

}
