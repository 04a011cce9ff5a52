/*
 * Stores a set of AccountFlag values as a one-byte bitmask, one bit per flag ordinal, together
 * with a CalendarTime taken when the first flag is added. ofFlags builds a set by adding each flag
 * in turn. contains and describe test the bits, and AccountFlagSetSerializer persists both fields.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Holds Accounts flags & corresponding info.
 */
public final class AccountFlagSet {
	
	public static final AbstractSerializer SERIALIZER = new AccountFlagSetSerializer();
	
	public static final AccountFlagSet EMPTY = empty();
	
	byte bits;
	CalendarTime info;
	
	public AccountFlagSet(byte bits, CalendarTime info) {
		this.bits = bits;
		this.info = info;
	}
	
	public static AccountFlagSet empty() {
		return ofFlags();
	}
	
	public static AccountFlagSet ofFlags(AccountFlag... flags) {
		AccountFlagSet set = new AccountFlagSet((byte)0, null);
		for (int i = 0; i < flags.length; i++) {
			set.add(flags[i]);
		}
		return set;
	}
	
	public boolean hasFlags() {
		// Any set bit counts, so every flag, including GANG, is reported.
		return bits != 0;
	}
	
	public boolean contains(AccountFlag flag) {
		// The bit position is the ordinal, so DUPE is 1, RUDE 2, SPAM 4 and GANG 8; a set holding
		// RUDE and GANG has bits 10.
		return (bits & (1 << flag.ordinal())) != 0;
	}
	
	public void add(AccountFlag flag) {
		// A fresh CalendarTime is created only when the first flag is added to an empty set.
		if (bits == 0) {
			info = CalendarTime.create();
		}
		bits |= (1 << flag.ordinal());
	}

	/**
	 * Equality and hashing use only the bits, so two sets with the same flags but different times
	 * are equal and hash alike.
	 */
	@Override
	public int hashCode() {
		return bits;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else if (object instanceof AccountFlagSet) {
			AccountFlagSet bag = (AccountFlagSet)object;
			return bits == bag.bits;
		} else {
			return false;
		}
	}
	
	/**
	 * Walks the flags in declaration order and joins their localized labels with a comma and a
	 * space, so SPAM added before DUPE still reads as the DUPE label first. An empty set yields a
	 * dash instead of null.
	 */
	public String describe(Locale locale) {
		// describe flags...
		if (bits == 0) {
			return "-";
		} else {
			String tmp = null;
			for (int i = 0; i < AccountFlag.getAll().length; i++) {
				if (contains(AccountFlag.getAll()[i])) {
					String prefix = tmp == null? "" : tmp + ", ";
					tmp = prefix + AccountFlag.getAll()[i].localize(locale);
				}
			}
			return tmp;
		}
	}
	
	@Override
	public String toString() {
		return describe(Locale.getDefault());
	}
	
}
