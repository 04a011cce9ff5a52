/*
 * View key for lobby screens; each createFactory call returns a new LobbyProvider bound to this
 * key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class LobbyScreenFactory extends ViewKey {
   
   public LobbyProviderBase createProvider() {
      return new LobbyProvider(this);
   }
   
   @Override
   public ViewFactory createFactory() {
      return this.createProvider();
   }
   
}
