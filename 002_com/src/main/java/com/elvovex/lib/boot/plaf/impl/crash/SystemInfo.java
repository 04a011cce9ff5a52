/*
 * Returns every JVM system property as one key=value line, in the Properties table's iteration
 * order; an empty table gives an empty string.
 */
package com.elvovex.lib.boot.plaf.impl.crash;

import java.util.Map;
import java.util.Properties;

public final class SystemInfo {
	
	/**
	 * Returns the system information as string. 
	 */
	public static String dump() {
		String result = "";
		Properties properties = System.getProperties();
		for (Map.Entry<?, ?> entry : properties.entrySet()) {
			result += entry.getKey() + "=" + entry.getValue() + "\n";
		}
		return result;
	}

}
