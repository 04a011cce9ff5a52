package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Represents release information for a package.
 */
public interface PackInfo {
	
	/**
	 * Shared serializer for any implementation; reading always yields PackInfoData.
	 */
	public static final AbstractSerializer serializer = new PackInfoSerializer(); 

	/**
	 * Creates an info with the given values; the class that holds them is package-private.
	 */
	public static PackInfo of(String name, PackId pack, SemanticVersion address, CalendarTime validFrom, CalendarTime validTo, long size, String tag) {
		return PackInfoData.of(name, pack, address, validFrom, validTo, size, tag);
	}

	/**
	 * Returns the name. 
	 */
	public String getName();
	
	/**
	 * Returns the id.
	 */
	public PackId getPack();

	/**
	 * Returns the release address.
	 */
	public SemanticVersion getAddress();
	
	/**
	 * Returns the valid from date.
	 */
	public CalendarTime getValidFrom();
	
	/**
	 * Returns the valid to date.
	 */
	public CalendarTime getValidTo();
	
	/**
	 * Returns the data size or -1 if not known.
	 */
	public long getSize();

	/**
	 * Returns the tag. 
	 */
	public String getTag();

}
