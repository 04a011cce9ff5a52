package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Email address represent an available email "contact".
 */
public final class EmailAddress {
	
	/** The serializer for efficient binary writing/reading of this object. */
	public static final AbstractSerializer SERIALIZER = new EmailAddressSerializer();

	// email address
	String address;

	/**
	 * Package-private no-arg constructor, used by the serializer.
	 */
	EmailAddress() {
		// no-arg constructor for serialization only
	}
	
	/**
	 * Create a new email address instance with the given address.
	 * @param address the email address
	 * @return the new instance
	 * @throws FullException if the email address is not in the correct format
	 */
	public static EmailAddress create(String address) throws FullException {
		EmailAddress email = new EmailAddress();
		// Goes through setAddress so that the @-check and trimming also apply to newly created
		// addresses.
		email.setAddress(address);
		return email;
	}

	/**
	 * Return the email address.
	 * @return the email address as a string
	 */
	public String getAddress() {
		return address;
	}
	
	/**
	 * Sets the email address.
	 * @param address the email address string
	 * @throws FullException if the email address is not in the correct format
	 */
	public void setAddress(String address) throws FullException {
		if (address == null) {
			// just set to null
			this.address = null;
		} else {
			// simple address check (still not 100% fool-proof, but good)
			if (!address.contains("@")) {
				throw new FullException("EmailDoesNotContainAtMarkETC[i18n]: Email address does not contain an @-mark.");
			}
			// Trimming happens after the check, so " a@b " is stored as "a@b".
			this.address = address.trim();
		}
	}
	
	/**
	 * Make sure our dictionary searches (via map) are always right.
	 * @return the hash code of the email address string
	 */
	@Override
	public int hashCode() {
		// This throws NullPointerException when the address is null, which setAddress(null)
		// permits.
		return address.hashCode();    
	}

	/**
	 * Compare a given email to this email to check whether they're
	 * both the same.  If the object passed is an email address, then
	 * we will compare the actual email address string and consider
	 * them equal.  If it's the same object or a different object 
	 * with the same address string, we will both return true.
	 * @param object to compare against
	 * @return true if they're the same, false otherwise
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else {
			if (object instanceof EmailAddress) {
				EmailAddress other = (EmailAddress)object;
				// Comparison is exact and case-sensitive, and a null address on this side throws;
				// a null address on the other side makes the result false.
				return address.equals(other.address);
			} else {
				// other kind of object
				return false;
			}
		}
	}

	@Override
	public String toString() {
		return address;
	}
	
}
