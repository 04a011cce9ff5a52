package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.shop.inventory.BalanceSheet;
import com.elvovex.lib.gear.ware.translation.TranslationCoins;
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
	
	/**
	 * The app's coin balance sheet (how coins are earned and spent), shown with the coin purchase.
	 */
	BalanceSheet getBalance();
	
	/**
	 * The coin reward for translations.
	 */
	TranslationCoins getCoinsInfo();
	
}
