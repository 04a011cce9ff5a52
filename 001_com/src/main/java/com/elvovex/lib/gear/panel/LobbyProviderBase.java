package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Provider;

public abstract class LobbyProviderBase implements Provider {
   
   @Override
   public final Factory getFactory() {
      // Final, so every subclass reports the LobbyScreen factory.
      return LobbyScreen.FACTORY;
   }
   
}
