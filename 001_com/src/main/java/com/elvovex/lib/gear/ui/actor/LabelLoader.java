package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.io.Directory;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ui.state.State;

/**
 * Loads the label configuration; holds no resources, so dispose() does nothing.
 */
public final class LabelLoader implements State {
  
  LabelLoader() {
  }
  
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootController.files.directory("xui_custom/"));
  }
  
  public static void load(VoidCallback callback, Directory directory) {
    RootLoader loader = RootLoader.create();
    
    // load the configuration
    ResultHolder config = TypedProperties.load(loader.queue(), directory.child("gfx_label.cnf"));
    
    // finish once everything is loaded
    loader.start(new ActorLoader(callback, config));
  }
  
  @Override
  public void dispose() {
  }

}
