/*
 * A public entry point for building download info values without exposing the package-private
 * implementation class.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class DownloadInfoFactory {

	public static DownloadInfo create(String fileName, PackId pack, SemanticVersion file, CalendarTime minSpeed, CalendarTime maxSpeed, long size, String checksum) {
		// Each argument is stored as given, with no checks.
		return DownloadInfoImpl.create(fileName, pack, file, minSpeed, maxSpeed, size, checksum);
	}
	
}
