/*
 * Abstract contract for the editor view: a ChangeListener for Use and a Listing model to show,
 * created through the FACTORY key.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.image.Listing;

public abstract class EditorViewBase extends ViewHost {

  public static final ViewKey FACTORY = new EditorViewType();

  protected EditorViewBase(ViewCache context) {
    super(context);
  }

  public abstract void setCallback(ChangeListener callback);

  public abstract void setModel(Listing model, boolean isInfo);
  
}
