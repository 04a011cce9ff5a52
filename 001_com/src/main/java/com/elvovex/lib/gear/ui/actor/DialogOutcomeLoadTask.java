package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.gfx.Placeholders;
import com.elvovex.lib.base.gfx.draw.Region;
import com.elvovex.lib.base.gfx.draw.RotatedDrawable;
import com.elvovex.lib.base.gfx.geom.Alignment;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.base.scene.manage.SceneManager;
import com.elvovex.lib.base.scene.view.layout.View;
import com.elvovex.lib.boot.bitmap.Frame;
import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.boot.core.io.Directory;
import com.elvovex.lib.boot.core.io.Executor;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.panel.PopupProviderBase;
import com.elvovex.lib.gear.ui.state.StateManager;

/**
 * Builds the outcome dialog once its overlay and configuration are loaded, then shows it.
 */
final class DialogOutcomeLoadTask extends MainThreadVoidCallback {
  
  final VoidCallback callback;
  final Directory directory;
  
  final Bitmap overlay;
  final Bitmap config;
  
  DialogOutcomeLoadTask(VoidCallback callback, Directory directory, Bitmap overlay, Bitmap config) {
    this.callback = callback;
    this.directory = directory;
    this.overlay = overlay;
    this.config = config;
  }

  @Override
  public void doProgress(float progress) {
    callback.onProgress(progress);
  }

  @Override
  public void doDone() {
    // produce state and image
    final DialogOutcomeLoader state = new DialogOutcomeLoader();
    // This image is not in the loader queue; OutcomeImageView loads it itself and shows a
    // placeholder until then.
    final Executor imageFile = directory.child("gfx_dialog_outcome.png");
    
    OutcomeImageView image = new OutcomeImageView(this, imageFile, Placeholders.drawable());
    state.screen = (ArchiveFile) overlay.value;
    
    // set state
    StateManager.register(state);
    
    // rotate the image
    final RotatedDrawable movie = new RotatedDrawable(image, Alignment.DEG_090);
    
    // layout offset from the configuration
    final View position = View.of(((Attributes2) config.value).getInt("dx", 0), ((Attributes2) config.value).getInt("dy", 0));

    // Splits the overlay at x = 164: the left part is 164 pixels wide, the right part the next 77,
    // so pixels 164 to 240; both span the full height.
    final Region leftRegion = new Region((Frame) overlay.value, 0, 0, 164, ((ArchiveFile) overlay.value).height());
    final Region rightRegion = new Region((Frame) overlay.value, 164, 0, 77, ((ArchiveFile) overlay.value).height());
    
    // produce scene
    final Executor successSound = directory.child("gfx_dialog_outcome_success.mp3");
    final Executor failureSound = directory.child("gfx_dialog_outcome_failure.mp3");
    // Arguments fill title, layout, caption and icon in that order.
    final PopupProviderBase scene = new DialogOutcomeScene(this, movie, position, leftRegion, rightRegion, successSound, failureSound);
    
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
