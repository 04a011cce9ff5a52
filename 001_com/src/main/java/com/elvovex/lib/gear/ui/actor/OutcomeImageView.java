/*
 * ProxyPict that passes the image handle and placeholder straight to its superclass, keeps the
 * creating task, and reports no default Atlas by returning null.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.film.ProxyPict;

class OutcomeImageView extends ProxyPict {

  final DialogOutcomeLoadTask owner;
  
  OutcomeImageView(DialogOutcomeLoadTask task, Handle executor, Surface placeholder) {
    super(executor, placeholder);
    owner = task;
  }

  @Override
  protected Atlas getDefaultCallback() {
    return null; // no callback
  }

}
