package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale2.CountryCallingCodes;
import com.elvovex.lib.text.AllowedCharsFilter;

/**
 * This class represents a single phone number.
 */
public final class PhoneNumber {
	
	/** The serializer for efficient binary writing/reading of this object. */
	public static final AbstractSerializer SERIALIZER = new PhoneNumberSerializer();

	// phone number
	String number;
	/**
	 * Only the main flag is consulted by ContactDetail.getPreferredPhone; mobile is stored and
	 * serialized but has no getter.
	 */
	boolean main;
	boolean mobile;

	/**
	 * Create new empty phone number instance.
	 */
	PhoneNumber() {
		// default constructor for serialization only
	}
	
	/**
	 * Create a new phone number with the given number.
	 * @param number the phone number
	 * @throws FullException if the phone number doesn't start with "+" and a valid country prefix
	 */
	public static PhoneNumber create(String number) throws FullException {
		return create(number, false, false);
	}
	
	/**
	 * Create a new phone number with the given number.
	 * @param number the phone number
	 * @param main whether this is the main number
	 * @param mobile whether this is a mobile number
	 * @throws FullException if the phone number doesn't start with "+" and a valid country prefix
	 */
	public static PhoneNumber create(String number, boolean main, boolean mobile) throws FullException {
		PhoneNumber phoneNumber = new PhoneNumber();
		phoneNumber.setNumber(number);
		phoneNumber.main = main;
		phoneNumber.mobile = mobile;
		return phoneNumber;
	}

	/**
	 * Returns the phone number.
	 * @return the phone number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * Sets the number in a normalized format (only "+" and digits are kept).
	 * @param number the phone number
	 * @throws FullException if the phone number doesn't start with "+" and a valid country prefix
	 */
	public void setNumber(String number) throws FullException {
		final String NUMBER_DIGITS = "+0123456789";
		// Every character except '+' and the digits is removed first, so "+1 (555) 010-0000"
		// becomes "+15550100000" before being checked.
		number = AllowedCharsFilter.replaceDisallowed(NUMBER_DIGITS, number, "");
		// The check runs on the filtered string, so a '+' that appears later in the input but not
		// at the start still fails.
		if (!number.startsWith("+")) { 
			throw new FullException("Number doesn't start with the international dialing prefix \"+\".");
		}
		// check whether a number we know as valid
		if (CountryCallingCodes.findCountry(number) == null) {
			throw new FullException("Number doesn't start with a valid international country prefix.");
		}
		this.number = number;
	}
	
	/**
	 * Returns whether this phone number is the main phone number or one of
	 * several other possible numbers (work, cellphone, etc.)
	 * @return Whether this number is the primary number (true) or secondary (false)
	 */
	public boolean isMain() {
		return main;
	}

	/**
	 * Make sure our dictionary searches (via map) are always right.
	 * @return the hash code of the phone number string
	 */
	@Override
	public int hashCode() {
		// Throws NullPointerException when number is null, which happens only with an instance
		// built by the no-arg constructor and left unset.
		return number.hashCode();    
	}

	/**
	 * Compare a given phone number to this phone number to check whether they're
	 * both the same.  If the object passed is a phone number, then
	 * we will compare the actual phone number string and consider
	 * them equal.  If it's the same object or a different object 
	 * with the same phone number string, we will both return true.
	 * @param object to compare against
	 * @return true if they're the same, false otherwise
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else {
			if (object instanceof PhoneNumber) {
				PhoneNumber other = (PhoneNumber)object;
				// Only the normalized number string is compared; the main and mobile flags do not
				// affect equality or the hash.
				return number.equals(other.number);
			} else {
				// other kind of object
				return false;
			}
		}
	}

	@Override
	public String toString() {
		return number;
	}
	
}
