package com.elvovex.lib.boot.plaf.impl.commondesk.arch.store;

import com.elvovex.lib.boot.core.store.PurchaseCallback;
import com.elvovex.lib.boot.core.store.Store;
import com.elvovex.lib.boot.core.store.StoreContext;
import com.elvovex.lib.boot.core.system.Platform;
import com.elvovex.lib.boot.schedule.Completion;

/**
 * Store for the Apple platform. It always reports itself as unavailable, and its other operations
 * throw a RuntimeException when called.
 */
public class AppleStore extends Store {

    private StoreContext context;
    
    public AppleStore() {
        super(Platform.APPLE);
    }
    
	@Override
    public void setContext(StoreContext context) {
        this.context = context;
    }
    
    /**
     * Processes all callbacks of this Store. This is run periodically.
     */
    @Override
    protected void process(Completion completion) {
        // TODO needs attention...
        throw new RuntimeException("needs implementation.");
    }

    /**
     * resets the store once the application stops.
     */
    @Override
    protected void reset() {
        // TODO needs attention...
        throw new RuntimeException("needs implementation.");
    }
    
    /**
     * Checks if this type of store is available (on this platform).
     */
    @Override
    public boolean isAvailable() {
        // not yet available
        return false;
    }

    /**
     * Purchases an offer.
     */
    @Override
    public void purchase(PurchaseCallback callback, String resource, String payload) {
        // This throws, so callers must check isAvailable() first, which always returns false here.
        throw new RuntimeException("needs implementation."); // TODO needs attention...
    }
    
    @Override
    public void restorePurchases() {
        throw new RuntimeException("needs implementation."); // TODO needs attention...
    }
    
}
