package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Provider;

public abstract class GameScreenProviderBase implements Provider {
   
   @Override
   public final Factory getFactory() {
      // Final, so every subclass reports the GameScreen factory.
      return GameScreen.FACTORY;
   }
   
}
