/*
 * Holds bookkeeping for one bundle and locale: two long fields for last modification and last
 * access, an owner key, and created and modified times, all keyed by a BundleKey. Equality,
 * hashing and getKey use that BundleKey alone, so records for the same bundle and locale are equal
 * whatever their other fields hold.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class TranslationRecord implements Keyed {
	
	public final static AbstractSerializer serializer = new TranslationRecordSerializer();
	
	BundleKey key;
	long lastModified;
	long lastAccessed;
	Key2 owner;
	
	CalendarTime created;
	CalendarTime modified;

	public TranslationRecord(BundleKey key) {
		this.key = key;
	}
	
	/**
	 * Starts both long fields at zero and the owner at null; created and modified each come from a
	 * separate CalendarTime.SERIALIZER.copy call on the given time.
	 */
	public static TranslationRecord create(Version2 bundle, Locale locale, CalendarTime created) {
		TranslationRecord record = new TranslationRecord(new BundleKey(bundle, locale));
		record.lastModified = 0;
		record.lastAccessed = 0;
		record.owner = null;
		record.created = (CalendarTime) CalendarTime.SERIALIZER.copy(created);
		record.modified = (CalendarTime) CalendarTime.SERIALIZER.copy(created);
		return record;
	}
	
	/**
	 * Assigns references, so afterwards both records share the same key, owner and CalendarTime
	 * objects; changing one record's created time in place shows in the other.
	 */
	public void copyFrom(TranslationRecord record) {
		this.key = record.key;
		this.lastModified = record.lastModified;
		this.lastAccessed = record.lastAccessed;
		this.owner = record.owner;
		this.created = record.created;
		this.modified = record.modified;
	}

	public BundleKey getBundleKey() {
		return key;
	}
	
	public Locale getLocale() {
		return key.getLocale();
	}

	public long getLastModified() {
		return lastModified;
	}

	public long getLastAccessed() {
		return lastAccessed;
	}

	public Key2 getOwner() {
		return owner;
	}

	@Override
	public int hashCode() {
		return key == null ? 0 : key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof TranslationRecord)) {
			TranslationRecord bundle = (TranslationRecord) obj;
			if (this.key == null) {
				return bundle.key == null;
			} else {
				return this.key.equals(bundle.key);
			}
		} else {
			return false;
		} 
	}

	@Override
	public String toString() {
		Locale locale = getLocale();
		return locale == null ? "null" : locale.getName();
	}
	
	@Override
	public Key getKey() {
		return getBundleKey();
	}
	
}
