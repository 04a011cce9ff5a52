/*
 * Holds an identifiable entry keyed by a ByteValue, with a name, start and end values, a locked
 * flag and a level. Equality and hashing depend on the key alone, and the key can be set only
 * once. RecordSerializer persists every field.
 */
package com.brineno.app.save;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class Record
		implements Identifiable {

	/** Serializer for records. */
	public static final AbstractSerializer serializer = new RecordSerializer();

	ByteValue key;
	String name;
	int start;
	int end;
	boolean locked;
	int level;

	Record() {
	}

	public static Record create(String owner, int faction) {
		return create(owner, faction, null);
	}

	/**
	 * The key is set first and may be null. The name comes from owner and start from faction. End
	 * and level start at 0, and the record starts unlocked.
	 */
	public static Record create(String owner, int faction, ByteValue key) {
		Record record;
		record = new Record();
		record.setKey(key);
		record.setName(owner);
		record.setStart(faction);
		record.setEnd(0);
		record.setLocked(false);
		record.setLevel(0);

		return record;
	}

	@Override
	public ByteValue getKey() {
		return key;
	}

	/**
	 * Once a non-null key is stored, any further call throws. A null key leaves the record open to
	 * a later setKey.
	 */
	public void setKey(ByteValue key) {
		if (this.key != null) {
			throw new RuntimeBootException("ID already set.");
		}
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public boolean isValid() {
		return key.isZero();
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Only the key counts, so two records with the same key but different names or levels are
	 * equal.
	 */
	@Override
	public int hashCode() {
		return this.key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null) {
			if (obj instanceof Record) {
				return this.key.equals(((Record) obj).key);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Formats for the given locale.
	 * @param locale the locale
	 * @return the formatted string
	 */
	public String format(Locale locale) {
		// The stored name is passed through message translation for the locale rather than
		// returned as is.
		return Messages.translateInFormat(locale, this.name);
	}

	@Override
	public String toString() {
		// Uses the default locale, so the text can vary with that setting.
		return format(Locale.getDefault());
	}

	@Override
	public Object getKeyObject() {
		return getKey();
	}

}
