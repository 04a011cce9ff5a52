/*
 * Forwards the image chosen in the AvatarEditor to the page's onLoaded, refreshing the dialog
 * Button first.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.ware.image.AnimatedImage;

class AvatarResultCallback implements LoadResultListener {

  final AvatarEditorLoadCallback owner;
  final Button dialog;

  AvatarResultCallback(AvatarEditorLoadCallback owner, Button dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }
  
  @Override
  public void onResult(AnimatedImage image) {
    dialog.refresh();
    owner.page.onLoaded(image);
  }

}
