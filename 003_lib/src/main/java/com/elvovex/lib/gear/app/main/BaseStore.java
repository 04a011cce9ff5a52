package com.elvovex.lib.gear.app.main;

import java.util.ArrayList;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.card.CardListener;
import com.elvovex.lib.boot.card.DisabledCashier;
import com.elvovex.lib.boot.card.MultiCashier;
import com.elvovex.lib.boot.card.OfferStore;
import com.elvovex.lib.boot.identity.Edition;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.billing.BillingService;
import com.elvovex.lib.gear.payment.PaymentProcessor;
import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.inventory.InventoryExtern;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductPrice;
import com.elvovex.lib.gear.inventory.ProductType;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.image.IdolProperty;

public abstract class BaseStore implements Store {

	public final static Product UNLOCK_BASIC = Product.create(ProductType.CONSUMABLE_NOT, 1444680240000L);
	public final static Product UNLOCK_EXTRA = Product.create(ProductType.CONSUMABLE_NOT, 1444680241000L);
	public final static Product UNLOCK_FULL = Product.create(ProductType.CONSUMABLE_NOT, 1444680242000L);
	public final static Product UNLOCK_DELUXE = Product.create(ProductType.CONSUMABLE_NOT, 1444680360000L);
	public final static Product MEMBERSHIP = Product.create(ProductType.MEMBERSHIP, 1444680420000L);
	public final static Product UNLOCK_PREMIUM = Product.create(ProductType.CONSUMABLE_NOT, 1444680601000L);
	public final static Product UNLOCK_ULTIMATE = Product.create(ProductType.CONSUMABLE_NOT, 1444680602000L);

	// properties

	private InventoryExtern billing;
	private boolean freeAllowed;
	private boolean membershipAllowed;

	// hidden constructor

	protected BaseStore() {
		super();
	}

	// methods

	protected static ResultHolder startPurchase(Callback success, Session session, BaseStore store, boolean pay, boolean free, boolean membership, String googleKey) {
		store.freeAllowed = free;
		store.membershipAllowed = membership;
		ResultHolder result = new ResultHolder();
		// determine correct cashier
		CardListener[] cashiers;
		if (pay) {
			cashiers = BootController.getPlaf().getFonts();
			if (cashiers.length == 0) {
				// fall back on default billing gateway
				Market market = BootController.systemInfo.getBuildConfig().getMarket();
				if (market != Market.NOBLE_MASTER && BootController.systemInfo.getBuildConfig().hasMarketMode()) {
					switch (BootController.systemInfo.getBuildConfig().getMarketMode()) {
					case FREE:
						Log.error("No cashier available for FREE-market.");
						break;
					case FULL:
					case LITE:
						break;
					default:
						throw new RuntimeBootException("Market mode not implemented: " + BootController.systemInfo.getBuildConfig().getMarketMode());
					}
				}
				cashiers = new CardListener[] { new BillingService(new PaymentProcessor(session)) };
				Log.debug("No market specific cashier found for " + market + ": using our gateway-cashier.");
			}
		} else {
			cashiers = new CardListener[] { DisabledCashier.instance };
		}
		// purchase options per particular cashier type
		OrderedMap purchaseKeys = new OrderedMap(16);
		purchaseKeys.put(Market.GOOGLE, googleKey);
		purchaseKeys.put(Market.STEAM, session.getManager().getProfile());
		// store offers and create site&holder to buy
		OfferStore offerStore = OfferStore.create(purchaseKeys, BootController.systemInfo.isConfigBuiltIn(), 32);
		// final merged cashier
		MultiCashier cashier = new MultiCashier(cashiers);
		cashier.onCardEvent(offerStore);
		store.billing = new InventoryExtern(cashier, offerStore.getCache(), session.getManager().getSearch());
		store.billing.runWhenReady(new PurchaseCallback(result, store, success));
		return result;
	}

	@Override
	public void dispose() {
		if (billing != null) {
			billing.dispose();
			billing = null;
		}
	}

	public final InventoryExtern getBilling() {
		return billing;
	}

	@Override
	public final ProductItem[] getProducts() {
		ArrayList<ProductItem> tmp = new ArrayList<ProductItem>();
		tmp.add(new ProductItem(Level.of(1100001), "+100 Coins", new ProductPrice[] { ProductPrice.of(StoreItem.defaultProduct, 100) }));
		tmp.add(new ProductItem(Level.of(1100002), "+250 Coins", new ProductPrice[] { ProductPrice.of(StoreItem.defaultProduct, 250) }));
		tmp.add(new ProductItem(Level.of(1100010), "+1000 Coins", new ProductPrice[] { ProductPrice.of(StoreItem.defaultProduct, 1000) }));
		tmp.add(new ProductItem(Level.of(1000010), "+1000 Coins & Unlock", new ProductPrice[] { ProductPrice.of(StoreItem.defaultProduct, 1000), ProductPrice.of(UNLOCK_BASIC, 1), ProductPrice.of(UNLOCK_EXTRA, 1), ProductPrice.of(MEMBERSHIP, 32140800000L) }));
		tmp.add(new ProductItem(Level.of(1100020), "+2000 Coins", new ProductPrice[] { ProductPrice.of(StoreItem.defaultProduct, 2000) }));
		tmp.add(new ProductItem(Level.of(1100100), "+10000 Coins", new ProductPrice[] { ProductPrice.of(StoreItem.defaultProduct, 10000) }));
		tmp.add(new ProductItem(Level.of(1000100), "+10000 Coins & Unlock", new ProductPrice[] { ProductPrice.of(StoreItem.defaultProduct, 10000), ProductPrice.of(UNLOCK_BASIC, 1), ProductPrice.of(UNLOCK_EXTRA, 1), ProductPrice.of(MEMBERSHIP, 321408000000L) }));
		return tmp.toArray(new ProductItem[tmp.size()]);
	}

