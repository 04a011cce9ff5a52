package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.ui.menu.ButtonBarLayout;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.panel.GameFrameScreenProviderBase;
import com.elvovex.lib.gear.ui.state.Disposables;
import com.elvovex.lib.ui.view.Environment;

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
    final DialogFactory state = new DialogFactory();
    // The loaded value (a film or an image) is cast to TiledSurface; a value of another type
    // fails here with a ClassCastException.
    state.actor = (TiledSurface) backdrop.value;
    
    // frames of this type need preparing
    if (state.actor instanceof Picture2) {
      // Only Picture2 (film) frames get retain() before use: it loads/prepares the picture.
      state.actor.retain();
    }
    
    // set state
    Disposables.add(state);
    
    // produce scene
    final SourceHolder content = new SourceHolder(ButtonBarLayout.fromProperties((TypedProperties) config.value, state.actor, state.actor, state.actor));
    final GameFrameScreenProviderBase scene = new FrameScene(this, content);
    
    // show scene
    Environment.DEFAULT.register(scene);
    
    // done
    callback.succeed();
  }

  @Override
  public void onFail(Exception e) {
    callback.fail(e);
  }

}
