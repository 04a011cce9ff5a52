/*
 * Public, mutable settings a subclass fills before handing it to AbstractPlatform2, whose
 * constructor reads every field here except name and tags.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.app.Configuration;
import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.app.RunMode;
import com.elvovex.lib.boot.core.commerce.Cashier;
import com.elvovex.lib.boot.core.commerce.Gateway;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.boot.review.ServiceBase;

public abstract class PlatformConfig {

  public String name = null;
  public String[] tags = null;

  public Configuration configuration;

  /**
   * Array fields start empty rather than null, so the constructor's copy loops simply run zero
   * times when they are left unset.
   */
  public Cashier[] cashiers = new Cashier[0];

  public Gateway[] gateways = new Gateway[0];

  public ReviewService review = null;
  public ServiceBase[] services = new ServiceBase[0];
  
  public LaunchMethod launchMethod = null;
  
  public RunMode runMode = null;
  
  protected PlatformConfig() {
  }
  
}
