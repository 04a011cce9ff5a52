package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.common.gui.model.Provider;

final class GameScreenFactory extends PaddedLayout {
   
   /**
    * Each call returns a new provider, because getProvider delegates here.
    */
   public GameScreenProviderBase createProvider() {
      return new GameScreenProvider(this);
   }
   
   @Override
   public Provider getProvider() {
      return this.createProvider();
   }
   
}
