package com.elvovex.lib.boot.review;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.ware.achievement.Achievement;

/**
 * A store service with purchases and achievements.
 */
public abstract class StoreService extends StoreServiceBase {

  /** 
   * Purchases by product.
   */
  private final OrderedMap purchases = new OrderedMap(4);

  protected StoreService() {
  }

  /**
   * Calls restore first, then replaces all purchases; a null array leaves the map empty. Entries
   * that share a product keep only the last one.
   */
  public final void loadPurchases(Object data, DuplicatePurchaseChecker[] items) {
    restore(data);
    
    // setup purchases
    this.purchases.clear();
    if (items != null) {
      for (int i =0; i < items.length; i++) {
        DuplicatePurchaseChecker result = items[i];
        this.purchases.put(result.getProduct(), result);
      }
    }
  }

  public abstract void addPurchase(DuplicatePurchaseChecker purchase);
  
  public abstract boolean isOwned(Product product);

  /**
   * Returns null when no purchase was loaded for the product.
   */
  public final DuplicatePurchaseChecker findPurchase(Product product) {
    return (DuplicatePurchaseChecker)purchases.get(product);
  }

  public abstract String getStoreName();

  public abstract boolean isLoaded();

  public abstract void setStoreName(String name);

  public abstract boolean isSynced();

  //**** Rating ****//

  /** Whether the user may be asked for a store review at all. */
  public abstract boolean isAskable();

  /** Whether the app shows its own review panel (else the store's popup is used). */
  public abstract boolean isPanelAvailable();

  /** Opens the store's review popup or page. */
  public abstract void showPopup();

  public abstract void connect(VoidCallback callback);

  public abstract void disconnect();

  public abstract boolean isConnected();

  //**** Achievement ****//

  public abstract long getLastModified(Achievement ware);

  public abstract void setLastModified(Achievement ware, long timeUtcMillis);
  
}
