package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Provider;

final class LobbyScreenFactory extends Factory {
   
   /**
    * Returns a new provider on every call.
    */
   public LobbyProviderBase createProvider() {
      return new LobbyProvider(this);
   }
   
   @Override
   public Provider getProvider() {
      return this.createProvider();
   }
   
}
