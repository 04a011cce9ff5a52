package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.core.io.Directory;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ui.state.State;

/**
 * Keeps the helper background and knob images so dispose() can release them.
 */
public final class HelperLoader implements State {
  
  ScaleSettings background;
  ScaleSettings knob;
  
  HelperLoader() {
    // created by HelperLoadTask
  }
  
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootController.files.directory("xui_custom/"));
  }
  
  public static void load(VoidCallback callback, Directory directory) {
    RootLoader loader = RootLoader.create();
    
    // load images and configuration
    ResultHolder background = BootController.images.load(loader.queue(), directory.child("gfx_helper.png"));
    ResultHolder knob = BootController.images.load(loader.queue(), directory.child("gfx_helper_knob.png"));
    ResultHolder config = TypedProperties.load(loader.queue(), directory.child("gfx_helper.cnf"));
    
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
