package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Provider;

public abstract class GameFrameScreenProviderBase implements Provider {
   
   @Override
   public final Factory getFactory() {
      // Final, so every subclass reports the GameFrameScreen factory.
      return GameFrameScreen.FACTORY;
   }
   
}
