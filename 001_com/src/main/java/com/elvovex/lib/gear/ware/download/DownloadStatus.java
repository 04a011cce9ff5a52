/*
 * Lists the download states, each with a short code string. getAll returns the cached values
 * array, which the serializer indexes by ordinal, so the order of the constants is part of the
 * stored format.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;

public enum DownloadStatus {

	PENDING("P"),
	ENABLED("E"),
	ENABLED_ACTIVE("EA"),
	DISABLED("D");
	
	DownloadStatus(String code) {
		this.code = code;
	}
	
	private final String code;
	
	public static final AbstractSerializer serializer = new DownloadStatusSerializer();
	
	private static final DownloadStatus[] all = values();
	
	public static DownloadStatus[] getAll() {
		return DownloadStatus.all;
	}
}
