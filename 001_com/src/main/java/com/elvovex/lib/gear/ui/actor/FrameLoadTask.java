package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.image.AnimatedImage;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.base.scene.manage.SceneManager;
import com.elvovex.lib.ui.menu.ButtonBarLayout;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.panel.GameFrameScreenProviderBase;
import com.elvovex.lib.gear.ui.state.StateManager;

/**
 * Bridges a resource load to the caller's callback: progress and errors pass straight through, and
 * on completion builds and shows the frame scene before reporting done.
 */
final class FrameLoadTask extends ThreadSafeVoidCallback {

  final VoidCallback callback;
  final ResultHolder backdrop;
  final ResultHolder config;
  
  FrameLoadTask(VoidCallback callback, ResultHolder backdrop, ResultHolder config) {
    this.callback = callback;
    this.backdrop = backdrop;
    this.config = config;
  }

  @Override
  public void onUpdate(float progress) {
    callback.update(progress);
  }

  @Override
  public void onSucceed() {
    // produce frame
    final FrameBootPatternLoader state = new FrameBootPatternLoader();
    // The loaded value is cast to ScaleSettings; a value of another type fails here with a
    // ClassCastException.
    state.actor = (ScaleSettings) backdrop.value;
    
    // frames of this type need preparing
    if (state.actor instanceof AnimatedImage) {
      // Only AnimatedImage frames get prepare() before use.
      state.actor.prepare();
    }
    
    // set state
    StateManager.register(state);
    
    // produce scene
    final SourceHolder content = new SourceHolder(ButtonBarLayout.fromProperties((TypedProperties) config.value, state.actor, state.actor, state.actor));
    final GameFrameScreenProviderBase scene = new FrameScene(this, content);
    
    // show scene
    SceneManager.current.setScene(scene);
    
    // done
    callback.succeed();
  }

  @Override
  public void onFail(Exception e) {
    callback.fail(e);
  }

}
