/*
 * Receives the editor's result image, or a close from the dialog button.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.AnimatedImage;

public interface AvatarEditorListener {

  public void onLoaded(AnimatedImage result);
  public void onClose();
  
}
