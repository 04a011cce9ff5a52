/*
 * Abstract host for the game screen, accepting an end listener and a background surface; FACTORY
 * resolves it, and GameScreenProvider builds a ColorTextPanel for it.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.boot.bitmap.Surface;


public abstract class GameScreen extends ViewHost {
   
   public static final ViewKey FACTORY = new GameScreenFactory();

   protected GameScreen(ViewCache environment) {
      super(environment);
   }
   
   public abstract void setEndListener(GameEndListener listener);
   
   public abstract void setImage(Surface background);
   
}
