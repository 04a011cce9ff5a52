/*
 * Pairs two step buttons with a Slider: the constructor adds a decrement button then an increment
 * button, and updateButtons enables or disables each against the slider's value and bounds. Host
 * and styling come from the slider, and size answers come from its Group style, so this container
 * has no sizing logic of its own.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.widget.skin.style.base.group.ContainerStyle;
import com.elvovex.lib.ui.widget.skin.style.component.control.Group;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.widget.view.element.Host;
import com.elvovex.lib.a.b.a.a.a.layout.ChildLayout;
import com.elvovex.lib.ui.widget.view.state.ButtonMode;

public final class SpinnerButtons extends ChildLayout {

  Slider spinner;
  
  SpinnerButtons(Group layout, Slider spinner) {
    super(layout, 2);
    this.spinner = spinner;
    // prepare buttons:
    addChild(new SliderStepButton(this, false));
    addChild(new SliderStepButton(this, true));
  }
  
  /**
   * Every child is cast to SliderStepButton, so only those may be added. With minimum 0, maximum
   * 10 and value 10, increment is disabled and decrement enabled; at value 0 it is the reverse.
   */
  final void updateButtons() {
    for (int i = 0; i < getChildCount(); i++) {
      SliderStepButton button = (SliderStepButton) getChild(i);
      if (button.increment) {
        if (spinner.value >= spinner.maximum) {
          button.setState(ButtonMode.DISABLED);
        } else {
          button.setState(ButtonMode.ENABLED);
        }
      } else {
        if (spinner.value <= spinner.minimum) {
          button.setState(ButtonMode.DISABLED);
        } else {
          button.setState(ButtonMode.ENABLED);
        }
      }
    }
  }
  
  /** Get the layout. */
  public Group getLayout() {
    return (Group) super.getContainerStyle();
  }
  
  @Override
  public Host getHost() {
    return spinner.getHost();
  }
  
  @Override
  public void layout(Toolkit layouter) {
    applyStyle(layouter, spinner.getModel2().getStepButtons());
  }
  
  /**
   * Size queries pass the height straight to the Group style.
   */
  @Override
  public int getPreferredWidth(int height) {
    return getLayout().preferredWidth(height);
  }
  
  @Override
  public int getPreferredHeight() {
    return getLayout().preferredHeight();
  }
  
  @Override
  public int getMinimumWidth(int height) {
    return getLayout().minimumWidth(height);
  }
  
  @Override
  public int getMinimumHeight() {
    return getLayout().minimumHeight();
  }

  @Override
  public final void onChildResized(Component requester) {
    // need to resize
    revalidate();
  }
  
  @Override
  public void setSize(int x, int y) {
    // do parent operation:
    super.setSize(x, y);
    
    // adjust child size
    Group layout = getLayout();
    layout.refresh();
  }  

  @Override
  public ContainerStyle getContainerStyle() {
    return getLayout();
  }

  @Override
  public CompositeModel getStyle() {
    return getLayout();
  }
  
}
