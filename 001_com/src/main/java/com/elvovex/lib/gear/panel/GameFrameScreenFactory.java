package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.common.gui.model.Provider;

final class GameFrameScreenFactory extends PaddedLayout {
   
   public GameFrameScreenProviderBase createProvider() {
      // Returns a new provider on every call.
      return new GameFrameScreenProvider(this);
   }
   
   @Override
   public Provider getProvider() {
      return this.createProvider();
   }
   
}
