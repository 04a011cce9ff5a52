/*
 * Stores one translation for a bundle, locale and text: a value with its user, an override value,
 * a pending value with its user, an override locale, a source text, a lock time, an owner, and
 * created and modified times. The setters for the pending value, pending user and lock refuse
 * non-null input when the key's locale is null, while clearing with null is always allowed.
 * Equality, hashing and getKey rest on the TranslationKey alone.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Contains the source value and translation override value (if any).
 * 
 */
public final class TranslationValue implements Keyed {
	
	public final static AbstractSerializer serializer = new TranslationValueSerializer();
	
	TranslationKey key;
	
	String value;
	UserId userValue;

    String overrideValue;

    String pendVal;
    UserId pendValUser;

	Locale overrideLocale;
    String sourceText;
	CalendarTime lock;

	Key2 owner;
	CalendarTime created;
	CalendarTime modified;

	public TranslationValue(TranslationKey key) {
		this.key = key;
	}
	
	/**
	 * Sets every optional field to null; created and modified each come from a separate
	 * CalendarTime.SERIALIZER.copy call on the argument.
	 */
	public static TranslationValue create(Version2 bundle, Locale locale, String text, CalendarTime created) {
		TranslationValue value = new TranslationValue(new TranslationKey(bundle, locale, text));
		value.value = null;
		value.userValue = null;
        value.overrideValue = null;
        value.pendVal = null;
        value.pendValUser = null;
		value.overrideLocale = null;
		value.sourceText = null;
		value.lock = null;
		value.owner = null;
		value.created = (CalendarTime) CalendarTime.SERIALIZER.copy(created);
		value.modified = (CalendarTime) CalendarTime.SERIALIZER.copy(created);
		return value;
	}
	
	/**
	 * Copies references field by field, including the key, so the two values then share the same
	 * mutable objects, such as the lock whose time TranslationEntry.lock changes in place.
	 */
	public void copyFrom(TranslationValue value) {
		this.key = value.key;
		this.value = value.value;
		this.userValue = value.userValue;
		this.overrideValue = value.overrideValue;
		this.pendVal = value.pendVal;
		this.pendValUser = value.pendValUser;
		this.overrideLocale = value.overrideLocale;
		this.sourceText = value.sourceText;
		this.lock = value.lock;
		this.owner = value.owner;
		this.created = value.created;
		this.modified = value.modified;
	}

	public TranslationKey getTranslationKey() {
		return key;
	}
	
	public Version2 getBundle() {
		return key.getBundle();
	}

	public Locale getLocale() {
		return key.getLocale();
	}

	public String getText() {
		return key.getText();
	}

	public String getValue() {
		return value;
	}

	public UserId getUserValue() {
		return userValue;
	}

	public String getOverrideValue() {
		return overrideValue;
	}

	public void setOverrideValue(String overrideValue) {
		this.overrideValue = overrideValue;
	}
	
	/**
	 * An empty string counts as no value here, whereas hasPendVal treats an empty pending value as
	 * present.
	 */
	public boolean hasValue() {
		return (value != null) && (value.length() > 0);
	}
	
	public boolean hasPendVal() {
		return pendVal != null;
	}

	public String getPendVal() {
		return pendVal;
	}

	/**
	 * With a null locale, setPendVal("x") throws RuntimeBootException, while setPendVal(null)
	 * succeeds and clears the field.
	 */
	public void setPendVal(String pendVal) {
		if ((getLocale() == null) && (pendVal != null)) {
			throw new RuntimeBootException("Default locale ('null') cannot have a PendVal.");
		}
		this.pendVal = pendVal;
	}

	public UserId getPendValUser() {
		return pendValUser;
	}

	public void setPendValUser(UserId pendValUser) {
		if ((getLocale() == null) && (pendValUser != null)) {
			throw new RuntimeBootException("Default locale ('null') cannot have a PendValUser.");
		}
		this.pendValUser = pendValUser;
	}

	public Locale getOverrideLocale() {
		return overrideLocale;
	}

    public String getSourceText() {
        return sourceText;
    }

	/**
	 * With the lock at 100000, isLocked is true while now is up to 130000 and false from 130001
	 * on.
	 */
	public boolean isLocked() {
		CalendarTime lock = getLock();
		if (lock != null) {
			return lock.getTime() >= CalendarTime.now() - 1000 * 30; // a lock holds for 30 seconds past its time
		} else {
			return false;
		}
	}

	public CalendarTime getLock() {
		return lock;
	}

	public void setLock(CalendarTime lock) {
		if ((getLocale() == null) && (lock != null)) {
			throw new RuntimeBootException("Default locale ('null') cannot be locked.");
		}
		this.lock = lock;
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
		if ((obj != null) && (obj instanceof TranslationValue)) {
			TranslationValue value = (TranslationValue) obj;
			if (this.key == null) {
				return value.key == null;
			} else {
				return this.key.equals(value.key);
			}
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return getText();
	}
	
	@Override
	public Key getKey() {
		return getTranslationKey();
	}
	
}
