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
 * Holds the overlay image loaded for the outcome dialog so dispose() can release it.
 */
public final class DialogOutcomeLoader implements State {
  
  ScaleSettings screen;
  
  DialogOutcomeLoader() {
    // created by DialogOutcomeLoadTask
  }
  
  /**
   * Uses the "xui_custom/" directory by default.
   */
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootController.files.directory("xui_custom/"));
  }
  
  public static void load(VoidCallback callback, Directory directory) {
    RootLoader loader = RootLoader.create();
    
    // load the configuration
    ResultHolder config = TypedProperties.load(loader.queue(), directory.child("gfx_dialog_outcome.cnf"));
    
    // load the overlay image
    ResultHolder image = BootController.images.load(loader.queue(), directory.child("gfx_dialog_outcome_overlay.png"));
    
    // finish once everything is loaded
    loader.start(new DialogOutcomeLoadTask(callback, directory, image, config));
  }
  
  @Override
  public void run() {
    // Guarded and nulled so calling dispose twice, or before the image is set, does nothing.
    if (screen != null) {
      screen.dispose();
      screen = null;
    }
  }

}
