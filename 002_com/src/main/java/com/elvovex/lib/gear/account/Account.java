/*
 * Holds one account's state, profile and key material under its ObjectId, and exposes it as an
 * Entity and as the owner of a contact picture. create fills a fresh instance with enabled,
 * unverified defaults and derives the key from the ID's KeyId. AccountSerializer reads and writes
 * the package-private fields directly and fixes their wire order. Equality and hashing use only
 * the account ID, so two instances with different names but the same ID compare equal.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.object.entity.Entity;
import com.elvovex.lib.base.object.entity.EntityId;
import com.elvovex.lib.base.object.entity.KeyId;
import com.elvovex.lib.base.pict.ContactPict;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.base.pict.PictOwner;
import com.elvovex.lib.base.security.crypto.CryptoKey;
import com.elvovex.lib.base.security.user.Policy;
import com.elvovex.lib.base.security.user.profile.Settings;

/**
 * An account.
 *
 *
 */
public final class Account implements Entity, PictOwner {
	
	/**
	 * Codec used for persistence and also for copying values, as in create and
	 * CachedAccountMapper.
	 */
	public static final ObjectCodec SERIALIZER = new AccountSerializer();
	
	// *** account state ***

	ObjectId accountId;
    AccountStatus status;					
	AccountVerification verification;	
	AccountCategory category;	

	// *** profile ***

	String name;
	String alias;
	ContactPict contact;
	
	// *** security ***
	
	CryptoKey key;
	/**
	 * Filled by create from the same key as key, through the codec's copy.
	 */
	CryptoKey wrappedKey;
	/**
	 * backupKey, policy, revocationKey and settings all start as null in create; backupKey has no
	 * setter in this class.
	 */
	CryptoKey backupKey;
	Policy policy;
	CryptoKey revocationKey;
	Settings settings;

	/**
	 * Creates a new account.
	 */
	public Account(ObjectId accountId) {
	    // Only the ID is set; every other field stays null until create, the serializer or
	    // copyFrom fills it.
	    this.accountId = accountId;
	}
	
	/** Creates a new account. */
    public static Account create(ObjectId accountId, String name, String alias, ContactPict contact) {
        Account account = new Account(accountId);
        
        // initialize
        account.status = AccountStatus.ENABLED;
        account.verification = AccountVerification.UNVERIFIED;
        account.category = AccountCategory.create();
        account.name = name;
        account.alias = alias;
        account.contact = contact;
        
        // key of the account ID and a copy of it
        account.key = ((KeyId)accountId.getValue()).getKey();
        // wrappedKey comes from the codec's copy of key instead of being assigned the same
        // reference.
        account.wrappedKey = (CryptoKey)CryptoKey.SERIALIZER.copy(account.key);
        account.backupKey = null;
        account.policy = null;
        account.revocationKey = null;
        account.settings = null;
        
        return account;
    }
    
    public ObjectId getAccountId() {
	    return accountId;
	}
    
    /**
     * Alias of getAccountId.
     */
    public ObjectId getAccount() {
        return getAccountId();
    }

	/**
	 * Copies all fields from another instance.
	 */
	public void copyFrom(Account account) {
		// Assigns references only, so mutable members such as the category, contact and keys end
		// up shared between both instances.
		this.accountId = account.accountId;
		this.status = account.status;
		this.verification = account.verification;
		this.category = account.category;
		this.name = account.name;
		this.alias = account.alias;
		this.contact = account.contact;
		this.key = account.key;
		this.wrappedKey = account.wrappedKey;
		this.backupKey = account.backupKey;
		this.policy = account.policy;
		this.revocationKey = account.revocationKey;
		this.settings = account.settings;
	}
	
	public AccountStatus getStatus() {
        return status;
    }

    public void setStatus(AccountStatus status) {
        this.status = status;
    }

    public AccountVerification getVerification() {
	    return verification;
	}

	public void setVerification(AccountVerification status) {
	    this.verification = status;
	}
	
	public AccountCategory getCategory() {
        return category;
    }

    public void setCategory(AccountCategory category) {
        this.category = category;
    }

    public String getName() {
		return name;
	}
	
    public void setName(String name) {
        this.name = name;
    }
    
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public ContactPict getContact() {
        return contact;
    }

    public void setContact(ContactPict contact) {
        this.contact = contact;
    }
    
    public CryptoKey getKey() {
        return key;
    }
    
    public CryptoKey getBackupKey() {
        return backupKey;
    }
    
    public CryptoKey getRevocationKey() {
        return revocationKey;
    }
    
    public void setRevocationKey(CryptoKey revocationKey) {
        this.revocationKey = revocationKey;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public Policy getPolicy() {
        return policy;
    }

    public void setPolicy(Policy policy) {
        this.policy = policy;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: only the account ID counts, and a null ID hashes to 0.
        return accountId == null ? 0 : accountId.hashCode();        
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Account)) {
            return false;
        }
        Account other = (Account)o;
        // Two accounts that both lack an ID are treated as equal.
        if (accountId == null) {
            return other.accountId == null;
        } else {
            return accountId.equals(other.accountId);
        }
    }
    
    @Override
    public String toString() {
        // Returns null when no name is set.
        return name;
    }

	@Override
	public EntityId getEntityId() {
		// The account ID doubles as the entity ID.
		return getAccountId();
	}

    @Override
    public void setPict(Pict contact) {
        // Only ContactPict values are accepted; any other Pict fails the cast with
        // ClassCastException.
        setContact((ContactPict)contact);
    }

    @Override
    public Pict getPict() {
        return getContact();
    }

}
