/*
 * Base factory that ties every subclass to the VoteComponent.FACTORY key through a final getKey.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class VoteFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return VoteComponent.FACTORY;
  }

}
