// Stand-in for install4j's runtime class com.install4j.runtime.launcher.UnixLauncher. The install4j
// runtime ships with the installer program and no registry serves it, so this plain version keeps
// only what the generated launchers call: start(...) runs the named main class in this VM with the
// arguments unchanged. The launcher mode, id and properties (log files, splash, VM options) are
// install4j settings that this stand-in does not act on.
package com.install4j.runtime.launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class UnixLauncher {

	private UnixLauncher() {
	}

	/**
	 * Starts the main class by name with the given arguments.
	 *
	 * @param mainClassName fully qualified name of the class whose main method is run
	 * @param mode launch mode of the install4j runtime (not used here)
	 * @param id launcher id of the install4j runtime (not used here)
	 * @param properties launcher settings of the install4j runtime (not used here)
	 * @param args passed to main unchanged
	 */
	public static void start(String mainClassName, String mode, String id, Properties properties, String[] args) {
		Method main;
		try {
			main = Class.forName(mainClassName).getMethod("main", String[].class);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot find main(String[]) of " + mainClassName, e);
		}
		try {
			main.invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			// the started program's own failure is passed on as it is
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new IllegalStateException(mainClassName + ".main failed", cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Cannot call main(String[]) of " + mainClassName, e);
		}
	}
}
