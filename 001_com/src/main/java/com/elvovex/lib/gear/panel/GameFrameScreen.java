package com.elvovex.lib.gear.panel;

import com.elvovex.lib.common.gui.model.Environment;
import com.elvovex.lib.common.gui.model.Factory;
import com.elvovex.lib.common.gui.model.Frame;
import com.elvovex.lib.common.gui.model.Surface;
import com.elvovex.lib.common.gui.widget.Widget;

public abstract class GameFrameScreen extends Surface {
   
   /**
    * One shared factory per class; providers return it from getFactory.
    */
   public static final Factory FACTORY = new GameFrameScreenFactory();
   
   protected GameFrameScreen(Environment environment) {
      super(environment);
   }
   
   /**
    * GameFrame calls this in its constructor; implementations must keep the callbacks for show,
    * hide, close, event and paint.
    */
   public abstract void setCallbacks(GameFrameCallbacks callbacks);
   
   public abstract void setListener(FrameCallback action);
   
   public abstract void setTitle(CharSequence title);
   
   public abstract void setContent(Widget content);
   
   public abstract void setFrame(Frame dialog);
   
   public abstract void refresh();
   
}
