package com.elvovex.lib.contact;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * This class represents a complete contact to a person or business.
 */
public final class Contact {
	
	/** The serializer for efficient binary writing/reading of this object. */
	public static final AbstractSerializer SERIALIZER = new ContactSerializer();

	// contact details
	String name;
	/**
	 * Holds ContactDetail objects only; the getters cast each element without a type check.
	 */
	ObjectList entries;

	/**
	 * Creates an empty contact.
	 */
	Contact() {
		// used by the serializer
	}

	/**
	 * Create a new contact with a given name.
	 * @param name the contact is for
	 * @return the new contact instance
	 */
	public static Contact create(String name) {
		return create(name, null);
	}

	/**
	 * Create a new contact with a given name and detail object.
	 * @param name the contact is for
	 * @param detail
	 * @return the new contact instance
	 */
	public static Contact create(String name, ContactDetail detail) {
		// The list is always created, even with no detail, so the lookups below can call size() on
		// it.
		Contact contact = new Contact();
		contact.name = name;
		contact.entries = new ObjectList(1);
		if (detail != null) {
			contact.entries.add(detail);
		}
		return contact;
	}

	/**
	 * Returns the name of this contact.
	 * @return the name of this contact (person or business)
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the first email address of this contact.
	 * @return the first email address or null, if not set
	 */
	public EmailAddress getFirstEmail() {
		// Returns the first email of the first detail that has any emails; emails in later
		// positions of that same detail are never reached.
		for (int i = 0; i < entries.size(); i++) {
			ContactDetail detail = (ContactDetail)entries.get(i);
			if (detail.getFirstEmail() != null) {
				return detail.getFirstEmail();
			}
		}
		// no email address defined
		return null;
	}

	/**
	 * Create or replace the first email address of this contact detail.
	 * @param email the first email address
	 * @throws FullException if the email address is not in the correct format
	 */
	public void addEmail(String email) throws FullException {	
		// When an email already exists, it is overwritten in place rather than added alongside, so
		// a contact keeps at most one email through this method.
		EmailAddress existingEmail = getFirstEmail();
		if (existingEmail != null) {
			// existing email address: replace
			existingEmail.setAddress(email);
		} else {
			// create new one
			existingEmail = EmailAddress.create(email);
			
			// attach to first detail entry
			if (getEntryCount() > 0) {
				ContactDetail firstDetail = getEntry(0);
				firstDetail.addEmail(existingEmail);
			} else {
				// no contact detail yet: create
				ContactDetail firstDetail = ContactDetail.create(email, null);
				addEntry(firstDetail);
			}
		}
	}

	/**
	 * Clears all exiting email information from all entries.
	 */
	public void clearEmails() {
		for (int i = 0; i < getEntryCount(); i++) {
			ContactDetail detail = getEntry(i);
			detail.clearEmails();
		}
	}

	/**
	 * Returns the first phone number of this contact that is flagged as main number.
	 * @return the first main phone number or null, if not set
	 */
	public PhoneNumber getFirstPhone() {
		// Only numbers flagged main are returned; a contact whose numbers all lack the flag yields
		// null here.
		for (int i = 0; i < entries.size(); i++) {
			ContactDetail detail = (ContactDetail)entries.get(i);
			if (detail.getPreferredPhone() != null) {
				return detail.getPreferredPhone();
			}
		}
		// no main phone number defined
		return null;
	}
	
	/**
	 * Returns the preferred phone number of this contact - if defined.  Otherwise, fall back to any other number.
	 * @return the preferred phone number or null, if not set
	 */
	public PhoneNumber getPreferredPhone() {
		// try to find the preferred phone number
		PhoneNumber phone = getFirstPhone();
		if (phone != null) {
			return phone;
		}
		
		// try to find ANY phone number if we haven't one yet
		for (int i = 0; i < entries.size(); i++) {
			ContactDetail detail = (ContactDetail)entries.get(i);
			if (detail.getFirstPhone() != null) {
				return detail.getFirstPhone();
			}
		}

		// no phone number defined
		return null;
	}

	/**
	 * Returns the first address set in any of the contact details.
	 * @return the address or null, if not set
	 */
	public Address getFirstAddress() {
		// try to find the first address
		for (int i = 0; i < entries.size(); i++) {
			ContactDetail detail = (ContactDetail)entries.get(i);
			// A detail created through ContactDetail.create(email, phone) always carries an
			// address, possibly one with no fields set, so this can return an empty address.
			if (detail.getAddress() != null) {
				return detail.getAddress();
			}
		}

		// no address defined
		return null;
	}
	
	/**
	 * Return the first contact detail (or null).
	 * @return the first contact detail, or null (no detail defined)
	 */
	public ContactDetail getFirstEntry() {
		return entries.size() > 0 ? (ContactDetail)entries.get(0) : null;
	}

	/**
	 * Returns the contact detail at the given index.
	 * @param index of the detail to be retrieved
	 * @return the corresponding contact detail
	 */
	public ContactDetail getEntry(int index) {
		// There is no bounds check; an index outside 0..getEntryCount()-1 is passed straight to
		// the list.
		return (ContactDetail)entries.get(index);
	}

	/**
	 * Adds a contact detail entry to this contact.
	 * @param detail the contact detail entry
	 */
	public void addEntry(ContactDetail detail) {
		entries.add(detail);
	}
	
	/**
	 * Returns the number of contact details this contact holds.
	 * @return the number of contact details
	 */
	public int getEntryCount() {
		return entries.size();
	}
	
	@Override
	public String toString() {
		return name;
	}

}
