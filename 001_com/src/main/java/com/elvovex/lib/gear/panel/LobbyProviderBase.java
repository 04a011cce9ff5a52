package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.common.gui.model.Provider;

public abstract class LobbyProviderBase implements Provider {
   
   @Override
   public final PaddedLayout getFactory() {
      // Final, so every subclass reports the LobbyScreen factory.
      return LobbyScreen.FACTORY;
   }
   
}
