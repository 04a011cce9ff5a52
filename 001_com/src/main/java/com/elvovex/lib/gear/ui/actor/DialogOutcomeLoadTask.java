package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.gfx.Placeholders;
import com.elvovex.lib.base.gfx.draw.Region;
import com.elvovex.lib.base.gfx.draw.RotatedDrawable;
import com.elvovex.lib.base.gfx.geom.Alignment;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.base.scene.manage.SceneManager;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.core.io.Directory;
import com.elvovex.lib.boot.core.io.Executor;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.panel.PopupProviderBase;
import com.elvovex.lib.gear.ui.state.StateManager;

/**
 * Builds the outcome dialog once its overlay and configuration are loaded, then shows it.
 */
final class DialogOutcomeLoadTask extends ThreadSafeVoidCallback {
  
  final VoidCallback callback;
  final Directory directory;
  
  final ResultHolder overlay;
  final ResultHolder config;
  
  DialogOutcomeLoadTask(VoidCallback callback, Directory directory, ResultHolder overlay, ResultHolder config) {
    this.callback = callback;
    this.directory = directory;
    this.overlay = overlay;
    this.config = config;
  }

  @Override
  public void onUpdate(float progress) {
    callback.update(progress);
  }

  @Override
  public void onSucceed() {
    // produce state and image
    final DialogOutcomeLoader state = new DialogOutcomeLoader();
    // This image is not in the loader queue; OutcomeImageView loads it itself and shows a
    // placeholder until then.
    final Executor imageFile = directory.child("gfx_dialog_outcome.png");
    
    OutcomeImageView image = new OutcomeImageView(this, imageFile, Placeholders.drawable());
    state.screen = (ScaleSettings) overlay.value;
    
    // set state
    StateManager.register(state);
    
    // rotate the image
    final RotatedDrawable movie = new RotatedDrawable(image, Alignment.DEG_090);
    
    // layout offset from the configuration
    final Offset position = Offset.of(((TypedProperties) config.value).getInt("dx", 0), ((TypedProperties) config.value).getInt("dy", 0));

    // Splits the overlay at x = 164: the left part is 164 pixels wide, the right part the next 77,
    // so pixels 164 to 240; both span the full height.
    final Region leftRegion = new Region((ScaleSettings) overlay.value, 0, 0, 164, ((ScaleSettings) overlay.value).height());
    final Region rightRegion = new Region((ScaleSettings) overlay.value, 164, 0, 77, ((ScaleSettings) overlay.value).height());
    
    // produce scene
    final Executor successSound = directory.child("gfx_dialog_outcome_success.mp3");
    final Executor failureSound = directory.child("gfx_dialog_outcome_failure.mp3");
    // Arguments fill title, layout, caption and icon in that order.
    final PopupProviderBase scene = new DialogOutcomeScene(this, movie, position, leftRegion, rightRegion, successSound, failureSound);
    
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
