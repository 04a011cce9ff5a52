/*
 * Abstract painter for the insert-frames dialog; TYPE is the key a default resolver uses to find
 * an implementation, which must accept an InsertRangeCallback and a document.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.Work;

public abstract class InsertFramesTool extends Painter {
  
  public static final ViewKey TYPE = new InsertFramesToolType();
  
  protected InsertFramesTool(ViewCache cache) {
    super(cache);
  }
  
  public abstract void setListener(InsertRangeCallback listener);
  
  public abstract void setDocument(Work document);
  
}
