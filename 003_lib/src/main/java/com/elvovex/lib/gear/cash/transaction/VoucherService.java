package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * Service interface for vouchers.
 * 
 */
public interface VoucherService extends RemoteStore {

}
