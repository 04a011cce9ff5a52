/*
 * A plain holder of download metadata that implements the read-only interface through field
 * getters.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;

final class DownloadInfoImpl implements DownloadInfo {
	
	/**
	 * Fields are package-visible so the package's serializer can fill them directly while reading.
	 */
	String fileName;
	PackId pack;
	SemanticVersion file;
	CalendarTime minSpeed;
	CalendarTime maxSpeed;
	long size;
	String checksum;
	
	/**
	 * A shallow copy: the fields of the new instance point to the same objects the source's
	 * getters return.
	 */
	static DownloadInfoImpl copyOf(DownloadInfo value) {
		return create(value.getFileName(), value.getPack(), value.getFile(), value.getMinSpeed(), value.getMaxSpeed(), value.getSize(), value.getChecksum());
	}
	
	/**
	 * Every argument is stored unchanged, null included, so a size of -1 passes through as it is.
	 */
	static DownloadInfoImpl create(String fileName, PackId pack, SemanticVersion file, CalendarTime minSpeed, CalendarTime maxSpeed, long size, String checksum) {
		DownloadInfoImpl info = new DownloadInfoImpl();
		info.fileName = fileName;
		info.pack = pack;
		info.file = file;
		info.minSpeed = minSpeed;
		info.maxSpeed = maxSpeed;
		info.size = size;
		info.checksum = checksum;
		return info;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public PackId getPack() {
		return pack;
	}
	
	@Override
	public SemanticVersion getFile() {
		return file;
	}
	
	@Override
	public CalendarTime getMinSpeed() {
		return minSpeed;
	}

	@Override
	public CalendarTime getMaxSpeed() {
		return maxSpeed;
	}

	@Override
	public long getSize() {
		return size;
	}

	@Override
	public String getChecksum() {
		return checksum;
	}

}
