package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.core.locale.geo.contact.Contact;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;

/**
 * Settings of an account.
 */
public final class AccountSettings implements Keyed {

	public static final AbstractCodec SERIALIZER = new AccountSettingsSerializer();

	GearConfig username;
	Contact contact;
	BitVector flags;
	Attributes2 data;

	/** Default ctor for Serializer. */
	public AccountSettings(GearConfig username) {
		this.username = username;
	}

	public GearConfig getUsername() {
		return username;
	}

	/**
	 * Copies references only, so both objects then share the same contact, flags vector and data.
	 */
	public void copyFrom(AccountSettings source) {
		// copy all
		this.username = source.username;
		this.contact = source.contact;
		this.flags = source.flags;
		this.data = source.data;
	}
	
	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		// Null is rejected here, although the serializer may still place a null contact when
		// reading.
		if (contact == null) {
			throw new BootException2("Contact cannot be null.");
		}
		
		this.contact = contact;
	}

	/**
	 * Flag to de/activate the account.
	 * 
	 * @return True or false
	 */
	public boolean isActive() {
		// Bit 1 is stored as set-when-active.
		return flags.isSet(1);
	}

	public void setActive(boolean active) {
		flags.setBit(1, active);
	}

	/**
	 * Flag whether the account info (profile) is public.
	 * 
	 * @return True or false
	 */
	public boolean isPublic() {
		// Bit 4 is stored inverted: a cleared bit means public, so an all-zero vector reads as
		// public.
		return !flags.isSet(4);
	}

	public void setPublic(boolean b) {
		flags.setBit(4, !b);
	}

	/**
	 * Flag whether the account is trusted.
	 * 
	 * @return True or false
	 */
	public boolean isTrusted() {
		return flags.isSet(10);
	}

	public void setTrusted(boolean trusted) {
		flags.setBit(10, trusted);
	}

	/**
	 * Flag whether the account is unlocked.
	 * 
	 * @return True or false
	 */
	public boolean isUnlocked() {
		// Bit 11 is inverted: cleared means unlocked.
		return !flags.isSet(11);
	}

	public void setUnlocked(boolean b) {
		flags.setBit(11, !b);
	}

	/**
	 * Flag whether the account is open.
	 * 
	 * @return True or false
	 */
	public boolean isOpen() {
		// Bit 12 is inverted: cleared means open.
		return !flags.isSet(12);
	}

	public void setOpen(boolean b) {
		flags.setBit(12, !b);
	}

	
	/**
	 * Flag whether the account is adult.
	 * 
	 * @return True or false
	 */
	public boolean isAdult() {
		// Bits 10 and 21 are set-when-true, like bit 1.
		return flags.isSet(21);
	}

	public void setAdult(boolean adult) {
		flags.setBit(21, adult);
	}

	
	@Override
	public Key getKey() {
		return getUsername();
	}
	
}
