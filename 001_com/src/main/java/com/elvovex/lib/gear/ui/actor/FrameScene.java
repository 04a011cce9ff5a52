/*
 * Game-frame provider that keeps the SourceHolder built by FrameLoadTask, plus that task, and
 * wraps the holder in a new GameFrameImpl each time create is called.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.panel.GameFrameImpl;
import com.elvovex.lib.gear.panel.GameFrameScreenProviderBase;

class FrameScene extends GameFrameScreenProviderBase {

  final FrameLoadTask owner;
  final SourceHolder content;
  
  FrameScene(FrameLoadTask task, SourceHolder content) {
    owner = task;
    this.content = content;
  }

  @Override
  public ViewHandle create(ViewCache context) {
    return new GameFrameImpl(content);
  }

}
