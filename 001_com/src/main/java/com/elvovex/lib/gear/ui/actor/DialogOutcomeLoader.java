/*
 * Starts the asynchronous load of the outcome dialog's configuration and overlay image. It is also
 * the state that DialogOutcomeLoadTask creates on success, and it holds the loaded overlay until
 * dispose releases it.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.app.main.Disposable;

public final class DialogOutcomeLoader implements Disposable {
  
  ScaleSettings screen;
  
  DialogOutcomeLoader() {
    // created by DialogOutcomeLoadTask
  }
  
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootController.listenerFacade.directory("xui_custom/"));
  }
  
  /**
   * Both requests are registered on one RootLoader before the done callback is attached.
   * DialogOutcomeLoadTask therefore runs after both finish and reads the value fields of the two
   * holders.
   */
  public static void load(VoidCallback callback, StoredResource directory) {
    RootLoader loader = RootLoader.create();
    
    // load the configuration
    ResultHolder config = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_dialog_outcome.cnf"));
    
    // load the overlay image
    SettableHolder image = new SettableHolder();
    BootController.contentLoader.loadImage(loader.createTracker(image), directory.getChild("gfx_dialog_outcome_overlay.png"), ScaleSettings.DEFAULT, null, true);
    
    // finish once everything is loaded
    loader.attachDoneCallback(new DialogOutcomeLoadTask(callback, directory, image, config));
  }
  
  @Override
  public void dispose() {
    // The null check and reset make a second dispose do nothing, and so does a dispose before the
    // task has set screen.
    if (screen != null) {
      screen.release();
      screen = null;
    }
  }

}
