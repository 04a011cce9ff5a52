package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * Service interface for balances.
 * 
 */
public interface BalanceService extends RemoteStore {

}
