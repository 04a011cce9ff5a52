/*
 * Abstract view contract for the combination page: a listener for Apply, the current selection and
 * the entries to show. FACTORY is the ViewKey whose factory chain, CombinationPageType then
 * CombinationPageProvider, produces a CombinationPage.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.image.AnimatedImage;
import com.elvovex.lib.gear.ware.image.ImageSet;

public abstract class CombinationPageBase extends ViewHost {

  public static final ViewKey FACTORY = new CombinationPageType();

  protected CombinationPageBase(ViewCache context) {
    super(context);
  }

  public abstract void setListener(ActionListener2 callback);

  public abstract AnimatedImage getSelection();

  // create entries as combos (horizontal panels for groups)
  public abstract void setEntries(ImageSet entries);
  
}
