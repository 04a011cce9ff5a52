/*
 * Abstract painter behind GameFrame, listing what a frame screen must accept: callbacks, an action
 * listener, a title, content, a nested view and refresh requests. GameFrameImpl implements it, and
 * FACTORY is the key GameFrame resolves it by.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameFrameScreen extends Painter {
   
   public static final ViewKey FACTORY = new GameFrameScreenFactory();
   
   protected GameFrameScreen(ViewCache environment) {
      super(environment);
   }
   
   public abstract void setCallbacks(GameFrameCallbacks callbacks);
   
   public abstract void setListener(FrameCallback action);
   
   public abstract void setTitle(CharSequence title);
   
   public abstract void setContent(Component content);
   
   public abstract void setFrame(ViewProvider dialog);
   
   public abstract void refresh();
   
}
