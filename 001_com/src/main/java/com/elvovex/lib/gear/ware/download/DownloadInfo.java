package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Speed values are CalendarTime objects, and size can be -1 when it was read from old data.
 */
public interface DownloadInfo {

	final public static AbstractSerializer serializer = new PackInfoSerializer();
	
	public String getFileName();

	public PackId getPack();
	
	public SemanticVersion getFile();
	
	public CalendarTime getMinSpeed();

	public CalendarTime getMaxSpeed();
	
	public long getSize();
	
	public String getChecksum();
	
}
