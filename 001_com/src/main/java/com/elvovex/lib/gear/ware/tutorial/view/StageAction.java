/*
 * Ties one tutorial popup to the runner as a task. It is keyed by the step it points at, shows the
 * hint on the popup's hint screen when its stage starts, and hides it when the stage ends. While a
 * hint is shown, it locks nearby group buttons.
 */
package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.gear.ware.tutorial.Hint;
import com.elvovex.lib.gear.ware.tutorial.StageTask;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.a.e.layout.Heading;

class StageAction extends StageTask {

  StageAction(TutorialDialog owner, Step target, Object value, Heading color, int offsetX, int offsetY, StageEventListener listener) {
    // No Id target is set, so matching depends on getKey returning the step and on the value.
    super((Id)null, value);
    this.step = target;
    this.owner = owner;
    this.color = color;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.listener = listener;
  }

  /**
   * Hints are looked up by the step this action points at.
   */
  @Override
  protected Object getKey() {
    return step;
  }

  @Override
  protected void onHint(Hint hint) {
    owner.getHintScreen().showHint(hint, color, offsetX, offsetY, listener);
    setActive(true);
  }

  @Override
  protected void onDone() {
    owner.getHintScreen().hideHint();
    setActive(false);
  }

  // Marks the nearest tooltip above and the single-child chain below the popup.
  private void setActive(boolean active) {
    // Walks up the parent chain and locks the first GroupButton it finds, stopping early if a
    // parent is not a Component.
    Parent ancestor = owner.getParent();
    while (ancestor != null) {
      if (ancestor instanceof GroupButton) {
        ((GroupButton)ancestor).setLocked(active);
        break;
      } else if (ancestor instanceof Component) {
        ancestor = ((Component)ancestor).getParent();
      } else {
        ancestor = null;
      }
    }
    Component container = (Component)owner;
    // Then walks down while each container has exactly one child and locks the first GroupButton
    // found; zero or several children end the search.
    while (container.getChildCount() == 1) {
      container = container.getChild(0);
      if (container instanceof GroupButton) {
        ((GroupButton)container).setLocked(active);
        break;
      }
    }
  }

  final Step step;
  final Heading color;
  final int offsetX;
  final int offsetY;  
  final StageEventListener listener;
  final TutorialDialog owner;

}
