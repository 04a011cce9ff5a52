package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.common.gui.model.Provider;

public abstract class GameFrameScreenProviderBase implements Provider {
   
   @Override
   public final PaddedLayout getFactory() {
      // Final, so every subclass reports the GameFrameScreen factory.
      return GameFrameScreen.FACTORY;
   }
   
}
