/*
 * Button in a PageButtonBar that moves the group's pager by a fixed page offset when clicked. A
 * release while PRESSED and inside the bounds calls fire. fire sets the pager page, notifies the
 * style, asks the group to refresh its buttons and then calls the pager's change listener. There
 * is no fired latch as in Button, so every completed click moves the pager again.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.event.TouchState;
import com.elvovex.lib.ui.gui.control.state.ButtonMode;
import com.elvovex.lib.ui.gui.control.widget.Component;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.ui.gui.look.style.widget.basic.RadioButtonStyle;
import com.elvovex.lib.ui.media.visual.Image;

public final class RadioButton extends Component {

  private PageButtonBar group;
  
  private ButtonState5 state = ButtonState5.NORMAL;

  /**
   * Package-visible and not assigned in this class; getIndex reports it.
   */
  int index;
  
  /**
   * Set at construction and package-visible, so other classes in this package can change it.
   */
  boolean selected;
  /**
   * Relative page offset, not a page number: it is added to the current page.
   */
  private int value;
  
  private CharSequence text;
  Image image;
  Image pressedImage;

  RadioButton(PageButtonBar group, boolean selected, int value, CharSequence content, Image image, Image pressedImage) {
    super(group.pager.getPagerStyle().getRadioButtonStyle());
    this.group = group;
    this.selected = selected;
    this.value = value;
    this.text = content;
    this.image = image;
    this.pressedImage = pressedImage;
  }
    
  public RadioButtonStyle getModel() {
    return (RadioButtonStyle)super.getStyle();
  }
  
  @Override
  public void applyStyle(ElementVisitor visitor) {
    setStyle(group.pager.getPagerStyle().getRadioButtonStyle());
  }
  
  public ButtonState5 getState() {
    return state;
  }
  
  /**
   * Example: on page 3 with value -1, the pager is set to page 2. The page is set before
   * updateButtons so the group sees the new page, and the change listener runs last.
   */
  private void fire() {
    // set current page...
    group.pager.setPage(group.pager.getPage() + value);
    getModel().notifyChanged();
    // update buttons...
    group.updateButtons();
    // notify listener
    if (group.pager.getChangeListener() != null) {
      group.pager.getChangeListener().onChange();
    }
  }
  
  public boolean isUnselected() {
    return !selected;
  }
  
  public boolean isSelected() {
    return selected;
  }
  
  public int getIndex() {
    return index;
  }
  
  public CharSequence getText() {
    return text;
  }
  
  public Image getImage() {
    return image;
  }
  
  public Image getPressedImage() {
    return pressedImage;
  }
  
  @Override
  public boolean handleMouse(boolean leftButton, boolean rightButton, int x, int y) {
    if (getMode() != ButtonMode.DISABLED) {
      if (contains(x,y)) {
        if (state != ButtonState5.PRESSED) {
          if (leftButton || rightButton) {
            state = ButtonState5.PRESSED;
          } else {
            state = ButtonState5.ROLLOVER;
          }
        } else if (!leftButton && !rightButton) {
          state = ButtonState5.NORMAL;        
          fire();
        }
      } else {
        // Leaving the bounds mid-press cancels without moving the pager and returns false.
        if (state == ButtonState5.PRESSED) {
          state = ButtonState5.NORMAL;
          return false;
        }
      }
      return true;
    } else {
      state = ButtonState5.NORMAL;
      return false;
    }
  }

  @Override
  public boolean handleTouch(int id, boolean active, float pressure, int x, int y, TouchState touch) {
    if (getMode() != ButtonMode.DISABLED) {
      if (contains(x,y)) {
        if (state != ButtonState5.PRESSED) {
          if (touch.getPressedCount() > 0) {
            state = ButtonState5.PRESSED;
          } else {
            // Touch has no hover, so an unpressed contact yields NORMAL.
            state = ButtonState5.NORMAL;
          }
        } else if (touch.getPressedCount() == 0) {
          state = ButtonState5.NORMAL;
          fire();
        }
      } else {
        if (state == ButtonState5.PRESSED) {
          state = ButtonState5.NORMAL;
          return false;
        }
      } 
      return true;
    } else {
      state = ButtonState5.NORMAL;
      return false;
    }
  }
  
  @Override
  public void resetState() {
    state = ButtonState5.NORMAL;
  }
  
  @Override
  public HitTestable getStyle() {
    return getModel();
  }
  
}
