package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.image.AnimatedImage;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.base.scene.manage.SceneManager;
import com.elvovex.lib.ui.choice.IconButtonPanel;
import com.elvovex.lib.boot.bitmap.Frame;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.panel.GameFrameScreenProviderBase;
import com.elvovex.lib.gear.ui.state.StateManager;

/**
 * Bridges a resource load to the caller's callback: progress and errors pass straight through, and
 * on completion builds and shows the frame scene before reporting done.
 */
final class FrameLoadTask extends MainThreadVoidCallback {

  final VoidCallback callback;
  final Bitmap backdrop;
  final Bitmap config;
  
  FrameLoadTask(VoidCallback callback, Bitmap backdrop, Bitmap config) {
    this.callback = callback;
    this.backdrop = backdrop;
    this.config = config;
  }

  @Override
  public void doProgress(float progress) {
    callback.onProgress(progress);
  }

  @Override
  public void doDone() {
    // produce frame
    final FrameBootPatternLoader state = new FrameBootPatternLoader();
    // The loaded value is cast to Frame; a value of another type fails here with a
    // ClassCastException.
    state.actor = (Frame) backdrop.value;
    
    // frames of this type need preparing
    if (state.actor instanceof AnimatedImage) {
      // Only AnimatedImage frames get prepare() before use.
      state.actor.prepare();
    }
    
    // set state
    StateManager.register(state);
    
    // produce scene
    final SourceHolder content = new SourceHolder(IconButtonPanel.create((Attributes2) config.value, state.actor, state.actor, state.actor));
    final GameFrameScreenProviderBase scene = new FrameScene(this, content);
    
    // show scene
    SceneManager.current.setScene(scene);
    
    // done
    callback.onDone();
  }

  @Override
  public void doError(Exception e) {
    callback.onError(e);
  }

}
