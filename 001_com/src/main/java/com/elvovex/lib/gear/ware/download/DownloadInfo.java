package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.math.file.FileRef;
import com.elvovex.lib.core.time.base.Time;

/**
 * Speed values are Time objects, and size can be -1 when it was read from old data.
 */
public interface DownloadInfo {

	final public static AbstractCodec serializer = new DownloadInfoSerializer();
	
	public String getFileName();

	public PackProp getPack();
	
	public FileRef getFile();
	
	public Time getMinSpeed();

	public Time getMaxSpeed();
	
	public long getSize();
	
	public String getChecksum();
	
}
