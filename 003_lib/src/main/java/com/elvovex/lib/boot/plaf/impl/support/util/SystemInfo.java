/*
 * Returns all JVM system properties as key=value lines, each ending in a newline, or an empty
 * string when there are none.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import java.util.Map;

public final class SystemInfo {

	public static String getSystemProperties() {
		String re = "";
		for (Map.Entry<Object,Object> property : System.getProperties().entrySet()) {
			re += property.getKey() + "=" + property.getValue() + "\n";
		}
		return re;
	}

}
