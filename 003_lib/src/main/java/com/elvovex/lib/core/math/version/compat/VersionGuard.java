/*
 * Wraps EngineVersions.isCompatible with a user-facing alert and runs tasks only when the scenario
 * version from GameSettings passes.
 */
package com.elvovex.lib.core.math.version.compat;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.core.math.version.EngineVersion;
import com.elvovex.lib.core.math.version.EngineVersions;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.competition.format.GameSettings;

public final class VersionGuard {
	
	public static boolean isCompatible(EngineVersion version) {
		if (EngineVersions.isCompatible(version)) {
			return true;
		} else {
			// Every failed check shows this alert before returning false.
			Alerts.showMessage(Messages.translate("IncompatibleVersionETC[i18n]: You are running an outdated version. Please upgrade the application to prevent any potential side effects or crashes."));
			return false;
		}
	}
	
	public static boolean isAppCompatible(GameSettings settings) {
		// Null settings pass null on, which is accepted only when no current version set is
		// installed.
		return isCompatible((settings != null) ? settings.getScenario() : null);
	}
	
	public static void ifCompatible(GameSettings settings, CompatibleTask task) {
		// An incompatible version skips the task after the alert.
		if (isAppCompatible(settings)) task.run();
	}

}
