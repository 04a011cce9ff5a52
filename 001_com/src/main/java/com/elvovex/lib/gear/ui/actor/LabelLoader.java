package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.ResourceLoader;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.io.Directory;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.ui.state.State;

/**
 * Loads the label configuration; holds no resources, so dispose() does nothing.
 */
public final class LabelLoader implements State {
  
  LabelLoader() {
  }
  
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootSettings.files.directory("xui_custom/"));
  }
  
  public static void load(VoidCallback callback, Directory directory) {
    ResourceLoader loader = ResourceLoader.create();
    
    // load the configuration
    Bitmap config = Attributes2.load(loader.queue(), directory.child("gfx_label.cnf"));
    
    // finish once everything is loaded
    loader.start(new ActorLoader(callback, config));
  }
  
  @Override
  public void dispose() {
  }

}
