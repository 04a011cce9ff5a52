/*
 * Holds the record of one installed pack release: the pack id and address given to the
 * constructor, plus validity bounds, size, tag, state, selection mode, group, display texts,
 * picture, path, raw data and install times. Apart from the constructor and setPict, the fields
 * are filled directly by InstalledPackSerializer through package access. The pair of pack and
 * address is its identity: toLocator and getKey build a PackLocator from it, and equals compares
 * both. As a PackInfo, it answers getName with its title.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.UserId;

/**
 * Represents a pack with address that has been installed.
 */
public final class InstalledPack implements Keyed, PictHolder, PackInfo {

	public static final AbstractSerializer serializer35 = new InstalledPackSerializer(); 

	final PackId pack;
	SemanticVersion address;

	CalendarTime validFrom;
	CalendarTime validTo;
	long size;
	String tag;
	
	Level source;
	PackState state;
	SelectionMode mode;
	UserId group;
	
	String title;
	String label;
	Picture2 auth;
	
	int flags;
	
	String path;
	
	String location;

	byte[] data;
	
	BitArray extra;
	
	String version;
	long timestamp;

	CalendarTime installedFrom;
	CalendarTime installedTo;
	
	public InstalledPack(PackId pack, SemanticVersion address) {
		this.pack = pack;
		this.address = address;
	}
	
	public PackLocator toLocator() {
		return new PackLocator(pack, address);
	}
	
	@Override
	public String getName() {
		// The title is what PackInfo callers see as the name, so PackInfoData.copyOf of this
		// record stores the title as the name.
		return getTitle();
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

	/**
	 * Each bound matches if either side is null; only when both are set is CalendarTime.isSameAs
	 * consulted. Both bounds must match.
	 */
	public boolean matches(CalendarTime validFrom, CalendarTime validTo) {
		// Example: matches(null, t) accepts any lower bound and only compares t with this.validTo,
		// and a record whose validTo is null accepts any upper bound.
		boolean from = ((validFrom == null) || (this.validFrom == null) || validFrom.isSameAs(this.validFrom));
		boolean to = ((validTo == null) || (this.validTo == null) || validTo.isSameAs(this.validTo));
		return (from && to);
	}
	
	@Override
	public long getSize() {
		return size;
	}

	@Override
	public String getTag() {
		return tag;
	}
	
	public PackState getState() {
		return state;
	}
	
	public SelectionMode getMode() {
		return mode;
	}
	
	public UserId getGroup() {
		return group;
	}

	public String getTitle() {
		return title;
	}
	
	public String getLabel() {
		return label;
	}
	
	@Override
	public Picture2 getPict() {
		return auth;
	}

	@Override
	public void setPict(Picture2 pict) {
		this.auth = pict;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public CalendarTime getInstalledTo() {
		return installedTo;
	}
	
	@Override
	public int hashCode() {
		// Only the pack id is hashed, so installs of one pack with different addresses share a
		// hash; this agrees with equals, which requires equal packs.
		return (pack == null) ? 0 : pack.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof InstalledPack) {
			InstalledPack that = (InstalledPack)object;
			// Addresses are compared with equalsVersion rather than equals, so SemanticVersion's
			// own version comparison decides whether two installs match.
			return pack.equals(that.pack) && this.address.equalsVersion(that.address);
		} else {
            return false;
		}
	}

	public String format(Locale locale) {
		// The title is passed through Messages.translateIn for the given locale, and toString uses
		// the default locale.
		return Messages.translateIn(locale, title);
	}
		
	@Override
	public String toString() {
		return format(Locale.getDefault());
	}

	@Override
	public Key getKey() {
		// A new locator is built on each call from the current pack and address.
		return this.toLocator();
	}

}
