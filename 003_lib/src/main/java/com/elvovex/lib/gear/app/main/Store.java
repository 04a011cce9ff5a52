package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.image.IdolProperty;

public interface Store extends Disposable {
	
	Inventory getBillingInfo();
	
	ProductItem[] getProducts();

	CoinInformation getHistory();
	
	BargainGroup getOffer(InstalledPack pack);
	
	BargainGroup getOffer(InstalledPack pack, boolean noForwarding);
	
	BargainGroup getPremiumOffer();
	
	BargainGroup getMembershipOffer();
	
	BargainGroup getRestoreOffer(IdolProperty pack);
	
}
