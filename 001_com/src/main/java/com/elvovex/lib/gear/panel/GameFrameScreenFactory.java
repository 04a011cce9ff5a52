package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Provider;

final class GameFrameScreenFactory extends Factory {
   
   public GameFrameScreenProviderBase createProvider() {
      // Returns a new provider on every call.
      return new GameFrameScreenProvider(this);
   }
   
   @Override
   public Provider getProvider() {
      return this.createProvider();
   }
   
}
