package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of the store item form that BargainController drives: it loads a store item, tells the
 * change action about edits and builds the edited copy. factory is the key the form is resolved by.
 */
public abstract class ProductEditorBase2 extends ViewHost {

  public static final ViewKey factory = new StoreItemFormFactory();

  protected ProductEditorBase2(ViewCache cache) {
    super(cache);
  }

  public abstract void setChangeAction(ProductEditorAction action);

  public abstract void setCash(Cash cash);

  public abstract void loadItem(StoreItem item);

  /**
   * Throws FullException when a required field is invalid.
   */
  public abstract StoreItem buildItem() throws FullException;

}
