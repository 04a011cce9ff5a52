/*
 * A plain holder of public fields that PlatformBase reads once in its constructor; the arrays
 * start empty so its loops run zero times by default, while mode starts null.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.card.Cashier;
import com.elvovex.lib.boot.card.DealBase;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.identity.BuildConfig;

public abstract class PlatformConfig {

  public String label = null;
  public String[] keywords = null;
  public BuildConfig mode;
  public Cashier[] entries = new Cashier[0];
  public DealBase[] tags = new DealBase[0];
  public StoreService meta = null;
  public StoreServiceBase[] items = new StoreServiceBase[0];

  protected PlatformConfig() {
  }
}
