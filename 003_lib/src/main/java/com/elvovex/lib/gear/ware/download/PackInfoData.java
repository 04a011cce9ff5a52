/*
 * Mutable holder behind PackInfo: of fills all seven fields, copyOf captures any PackInfo through
 * its getters, and PackInfoSerializer fills a blank instance field by field. The getters return
 * the stored references unchanged.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Holds the info data for a package release.
 */
final class PackInfoData implements PackInfo {

	String name;
	PackId pack; 
	SemanticVersion address;
	CalendarTime validFrom;
	CalendarTime validTo;
	long size;
	String tag;
	
	/**
	 * Leaves size at 0 and the other fields null until assigned, so code using this constructor
	 * must set every field itself.
	 */
	PackInfoData() {
	}
	
	/**
	 * Copies the given info.
	 */
	static PackInfoData copyOf(PackInfo info) {
		// Only the getter values are captured, so copying an InstalledPack keeps its title as the
		// name and drops its state, mode and other install fields; the referenced objects are
		// shared, not duplicated.
		return of(info.getName(), info.getPack(), info.getAddress(), info.getValidFrom(), info.getValidTo(), info.getSize(), info.getTag());
	}

	static PackInfoData of(String name, PackId pack, SemanticVersion address, CalendarTime validFrom, CalendarTime validTo, long size, String tag) {
		PackInfoData packInfoData = new PackInfoData();
		packInfoData.name = name;
		packInfoData.pack = pack;
		packInfoData.address = address;
		packInfoData.validFrom = validFrom;
		packInfoData.validTo = validTo;
		packInfoData.size = size;
		packInfoData.tag = tag;
		return packInfoData;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public PackId getPack() {
		return pack;
	}

	@Override
	public SemanticVersion getAddress() {
		return address;
	}

	@Override
	public CalendarTime getValidFrom() {
		return validFrom;
	}
	
	@Override
	public CalendarTime getValidTo() {
		return validTo;
	}
	
	@Override
	public long getSize() {
		return size;
	}
	
	@Override
	public String getTag() {
		return tag;
	}

	
}
