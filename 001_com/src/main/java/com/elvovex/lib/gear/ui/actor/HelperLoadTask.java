package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.base.scene.manage.SceneManager;
import com.elvovex.lib.ui.widget.KnobAppearance;
import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.panel.TextEditorProviderBase;
import com.elvovex.lib.gear.ui.state.StateManager;

/**
 * Builds the helper scene once background, knob and configuration have loaded.
 */
final class HelperLoadTask extends MainThreadVoidCallback {

  final VoidCallback callback;
  final Bitmap background;
  final Bitmap knob;
  final Bitmap config;
  
  HelperLoadTask(VoidCallback callback, Bitmap background, Bitmap knob, Bitmap config) {
    this.callback = callback;
    this.background = background;
    this.knob = knob;
    this.config = config;
  }

  @Override
  public void doProgress(float progress) {
    callback.onProgress(progress);
  }

  @Override
  public void doDone() {
    // produce state
    final HelperLoader state = new HelperLoader();
    
    // The same loaded images go to the state for disposal and to the knob appearance, so they stay
    // in use until the state is disposed.
    state.background = (ArchiveFile) background.value;
    state.knob = (ArchiveFile) knob.value;
    
    // set state
    StateManager.register(state);
    
    // produce content
    final HelperHolder content = new HelperHolder(KnobAppearance.create((Attributes2) config.value, (ArchiveFile) background.value, (ArchiveFile) knob.value));
    final TextEditorProviderBase scene = new HelperScene(this, content);
    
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
