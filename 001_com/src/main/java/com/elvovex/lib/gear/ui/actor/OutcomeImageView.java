package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.image.ImageBase;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.core.gfx.image.callback.ArchiveCallback;
import com.elvovex.lib.boot.core.io.Executor;

/**
 * Loads its image from the given file, showing the placeholder meanwhile.
 */
class OutcomeImageView extends ImageBase {

  final DialogOutcomeLoadTask owner;
  
  OutcomeImageView(DialogOutcomeLoadTask task, Executor executor, Surface placeholder) {
    super(executor, placeholder);
    owner = task;
  }

  @Override
  protected ArchiveCallback createCallback() {
    // Returns null so no callback is attached to the load.
    return null; // no callback
  }

}
