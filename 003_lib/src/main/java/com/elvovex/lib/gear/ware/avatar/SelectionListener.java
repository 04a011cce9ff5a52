/*
 * Receives the item chosen in the editor view, or null.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

public interface SelectionListener {

  public void onSelect(IdolProperty image);
  
}
