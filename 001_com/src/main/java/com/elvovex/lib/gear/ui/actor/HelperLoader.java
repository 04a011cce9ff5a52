package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.ResourceLoader;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.boot.core.io.Directory;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.ui.state.State;

/**
 * Keeps the helper background and knob images so dispose() can release them.
 */
public final class HelperLoader implements State {
  
  ArchiveFile background;
  ArchiveFile knob;
  
  HelperLoader() {
    // created by HelperLoadTask
  }
  
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootSettings.files.directory("xui_custom/"));
  }
  
  public static void load(VoidCallback callback, Directory directory) {
    ResourceLoader loader = ResourceLoader.create();
    
    // load images and configuration
    Bitmap background = BootSettings.images.load(loader.queue(), directory.child("gfx_helper.png"));
    Bitmap knob = BootSettings.images.load(loader.queue(), directory.child("gfx_helper_knob.png"));
    Bitmap config = Attributes2.load(loader.queue(), directory.child("gfx_helper.cnf"));
    
    // finish once everything is loaded
    loader.start(new HelperLoadTask(callback, background, knob, config));
  }
  
  @Override
  public void dispose() {
    // Each image is released and nulled separately, so a repeat call or a missing image is
    // skipped.
    if (background != null) {
      background.dispose();
      background = null;
    }
    if (knob != null) {
      knob.dispose();
      knob = null;
    }
  }

}
