/*
 * Pairs a base TranslationValue with an optional override TranslationValue under one
 * TranslationKey built from the base's bundle and text and a caller-chosen locale. Read methods
 * delegate to the override and return null or false while it is absent; the base value comes from
 * the base. The setters for value, pending value, pending user and lock create the override on
 * first use, stamped with the current time. Equality and hashing depend only on the key.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.StringUtil2;

/**
 * Used to easily maintain Bundle/Locale/Text combinations supporting both base and override values.
 * 
 */
public final class TranslationEntry {
	
	private final TranslationKey key;
	private TranslationValue base;
	/**
	 * Null until setOverride or a mutator supplies one; each getter that reads it checks for null
	 * first.
	 */
	private TranslationValue override;
	
	private TranslationEntry(TranslationKey key) {
		this.key = key;
	}
	
	/**
	 * The locale comes from the argument, not from base, so the key's locale can differ from
	 * base.getLocale(); base must not be null because its bundle and text are read at once.
	 */
	public static TranslationEntry create(TranslationValue base, Locale locale) {
		// get the entry
		TranslationEntry entry = new TranslationEntry(new TranslationKey(base.getBundle(), locale, base.getText()));
		entry.base = base;
		entry.override = null;
		return entry;
	}

	public TranslationKey getKey() {
		return key;
	}

	public void setOverride(TranslationValue override) {
		this.override = override;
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
		if (override != null) {
			return override.getValue();
		} else {
			return null;
		}
	}
	
	public UserId getUserValue() {
		if (override != null) {
			return override.getUserValue();
		} else {
			return null;
		}
	}
	
	public String getOverrideValue() {
		if (override != null) {
			return override.getOverrideValue();
		} else {
			return null;
		}
	}

	/**
	 * This writes the override's overrideValue, while getValue reads the override's value field,
	 * so a value set here is returned by getOverrideValue.
	 */
	public void setValue(String value) {
		if (override == null) {
			override = TranslationValue.create(getBundle(), getLocale(), getText(), CalendarTime.currentTime());
		}
		override.setOverrideValue(value);
	}

	public String getBaseValue() {
		return base.getValue();
	}
	
	/**
	 * Returns StringUtil2.countWords of the base value rather than its character length.
	 */
	public int getBaseValueLength() {
		return StringUtil2.countWords(getBaseValue());
	}
	
	public boolean hasValue() {
		if (override != null) {
			return override.hasValue();
		} else {
			return false;
		}
	}

	public boolean hasPendVal() {
		if (override != null) {
			return override.hasPendVal();
		} else {
			return false;
		}
	}

	public String getPendVal() {
		if (override != null) {
			return override.getPendVal();
		} else {
			return null;
		}
	}

	public void setPendVal(String pendVal) {
		if (override == null) {
			override = TranslationValue.create(getBundle(), getLocale(), getText(), CalendarTime.currentTime());
		}
		override.setPendVal(pendVal);			
	}

	public UserId getPendValUser() {
		if (override != null) {
			return override.getPendValUser();
		} else {
			return null;
		}
	}

	public void setPendValUser(UserId pendValUser) {
		if (override == null) {
			override = TranslationValue.create(getBundle(), getLocale(), getText(), CalendarTime.currentTime());
		}
		override.setPendValUser(pendValUser);
	}

	public Locale getLockedLocale() {
		if (override != null) {
			return override.getOverrideLocale();
		} else {
			return null;
		}
	}

	public String getSourceText() {
		if (override != null) {
			return override.getSourceText();
		} else {
			return null;
		}
	}

	public boolean isLocked() {
		if (override != null) {
			return override.isLocked();
		} else {
			return false;
		}
	}
	
	/**
	 * Adds duration to the lock time, starting from the current time when no lock exists yet;
	 * repeated calls accumulate, so lock(5000) twice on a fresh entry at time T leaves the lock at
	 * T + 10000. An expired lock is extended from its old time, not from now, and setLock throws
	 * when the locale is null.
	 */
	public void lock(long duration) {
		// set entry
		if (override == null) {
			override = TranslationValue.create(getBundle(), getLocale(), getText(), CalendarTime.currentTime());
		}
		if (override.getLock() == null) {
			override.setLock(CalendarTime.currentTime());
		}
		override.getLock().setTime(override.getLock().getTime() + duration);
	}

	/**
	 * Returns the greater owner by isGreaterThan; when only one side has an owner that one is
	 * returned, and when the base owner is not greater than the override's, the override's is
	 * chosen. base must be set.
	 */
	public Key2 getOwner() {
		if (base.getOwner() == null) {
			if (override != null) {
				return override.getOwner();
			} else {
				return null;
			}
		} else if ((override != null) && (override.getOwner() != null)) {
			if (base.getOwner().isGreaterThan(override.getOwner())) {
				return base.getOwner();			
			} else {
				return override.getOwner();
			}
		} else {
			return base.getOwner();
		}
	}
	
	@Override
	public int hashCode() {
		return getKey() == null ? 0 : getKey().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TranslationEntry)) {
			return false;
		} else {
			TranslationEntry bundle = (TranslationEntry) obj;
			if (this.getKey() == null) {
				return bundle.getKey() == null;
			} else {
				return this.getKey().equals(bundle.getKey());
			}
		}
	}
	
	public String describe(Locale locale) {
		return getKey().getText();
	}

	@Override
	public String toString() {
		return describe(null);
	}
	
}
