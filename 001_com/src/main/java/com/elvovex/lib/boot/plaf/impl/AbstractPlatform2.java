/*
 * Base platform whose constructor moves a PlatformConfig into the inherited configuration state.
 * It sets the configuration, adds each cashier and gateway in array order, passes the
 * ReviewService and services to setGateways together, and keeps the launch method and run mode.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.app.RunMode;

public abstract class AbstractPlatform2 extends AbstractConfiguration {

  private final LaunchMethod launchMethod;
  private final RunMode runMode; 

  protected AbstractPlatform2(PlatformConfig config) {
    // configuration
    setConfiguration(config.configuration);
    
    // cashiers
    for (int i = 0; i < config.cashiers.length; i++) {
      addCashier(config.cashiers[i]);
    }
    
    // gateways
    for (int i = 0; i < config.gateways.length; i++) {
      addGateway(config.gateways[i]);
    }

    // review and services
    setGateways(config.review, config.services);
    
    // launch and run mode
    launchMethod = config.launchMethod;
    runMode = config.runMode;
  }

}
