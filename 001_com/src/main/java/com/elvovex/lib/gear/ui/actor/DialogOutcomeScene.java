/*
 * Popup provider that keeps the six outcome values and the task that built it, and turns them into
 * a PopupPanel on demand.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.gear.panel.PopupPanel;
import com.elvovex.lib.gear.panel.PopupProviderBase;

class DialogOutcomeScene extends PopupProviderBase {

  final Surface title;
  final Offset layout;
  final Surface caption;
  final Surface icon;
  final Handle successSound;
  final Handle failureSound;
  
  final DialogOutcomeLoadTask owner;
  
  DialogOutcomeScene(DialogOutcomeLoadTask task, Surface title, Offset layout, Surface caption, Surface icon, Handle successSound, Handle failureSound) {
    owner = task;
    this.title = title;
    this.layout = layout;
    this.caption = caption;
    this.icon = icon;
    this.successSound = successSound;
    this.failureSound = failureSound;
  }
  
  @Override
  public ViewHandle create(ViewCache context) {
    return new PopupPanel(new DialogOutcome(title, layout, caption, icon, successSound, failureSound));
  }

}
