/*
 * Pairs a fixed primary TranslationRecord with a secondary one that is set later through
 * setSecondary. Equality, hashing, getLabel and the text form all go through the secondary
 * record's bundle key or locale. The two secondary offset getters return 0 when no secondary is
 * set. create leaves secondary null, so setSecondary must come before any call that resolves it.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.locale.Locale;

public final class Locator {
	
	private final TranslationRecord primary;
	private TranslationRecord secondary;

	private Locator(TranslationRecord primary) {
		this.primary = primary;
	}
	
	public static Locator create(TranslationRecord primary) {
		Locator value = new Locator(primary);
		value.secondary = null;
		return value;
	}
	
	private BundleKey resolve() {
		return secondary.getBundleKey();
	}
	
	public void setSecondary(TranslationRecord secondary) {
		this.secondary = secondary;
	}
	
	public Locale getLabel() {
		return secondary.getLocale();
	}
	
	/**
	 * Returns the secondary's last-modified time here, and getSecondOffset returns its
	 * last-accessed time; each gives 0 without a secondary.
	 */
	public long getFirstOffset() {
		if (secondary != null) {
			return secondary.getLastModified();
		} else {
			return 0;
		}
	}
	
	public long getSecondOffset() {
		if (secondary != null) {
			return secondary.getLastAccessed();
		} else {
			return 0;
		}
	}
	
	/**
	 * Has no null check, unlike the secondary getters, so primary must be non-null.
	 */
	public long getPrimaryOffset() {
		return primary.getLastAccessed();
	}

	@Override
	public int hashCode() {
		// Hash and equality use only the secondary's BundleKey, so two locators with different
		// primaries but equal secondary keys are equal.
		return resolve() == null ? 0 : resolve().hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object != null && object instanceof Locator) {
			Locator all = (Locator) object;
			if (this.resolve() == null) {
				return all.resolve() == null;
			} else {
				return this.resolve().equals(all.resolve());
			}
		} else {
			return false;
		}
	}
	
	public String describe(Locale locale) {
		return resolve().getLocale().getName(locale);
	}
	
	@Override
	public String toString() {
		return describe(null);
	}

}
