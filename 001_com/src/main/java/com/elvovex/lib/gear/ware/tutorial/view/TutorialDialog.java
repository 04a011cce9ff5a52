/*
 * A delegating view that owns one StageAction and links it to the tutorial runner through focus.
 * Gaining focus attaches the task, which shows the hint at once if its stage is active. Losing
 * focus detaches the task, which hides the hint if it was shown.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.StageTask;
import com.elvovex.lib.gear.ware.tutorial.TutorialRunner;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.e.layout.Heading;

/**
 * A popup that shows the tutorial hint for a target while the
 * matching stage is active.
 */
public final class TutorialDialog extends DelegatingView {

  public TutorialDialog(ScreenType popup, TutorialRunner listener, Step target, Object value, Component content, Heading alignment, int offsetX, int offsetY, StageEventListener subscriber) {
    super(popup);
    // The content goes onto the hint screen before the task is made; the fixed-in-place panel
    // passes null here because it holds the content itself.
    getHintScreen().setContent(content);
    this.listener = listener;
    this.task = new StageAction(this, target, value, alignment, offsetX, offsetY, subscriber);
  }

  @Override
  public void setFocused(boolean visible) {
    super.setFocused(visible);
    if (visible) {
      listener.attach(task);
    } else {
      listener.detach(task);
    }
  }

  public ScreenType getHintScreen() {
    return (ScreenType)super.getContext();
  }

  @Override
  public ViewHost getContext() {
    // getContext returns the same host as getHintScreen, the ScreenType the view was built with.
    return getHintScreen();
  }
  
  private final TutorialRunner listener;
  private final StageTask task;

}
