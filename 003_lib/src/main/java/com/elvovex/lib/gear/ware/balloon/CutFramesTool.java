/*
 * Abstract painter for the cut-frames dialog; TYPE is the key used to resolve an implementation,
 * which must accept a range listener and the document to edit.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.Work;

public abstract class CutFramesTool extends Painter {
  
  public static final ViewKey TYPE = new CutFramesToolType();
  
  protected CutFramesTool(ViewCache cache) {
    super(cache);
  }
  
  public abstract void setListener(RangeListener listener);
  
  public abstract void setDocument(Work document);
  
}