	@Override
	public CoinInformation getHistory() {
		return getBilling().getProductSet();
	}

	@Override
	public final BargainGroup getOffer(InstalledPack pack) {
		return getOffer(pack, false);
	}

	@Override
	public final BargainGroup getOffer(InstalledPack pack, boolean noForwarding) {
		if (noForwarding) {
			if (pack.getGroup().equals(Permissions.peerJoin)) {
				// peer connectivity
				String prod = pack.getPack().encode();
				StoreItem item = billing.findProduct(prod);
				if (item == null) {
					return new BargainGroup(prod, UNLOCK_EXTRA);
				} else {
					return new BargainGroup(null, item.getProduct3(), UNLOCK_EXTRA);
				}
			} else {
				// all other types
				String prod = pack.getPack().encode();
				StoreItem item = billing.findProduct(prod);
				if (item == null) {
					return new BargainGroup(prod, UNLOCK_EXTRA, UNLOCK_FULL);
				} else {
					return new BargainGroup(null, item.getProduct3(), UNLOCK_EXTRA, UNLOCK_FULL);
				}
			}
		} else {
			// the full edition has no offers
			if (BootController.systemInfo.getBuildConfig().getMarketMode() == Edition.FULL) {
				return null;
			}
			// we don't get any offers if we already have the product!
			if (BootController.displayFacade.getStoreService() != null && BootController.displayFacade.getStoreService().isOwned(BaseStore.UNLOCK_EXTRA)) {
				return null;
			} else if (this.billing.isPurchased(BaseStore.UNLOCK_EXTRA)) {
				// purchased already, it's no permanent possession, yet
				return null;
			}
			// per type of purchase
			if (pack.getGroup().equals(Permissions.peerJoin)) {
				// peer connectivity
				String prod = pack.getPack().encode();
				StoreItem item = billing.findProduct(prod);
				if (item == null) {
					return new BargainGroup(prod, UNLOCK_EXTRA);
				} else if (this.billing.isPurchased(item.getProduct3())) {
					// purchased already, it's no permanent possession, yet
					return null;
				} else {
					return new BargainGroup(null, item.getProduct3(), UNLOCK_EXTRA);
				}
			} else {
				// all other types
				BargainGroup fallback = getFallbackOffer();
				if (fallback == null) {
					return null;
				}
				String prod = pack.getPack().encode();
				StoreItem item = billing.findProduct(prod);
				if (item == null) {
					return new BargainGroup(prod, fallback.getItems());
				} else if (this.billing.isPurchased(item.getProduct3())) {
					// purchased already, it's no permanent possession, yet
					return null;
				} else {
					Product[] tmp = new Product[fallback.getItems().length + 1];
					tmp[0] = item.getProduct3();
					System.arraycopy(fallback.getItems(), 0, tmp, 1, fallback.getItems().length);
					return new BargainGroup(null, tmp);
				}
			}
		}
	}

	public final BargainGroup getFallbackOffer() {
		if (BootController.systemInfo.getBuildConfig().getMarketMode() == Edition.FULL) {
			// this is never possible for edition FULL
			return null;
		} else {
			if (BootController.displayFacade.getStoreService() != null && (BootController.displayFacade.getStoreService().isOwned(BaseStore.UNLOCK_FULL) || BootController.displayFacade.getStoreService().isOwned(BaseStore.UNLOCK_EXTRA))) {
				// we don't get any offers if we AT LEAST have the product!
				return null;
			} else if (this.billing.isPurchased(BaseStore.UNLOCK_FULL) || this.billing.isPurchased(BaseStore.UNLOCK_EXTRA)) {
				// purchased already, it's no permanent possession, yet
				return null;
			} else {
				return new BargainGroup(null, UNLOCK_FULL, UNLOCK_EXTRA);
			}
		}
	}

	@Override
	public final BargainGroup getMembershipOffer() {
		if (!this.membershipAllowed) {
			return null;
		}
		// the full edition has no offers
		if (BootController.systemInfo.getBuildConfig().getMarketMode() == Edition.FULL) {
			return null;
		}
		// we don't get any offers if we already have the product!
		if (BootController.displayFacade.getStoreService() != null && BootController.displayFacade.getStoreService().isOwned(BaseStore.MEMBERSHIP)) {
			return null;
		} else if (this.billing.isPurchased(BaseStore.MEMBERSHIP)) {
			// purchased already, it's no permanent possession, yet
			return null;
		}
		return new BargainGroup(null, MEMBERSHIP);
	}

	@Override
	public final BargainGroup getRestoreOffer(IdolProperty pack) {

		String prod = pack.toProp();

		StoreItem item = billing.findProduct(prod);
		if (item == null) {
			return null;
		} else if (this.billing.isPurchased(item.getProduct3())) {
			// purchased already
			return null;
		} else {
			return new BargainGroup(null, item.getProduct3());
		}
	}

	@Override
	public final BargainGroup getPremiumOffer() {
		// the full edition has no offers
		if (BootController.systemInfo.getBuildConfig().getMarketMode() == Edition.FULL) {
			return null;
		}
		// we don't get any offers if we already have the product!
		if (BootController.displayFacade.getStoreService() != null && BootController.displayFacade.getStoreService().isOwned(BaseStore.UNLOCK_PREMIUM)) {
			return null;
		} else if (this.billing.isPurchased(BaseStore.UNLOCK_PREMIUM)) {
			// purchased already, it's no permanent possession, yet
			return null;
		}
		return new BargainGroup(null, UNLOCK_PREMIUM);
	}


	@Override
	public Inventory getBillingInfo() {
		return getBilling();
	}
}
