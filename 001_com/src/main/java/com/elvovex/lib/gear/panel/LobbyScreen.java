package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.common.gui.model.Environment;
import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Model;
import com.elvovex.lib.gear.game.director.GearHandleBase;

public abstract class LobbyScreen extends Model {
   
   public static final Factory FACTORY = new LobbyScreenFactory();

   protected LobbyScreen(Environment environment) {
      super(environment);
   }
   
   /**
    * Implementations call the listener when the lobby control is used.
    */
   public abstract void setListener(Listener listener);
   
   /**
    * Implementations may ignore the screen and use only the image.
    */
   public abstract void setContent(GearHandleBase screen, Drawable image);
   
}
