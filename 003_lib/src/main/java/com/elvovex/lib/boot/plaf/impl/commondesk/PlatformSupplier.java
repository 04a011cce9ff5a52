/*
 * Factory that AppLauncher.launch calls once per method, in the order stores, services, loader,
 * channels, passing the same BuildConfig each time; the results are stored on the PlatformConfig.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.card.Cashier;
import com.elvovex.lib.boot.card.DealBase;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;

public interface PlatformSupplier {

	public Cashier[] createStores(BuildConfig type);
	public DealBase[] createServices(BuildConfig type);
	public StoreService createLoader(BuildConfig type);
	public StoreServiceBase[] createChannels(BuildConfig type); 

}
