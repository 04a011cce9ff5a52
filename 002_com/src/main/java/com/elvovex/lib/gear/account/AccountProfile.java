/*
 * Holds the descriptive profile of one account: its picture, label, description, reference,
 * classification, profile, metadata and statistics, all identified by the account ID. Equality,
 * hashing and the entity ID rest on that ID alone. Several fields have no accessors here and are
 * filled within the package, chiefly by AccountProfileSerializer, which defines their wire order.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.object.entity.Entity;
import com.elvovex.lib.base.object.entity.EntityId;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.base.pict.PictProvider;
import com.elvovex.lib.pairs.PairList;
import com.elvovex.lib.base.security.user.profile.Classification;
import com.elvovex.lib.base.security.user.profile.Metadata;
import com.elvovex.lib.base.security.user.profile.Profile;

/**
 * A profile of an account.
 *
 *
 */
public final class AccountProfile implements Entity, PictProvider {
	
	public static final ObjectCodec SERIALIZER = new AccountProfileSerializer();

	// *** profile ***

	ObjectId accountId;
	/**
	 * Stored as a generic Pict, unlike Account, which requires a ContactPict.
	 */
	Pict contact;
	String label;
	String description;
	String reference;
	Classification classification;
	Profile profile;
	Metadata metadata;
	PairList statistics;
	
	/**
	 * Creates a new account profile.
	 */
	public AccountProfile(ObjectId accountId) {
		// Only the ID is set; the other fields remain null until they are copied or deserialized.
		this.accountId = accountId;
	}

	public ObjectId getAccountId() {
		return accountId;
	}
	
	public ObjectId getAccount() {
        return getAccountId();
    }

	/**
	 * Copies all fields from another instance.
	 */
	public void copyFrom(AccountProfile profile) {
		// Shallow copy: the Pict, profile, metadata and statistics objects become shared between
		// both instances.
		this.accountId = profile.accountId;
		this.contact = profile.contact;
		this.label = profile.label;
		this.description = profile.description;
		this.reference = profile.reference;
		this.classification = profile.classification;
		this.profile = profile.profile;
		this.metadata = profile.metadata;
		this.statistics = profile.statistics;
	}

	@Override
	public Pict getPict() {
        return contact;
    }
    
    @Override
    public void setPict(Pict contact) {
        this.contact = contact;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    public String getReference() {
        return reference;
    }
    
    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this profile.
     */
    public PairList getStatistics() {
        return statistics;
    }

    @Override
    public int hashCode() {
        return accountId == null ? 0 : accountId.hashCode();        
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof AccountProfile)) {
            return false;
        }
        AccountProfile other = (AccountProfile)o;
        // Two profiles without IDs compare equal, and hashCode returns 0 for both.
        if (accountId == null) {
            return other.accountId == null;
        } else {
            return accountId.equals(other.accountId);
        }
    }
    
	@Override
	public EntityId getEntityId() {
		return getAccountId();
	}

}
