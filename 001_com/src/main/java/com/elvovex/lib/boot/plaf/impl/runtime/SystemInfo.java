/*
 * Lists every system property as one key=value line, in the iteration order of the property table,
 * and returns an empty string when there are none.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import java.util.Map;

public final class SystemInfo {

	public static String getSystemProperties() {
		String result = "";
		for (Map.Entry<Object, Object> entry: System.getProperties().entrySet()) {
			result = result + entry.getKey() + "=" + entry.getValue() + "\n";
		}
		return result;
	}

}
