/*
 * Image button listener for one frame. On release it writes its frame into the page's selected
 * image at its group index, so getSelection reflects the change at once.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.gear.ware.image.ImageFrame;

class ComboEntryAction extends AbstractImageButtonListener {

  final CombinationPage owner;
  final int index;
  final ImageFrame entry;

  ComboEntryAction(CombinationPage owner, final int index, final ImageFrame entry) {
    this.owner = owner;
    this.index = index;
    this.entry = entry;
  }
  
  @Override
  public void onRelease() {
    owner.selected.setFrame(index, entry);
  }
}
