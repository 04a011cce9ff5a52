/*
 * Callback that VersionGuard.ifCompatible runs only when the version check passes.
 */
package com.elvovex.lib.core.math.version.compat;

public interface CompatibleTask {

	void run();

}
