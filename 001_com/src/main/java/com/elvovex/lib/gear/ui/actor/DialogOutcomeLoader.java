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
 * Holds the overlay image loaded for the outcome dialog so dispose() can release it.
 */
public final class DialogOutcomeLoader implements State {
  
  ArchiveFile screen;
  
  DialogOutcomeLoader() {
    // created by DialogOutcomeLoadTask
  }
  
  /**
   * Uses the "xui_custom/" directory by default.
   */
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootSettings.files.directory("xui_custom/"));
  }
  
  public static void load(VoidCallback callback, Directory directory) {
    ResourceLoader loader = ResourceLoader.create();
    
    // load the configuration
    Bitmap config = Attributes2.load(loader.queue(), directory.child("gfx_dialog_outcome.cnf"));
    
    // load the overlay image
    Bitmap image = BootSettings.images.load(loader.queue(), directory.child("gfx_dialog_outcome_overlay.png"));
    
    // finish once everything is loaded
    loader.start(new DialogOutcomeLoadTask(callback, directory, image, config));
  }
  
  @Override
  public void dispose() {
    // Guarded and nulled so calling dispose twice, or before the image is set, does nothing.
    if (screen != null) {
      screen.dispose();
      screen = null;
    }
  }

}
