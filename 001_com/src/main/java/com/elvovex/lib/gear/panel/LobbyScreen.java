/*
 * Abstract host for the lobby screen, which accepts a Listener and gear content with an image;
 * FACTORY resolves it, LobbyProvider builds a LobbyView for it, and ResultView drives it.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.game.director.GearHandleBase;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class LobbyScreen extends ViewHost {
   
   public static final ViewKey FACTORY = new LobbyScreenFactory();

   protected LobbyScreen(ViewCache environment) {
      super(environment);
   }
   
   public abstract void setListener(Listener listener);
   
   public abstract void setContent(GearHandleBase screen, Surface image);
   
}
