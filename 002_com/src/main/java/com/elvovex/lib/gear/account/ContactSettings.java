/*
 * Holds one account's contact, a bit set of flags and extra configuration, identified by the
 * account ID. The flag accessors read and write fixed bit positions: 1 for primary, 10 for
 * verified, 11 for blocked and 21 for pinned.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.io.data.Config;
import com.elvovex.lib.base.object.bits.Flags;
import com.elvovex.lib.base.object.entity.Entity;
import com.elvovex.lib.base.object.entity.EntityId;
import com.elvovex.lib.base.security.user.contact.Contact;

/**
 * The contact settings of an account.
 *
 *
 */
public final class ContactSettings implements Entity {
	
	public static final ObjectCodec SERIALIZER = new ContactSettingsSerializer();
	
	// *** settings ***

	ObjectId accountId;
    Contact contact;
    Flags flags;
    Config extras;
	
	/**
	 * Creates new contact settings.
	 */
	public ContactSettings(ObjectId accountId) {
		this.accountId = accountId;
		// Created empty so the flag accessors work on a new instance; contact and extras stay
		// null.
		this.flags = new Flags();
	}

	public ObjectId getAccountId() {
		return accountId;
	}

	/**
	 * Copies all fields from another instance.
	 */
	public void copyFrom(ContactSettings contact) {
		this.accountId = contact.accountId;
		this.contact = contact.contact;
		// The Flags object itself is shared after copying, so setting a flag on one instance
		// changes the other.
		this.flags = contact.flags;
		this.extras = contact.extras;
	}

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        // Rejects null with a RuntimeException; the constructor, copyFrom and the serializer
        // assign the field directly without this check.
        if (contact == null) {
            throw new RuntimeException("Contact cannot be null.");
        }
        this.contact = contact;
    }
    
    public boolean isPrimary() {
        return flags.get(1);
    }
    
    public void setPrimary(boolean primary) {
        flags.set(1, primary);
    }
    
    public boolean isVerified() {
        return flags.get(10);
    }
    
    public void setVerified(boolean verified) {
        flags.set(10, verified);
    }

    public boolean isBlocked() {
        return flags.get(11);
    }
    
    public void setBlocked(boolean blocked) {
        flags.set(11, blocked);
    }

    public boolean isPinned() {
        return flags.get(21);
    }
    
    public void setPinned(boolean pinned) {
        flags.set(21, pinned);
    }

	@Override
	public EntityId getEntityId() {
		return getAccountId();
	}

}
