package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.base.layout.screen.Popup;
import com.elvovex.lib.base.layout.screen.PopupScreen;
import com.elvovex.lib.base.layout.widget.Component;
import com.elvovex.lib.base.space.direction.Alignment;
import com.elvovex.lib.gear.ware.tutorial.StageTask;
import com.elvovex.lib.gear.ware.tutorial.TutorialRunner;

/**
 * A popup that shows the tutorial hint for a target while the
 * matching stage is active.
 */
public final class TutorialDialog extends Popup {

  public TutorialDialog(ScreenType popup, TutorialRunner listener, Step target, Object value, Component content, Alignment alignment, int offsetX, int offsetY, StageEventListener subscriber) {
    super(popup);
    // Content may be null when the popup sits beside the content instead of wrapping it.
    getScreen().setContent(content);
    this.listener = listener;
    this.task = new StageAction(this, target, value, alignment, offsetX, offsetY, subscriber);
  }

  @Override
  public void setVisible(boolean visible) {
    // Showing the popup subscribes its task, which may show a hint at once; hiding it unsubscribes
    // and ends any active hint.
    super.setVisible(visible);
    if (visible) {
      listener.attach(task);
    } else {
      listener.detach(task);
    }
  }

  public ScreenType getScreen() {
    return (ScreenType)super.getPopupView();
  }

  @Override
  public PopupScreen getPopupView() {
    return getScreen();
  }
  
  private final TutorialRunner listener;
  private final StageTask task;

}
