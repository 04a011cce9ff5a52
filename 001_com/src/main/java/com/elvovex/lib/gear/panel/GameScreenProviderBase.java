package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.common.gui.model.Provider;
import com.elvovex.lib.gear.settings.GameScreen;

public abstract class GameScreenProviderBase implements Provider {
   
   @Override
   public final PaddedLayout getFactory() {
      // Final, so every subclass reports the GameScreen factory.
      return GameScreen.FACTORY;
   }
   
}
