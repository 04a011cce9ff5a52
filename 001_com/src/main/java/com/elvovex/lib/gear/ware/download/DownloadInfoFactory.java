package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.file.FileRef;
import com.elvovex.lib.core.time.base.Time;

/**
 * Public way to create a DownloadInfo, since the class that implements it is package-private.
 */
public final class DownloadInfoFactory {

	public static DownloadInfo create(String fileName, PackProp pack, FileRef file, Time minSpeed, Time maxSpeed, long size, String checksum) {
		return DownloadInfoImpl.create(fileName, pack, file, minSpeed, maxSpeed, size, checksum);
	}
	
}
