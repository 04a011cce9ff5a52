package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.common.gui.model.Environment;
import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Model;

public abstract class GameScreen extends Model {
   
   /**
    * One shared factory per class; providers return it from getFactory.
    */
   public static final Factory FACTORY = new GameScreenFactory();

   protected GameScreen(Environment environment) {
      super(environment);
   }
   
   /**
    * Implementations call this listener when the game ends.
    */
   public abstract void setEndListener(GameEndListener listener);
   
   public abstract void setBackground(Drawable background);
   
}
