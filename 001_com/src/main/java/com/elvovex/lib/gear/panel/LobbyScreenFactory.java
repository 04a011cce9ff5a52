package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.common.gui.model.Provider;

final class LobbyScreenFactory extends PaddedLayout {
   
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
