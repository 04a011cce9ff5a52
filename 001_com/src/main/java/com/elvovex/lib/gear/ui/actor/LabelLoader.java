/*
 * Loads only the label configuration file from a resource directory and passes its holder to an
 * ActorLoader, attached as the RootLoader's done callback. The class itself holds no resources.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.app.main.Disposable;

public final class LabelLoader implements Disposable {
  
  LabelLoader() {
  }
  
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootController.listenerFacade.directory("xui_custom/"));
  }
  
  public static void load(VoidCallback callback, StoredResource directory) {
    RootLoader loader = RootLoader.create();
    
    // load the configuration
    ResultHolder config = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_label.cnf"));
    
    // finish once everything is loaded
    loader.attachDoneCallback(new ActorLoader(callback, config));
  }
  
  /**
   * Empty because this class stores no loaded resource to release.
   */
  @Override
  public void dispose() {
  }

}
