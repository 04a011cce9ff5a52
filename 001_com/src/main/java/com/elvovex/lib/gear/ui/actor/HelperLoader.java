/*
 * Starts the asynchronous load of the helper's background image, knob image and configuration. It
 * is also the state that HelperLoadTask creates on success, and it holds both images until dispose
 * releases them.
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

public final class HelperLoader implements Disposable {
  
  ScaleSettings background;
  ScaleSettings knob;
  
  HelperLoader() {
    // created by HelperLoadTask
  }
  
  public static void load(VoidCallback callback) {
    // load resources from the "xui_custom/" directory
    load(callback, BootController.listenerFacade.directory("xui_custom/"));
  }
  
  /**
   * All three requests share one RootLoader: each image gets a tracker that fills its
   * SettableHolder, and the configuration gets a listener. The done callback, attached last, runs
   * after all three finish.
   */
  public static void load(VoidCallback callback, StoredResource directory) {
    RootLoader loader = RootLoader.create();
    
    // load images and configuration
    SettableHolder background = new SettableHolder();
    BootController.contentLoader.loadImage(loader.createTracker(background), directory.getChild("gfx_helper.png"), ScaleSettings.DEFAULT, null, true);
    SettableHolder knob = new SettableHolder();
    BootController.contentLoader.loadImage(loader.createTracker(knob), directory.getChild("gfx_helper_knob.png"), ScaleSettings.DEFAULT, null, true);
    ResultHolder config = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_helper.cnf"));
    
    // finish once everything is loaded
    loader.attachDoneCallback(new HelperLoadTask(callback, background, knob, config));
  }
  
  @Override
  public void dispose() {
    // Each image is released on its own and set to null. A repeated dispose, or one where only one
    // image was set, skips whatever is already null.
    if (background != null) {
      background.release();
      background = null;
    }
    if (knob != null) {
      knob.release();
      knob = null;
    }
  }

}
