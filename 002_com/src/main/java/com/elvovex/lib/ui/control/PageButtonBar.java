/*
 * A box row of buttons for a TabPanel pager, which it reads directly: host, style and the min, max
 * and value fields all come from the pager. updateButtons sets each RadioButton's enabled state
 * and updatePositions gives each one a position index; children of other types are skipped by
 * both.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.widget.skin.style.component.control.ButtonContainer;
import com.elvovex.lib.ui.widget.view.element.Element;
import com.elvovex.lib.ui.widget.view.element.Host;
import com.elvovex.lib.ui.widget.view.element.layout.container.BoxLayout;
import com.elvovex.lib.ui.widget.view.state.ButtonMode;

public final class PageButtonBar extends BoxLayout {

  TabPanel pager;
  
  PageButtonBar(ButtonContainer layout, TabPanel pager) {
    super(layout, layout.getSpacing(), 17);
    this.pager = pager;
    // prepare buttons: one item ...
    addElement(new PageButtonBarItem(this));
  }
  
  /**
   * The bar has no host of its own and reports the pager's instead.
   */
  @Override
  public Host getHost() {
    return pager.getHost();
  }
  
  @Override
  public void layout(ElementVisitor layouter) {
    applyStyle(layouter, pager.getModel().getButtonBar());
  }
  
  /**
   * Selected buttons are disabled once value reaches max, unselected ones once value drops to min,
   * so both kinds are disabled when min equals max and value sits there.
   */
  final void updateButtons() {
    for (int i = 0; i < getChildCount(); i++) {
      Element element = getChild(i);
      if (element instanceof RadioButton) {
        RadioButton button = (RadioButton) element;
        if (button.selected) {
          if (pager.value >= pager.max) {
            button.setState(ButtonMode.DISABLED);
          } else {
            button.setState(ButtonMode.ENABLED);
          }
        } else {
          if (pager.value <= pager.min) {
            button.setState(ButtonMode.DISABLED);
          } else {
            button.setState(ButtonMode.ENABLED);
          }
        }
      }
    }
  }
  
  /**
   * Unselected buttons count leftSlot down from leftCount-1 and selected ones count rightSlot up
   * from 0. With three of each, unselected get 0, 1, 2 and selected get 3, 4, 5; a lone unselected
   * button gets 2 and a lone selected one gets 5.
   */
  final void updatePositions() {
    int leftCount = pager.countLeft();
    int rightCount = pager.countRight();

    int leftSlot = leftCount - 1;
    int rightSlot = 0;
    
    for (int i = 0; i < getChildCount(); i++) {
      Element element = getChild(i);
      // is this a radio button?
      if (element instanceof RadioButton) {
        RadioButton button = (RadioButton) element;
        if (button.isUnselected()) {
          if (leftSlot == 0) {
            // first button:
            button.index = 2;
          } else if (leftSlot < (leftCount - 1)) {
            // middle button:
            button.index = 1;
          } else {
            // last button:
            button.index = 0;
          }
          leftSlot--;
        } else {
          if ((rightSlot == 0) && (rightCount != 1)) {
            // first button:
            button.index = 3;
          } else if (rightSlot < (rightCount - 1)) {
            // middle button:
            button.index = 4;
          } else {
            // last button:
            button.index = 5;
          }
          rightSlot++;
        }
      }
    }
    
    
  }
  
}
