/*
 * Describes how an account is reached: a reference to it, an optional key ID, public key and
 * fingerprint, the access policy key, and the host endpoint with its settings. create captures the
 * current software page key and the AppHost endpoint at call time and leaves the key fields null.
 * AccountInfoSerializer writes and reads the package-private fields in a fixed order.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.object.entity.Entity;
import com.elvovex.lib.base.object.entity.EntityId;
import com.elvovex.lib.base.security.crypto.CryptoKey;
import com.elvovex.lib.software.info.SoftwareKey;
import com.elvovex.lib.software.info.SoftwarePageRegistry;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.endpoint.Endpoint;
import com.elvovex.lib.boot.host.endpoint.EndpointSettings;

/**
 * An account information.
 *
 *
 */
public final class AccountInfo implements Entity {
	
	public static final ObjectCodec SERIALIZER = new AccountInfoSerializer();

	// *** identification ***

	AccountRef account;
	ObjectId accountKey;
	CryptoKey publicKey;
	String fingerprint;
	SoftwareKey accessPolicy;
	Endpoint endpoint;
	EndpointSettings endpointSettings;
	
	/**
	 * Creates a new account information.
	 */
	public AccountInfo(AccountRef account) {
		this.account = account;
	}
	
	/** Creates a new account information with the current software key and host endpoint. */
	public static AccountInfo create() {
        // The reference starts with a null KeyId.
        AccountInfo info = new AccountInfo(new AccountRef());
        info.accountKey = null;
        info.publicKey = null;
        info.fingerprint = null;
        // Null when the registry has no page.
        info.accessPolicy = SoftwarePageRegistry.getPage() != null ? SoftwarePageRegistry.getPage().getKey() : null;
        // Endpoint and settings are taken from the AppHost singleton once, at creation, and are
        // not looked up again later.
        info.endpoint = AppHost.getInstance().getEndpoint();
        info.endpointSettings = AppHost.getInstance().getEndpointSettings();
        
        return info;
	}

    public AccountRef getAccount() {
        return account;
    }

    public ObjectId getAccountKey() {
        return accountKey;
    }
    
    public CryptoKey getPublicKey() {
		return this.publicKey;
    }
    
    public String getFingerprint() {
		return this.fingerprint;
    }
    
    public Endpoint getEndpoint() {
		return this.endpoint;
    }

    public EndpointSettings getEndpointSettings() {
		return this.endpointSettings;
    }

	@Override
	public EntityId getEntityId() {
		// Identity comes from the account reference, not from accountKey.
		return getAccount();
	}

}
