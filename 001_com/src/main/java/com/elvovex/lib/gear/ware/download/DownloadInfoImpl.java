package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.file.FileRef;
import com.elvovex.lib.core.time.base.Time;

/**
 * A plain value holder whose fields are set only through create() or the serializer within this
 * package.
 */
final class DownloadInfoImpl implements DownloadInfo {
	
	String fileName;
	PackProp pack;
	FileRef file;
	Time minSpeed;
	Time maxSpeed;
	long size;
	String checksum;
	
	static DownloadInfoImpl copyOf(DownloadInfo value) {
		return create(value.getFileName(), value.getPack(), value.getFile(), value.getMinSpeed(), value.getMaxSpeed(), value.getSize(), value.getChecksum());
	}
	
	static DownloadInfoImpl create(String fileName, PackProp pack, FileRef file, Time minSpeed, Time maxSpeed, long size, String checksum) {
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
	public PackProp getPack() {
		return pack;
	}
	
	@Override
	public FileRef getFile() {
		return file;
	}
	
	@Override
	public Time getMinSpeed() {
		return minSpeed;
	}

	@Override
	public Time getMaxSpeed() {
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
