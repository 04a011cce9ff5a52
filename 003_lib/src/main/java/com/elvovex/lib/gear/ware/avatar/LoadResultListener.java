/*
 * Receives the image produced in the avatar editor.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.AnimatedImage;

public interface LoadResultListener {

  public void onResult(AnimatedImage image);
  
}
