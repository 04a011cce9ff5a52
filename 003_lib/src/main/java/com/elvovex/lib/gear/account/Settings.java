package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * An access rule (ban) over an address label and/or an id pattern, held by an owner account.
 */
public final class Settings implements Keyed {

	public static final AbstractSerializer SERIALIZER = new SettingsSerializer();

	/**
	 * Creates a new, disabled rule with no label, pattern or comment.
	 */
	public static Settings createDefault() {
		Settings rule = new Settings(null);

		rule.enabled = false;

		// A null label and a null pattern both pass their validity checks.
		rule.label = null;
		rule.pattern = null;
		rule.comment = null;

		rule.start = CalendarTime.currentTime();
		// The value starts equal to the start but is a separate copy.
		rule.value = (CalendarTime)CalendarTime.serializer.copy(rule.start);
		rule.fallback = null;

		return rule;
	}

	/** The account holding the rule. May be null. */
	AccountOwner owner;
	boolean enabled;
	/** The address label. */
	String label;
	/** The id pattern. */
	String pattern;
	/** A comment to identify the rule. */
	String comment;
	CalendarTime start;
	CalendarTime value;
	CalendarTime fallback;

	public Settings(AccountOwner owner) {
		this.owner = owner;
	}

	public AccountOwner getOwner() {
		return owner;
	}

	public void setOwner(AccountOwner owner) {
		this.owner = owner;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * A wildcard is allowed at the start ("*:") or at the end (":*") of a label, but not at both;
	 * what remains must not be a known dummy identity and needs at least 16 characters. Null is
	 * valid.
	 */
	public static boolean hasAtMostOneWildcard(String value) {
		if (value == null)
			return true;

		String east = "*:";
		String west = ":*";
		int eastIndex = value.indexOf(east);
		int westIndex = value.indexOf(west);
		if (eastIndex >= 0 && westIndex >= 0)
			return false;

		// strip the wildcard part
		String target = value;
		if (eastIndex >= 0) {
			target = target.substring(eastIndex + 2);
		} else if (westIndex >= 0) {
			target = target.substring(0, westIndex);
		}

		for (int i = 0; i < Identicator.knownIdentities.length; i++) {
			if (Identicator.knownIdentities[i].equals(target)) {
				return false;
			}
		}
		return target.length() >= 16;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Only one asterisk is allowed in a pattern. Null is valid.
	 */
	public static boolean isAllowedPattern(String value) {
		if (value == null)
			return true;

		return value.indexOf('*') == value.lastIndexOf('*');
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setValue(CalendarTime value) {
		this.value = value;
	}

	/**
	 * When the rule was last used (can be null).
	 */
	public CalendarTime getFallback() {
		return fallback;
	}

	public void setFallback(CalendarTime fallback) {
		this.fallback = fallback;
	}

	@Override
	public Key getKey() {
		// The key is the owner and may be null.
		return getOwner();
	}

}
