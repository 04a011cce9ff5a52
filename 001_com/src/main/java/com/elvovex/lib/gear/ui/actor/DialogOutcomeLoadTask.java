/*
 * Completion task that DialogOutcomeLoader attaches to its RootLoader. Progress and failure go
 * straight to the caller's callback. On success it stores the overlay image in a new
 * DialogOutcomeLoader and hands that to Disposables, then builds a rotated outcome image and two
 * regions cut from the overlay. It wraps these in a popup scene and registers the scene with
 * Environment.DEFAULT before it reports success.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.display.decor.RotationWrapper;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.panel.PopupProviderBase;
import com.elvovex.lib.gear.ui.state.Disposables;

final class DialogOutcomeLoadTask extends ThreadSafeVoidCallback {
  
  final VoidCallback callback;
  final StoredResource directory;
  
  final ResultHolder overlay;
  final ResultHolder config;
  
  DialogOutcomeLoadTask(VoidCallback callback, StoredResource directory, ResultHolder overlay, ResultHolder config) {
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
    final Handle imageFile = directory.getChild("gfx_dialog_outcome.png");
    
    OutcomeImageView image = new OutcomeImageView(this, imageFile, GuiFactory.createEmpty());
    // The overlay object is shared: the state keeps it for release on dispose, and both regions
    // below are cut from this same object. A value of any other type fails this cast with a
    // ClassCastException.
    state.screen = (ScaleSettings) overlay.value;
    
    // set state
    Disposables.add(state);
    
    // rotate the image
    final RotationWrapper movie = new RotationWrapper(image, Rotation.DEG_090);
    
    // layout offset from the configuration
    final Offset position = Offset.of(((TypedProperties) config.value).getInt("dx", 0), ((TypedProperties) config.value).getInt("dy", 0));

    // The left region covers columns 0 to 163 and the right one the next 77 columns, 164 to 240,
    // each at full overlay height; for a 300-pixel-high overlay they are (0,0,164,300) and
    // (164,0,77,300).
    final TiledImage leftRegion = new TiledImage((ScaleSettings) overlay.value, 0, 0, 164, ((ScaleSettings) overlay.value).getHeight());
    final TiledImage rightRegion = new TiledImage((ScaleSettings) overlay.value, 164, 0, 77, ((ScaleSettings) overlay.value).getHeight());
    
    // produce scene
    final Handle successSound = directory.getChild("gfx_dialog_outcome_success.mp3");
    final Handle failureSound = directory.getChild("gfx_dialog_outcome_failure.mp3");
    // The offset built from dx and dy, each defaulting to 0 (dx=12 with no dy gives (12, 0)), goes
    // in as layout. The rotated image goes in as title, and the left and right regions as caption
    // and icon.
    final PopupProviderBase scene = new DialogOutcomeScene(this, movie, position, leftRegion, rightRegion, successSound, failureSound);
    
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
