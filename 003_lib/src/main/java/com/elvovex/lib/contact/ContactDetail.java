package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * This class represents the contact details that are part of a complete contact.  Each contact
 * can have a list of contact details.
 */
public final class ContactDetail {
	
	/** The serializer for efficient binary writing/reading of this object. */
	public static final AbstractSerializer SERIALIZER = new ContactDetailSerializer();

	// contact details
	String label;
	/**
	 * Holds EmailAddress elements; never null after create() or deserialization.
	 */
	ObjectList emails;
	ObjectList phones;
	Address address;

	/** Create new contact detail instance. */
	ContactDetail() {
		// used by the serializer
	}
	
	/**
	 * Create new contact detail with an email address.
	 * @param email
	 * @return the new contact detail instance
	 * @throws FullException if the email address is not in the correct format
	 */
	public static ContactDetail create(String email) throws FullException {
		return create(email, null);
	}
	
	/**
	 * Create new contact detail with an email address and a phone number.
	 * @param email
	 * @param phone
	 * @return the new contact detail instance
	 * @throws FullException if the email address is not in the correct format
	 */
	public static ContactDetail create(String email, String phone) throws FullException {
		// The address defaults to an empty Address, not null, so the two-argument create always
		// yields a detail with an address.
		return create(email, phone, Address.create());
	}

	/**
	 * Create new contact detail with an email address, a phone number, and an address.
	 * @param email
	 * @param phone
	 * @param address
	 * @return the new contact detail instance
	 * @throws FullException if the email address or phone number is not in the correct format
	 */
	public static ContactDetail create(String email, String phone, Address address) throws FullException {
		ContactDetail detail = new ContactDetail();
		// The label always starts as null; none of the code shown sets it, so toString() returns
		// null for detail objects made here.
		detail.label = null;
		detail.emails = new ObjectList(1);
		// A null email or phone leaves its list empty and is not validated; a non-null value
		// throws FullException if it is malformed.
		if (email != null) {
			detail.emails.add(EmailAddress.create(email));
		}
		detail.phones = new ObjectList(1);
		if (phone != null) {
			detail.phones.add(PhoneNumber.create(phone));
		}
		detail.address = address;
		return detail;
	}
	
	/**
	 * Returns the first email address of this contact.
	 * @return the first email address or null, if not set
	 */
	public EmailAddress getFirstEmail() {
		return emails.size() > 0 ? (EmailAddress)emails.get(0) : null;
	}
	
	/**
	 * Adds an additional email address to the given contact detail.
	 * @param email to add to this contact detail instance
	 */
	public void addEmail(EmailAddress email) {
		emails.add(email);
	}

	/** Clear all existing email addresses. */
	public void clearEmails() {
		emails.clear();
	}

	/**
	 * Returns the preferred phone number of this contact or null (if no number has been flagged).
	 * @return the preferred phone number or null, if not defined
	 */
	public PhoneNumber getPreferredPhone() {
		// Scans in list order and returns the first main number, so when several numbers are
		// flagged only the earliest one counts.
		for (int i = 0; i < phones.size(); i++) {
			PhoneNumber phone = (PhoneNumber)phones.get(i);
			if (phone.isMain()) {
				return phone;
			}
		}
		// no main phone number defined
		return null;
	}
	
	/**
	 * Returns the first phone number of this contact - any phone number, not just the preferred phone.
	 * @return the first phone number or null, if not set
	 */
	public PhoneNumber getFirstPhone() {
		return phones.size() > 0 ? (PhoneNumber)phones.get(0) : null;
	}

	/**
	 * Returns the address of this contact.
	 * @return the address
	 */
	public Address getAddress() {
		return address;
	}

	@Override
	public String toString() {
		return label;
	}
}
