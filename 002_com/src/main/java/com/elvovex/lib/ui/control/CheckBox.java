/*
 * Check box that belongs to a ControlWrapper and leaves selection to the wrapper's parent Panel. A
 * completed press calls owner.parent.setSelected with this box's index from owner.indexOf. The
 * panel's toggleable flag decides whether a checked box may be unchecked; without it the box only
 * ever selects. Mouse and touch run the same PRESSED, ROLLOVER and NORMAL machine over
 * CheckBoxState.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.event.TouchState;
import com.elvovex.lib.ui.gui.control.state.ButtonMode;
import com.elvovex.lib.ui.gui.control.widget.Component;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.ui.gui.look.style.widget.basic.CheckBoxStyle;
import com.elvovex.lib.ui.media.visual.Image;

public final class CheckBox extends Component {
 
  private CheckBoxState state = CheckBoxState.NORMAL;
  /**
   * Package-visible and only read in this class; a click asks the panel for the change rather than
   * writing this field.
   */
  boolean checked = false;

  private ControlWrapper owner;
  CharSequence text;
  Image image;
  Image pressedImage;

  /**
   * The owner and its parent must be set, since the style is read from owner.parent before any
   * field is assigned.
   */
  CheckBox(ControlWrapper owner, CharSequence content, Image image, Image pressedImage) {
    super(owner.parent.getPanelStyle().getCheckBoxStyle());
    this.owner = owner;
    this.text = content;
    this.image = image;
    this.pressedImage = pressedImage;
  }
    
  public CheckBoxStyle getModel() {
    return (CheckBoxStyle)super.getStyle();
  }
  
  @Override
  public void applyStyle(ElementVisitor visitor) {
    setStyle(owner.parent.getPanelStyle().getCheckBoxStyle());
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
  
  public CheckBoxState getState() {
    return state;
  }
  
  public boolean isChecked() {
    return checked;    
  }
  
  @Override
  public boolean handleMouse(boolean leftButton, boolean rightButton, int x, int y) {
    if (getMode() != ButtonMode.DISABLED) {
      if (contains(x, y)) {
        // A checked box in a non-toggleable panel rejects the press and returns false, so a click
        // cannot uncheck it.
        if (state != CheckBoxState.PRESSED) {
          // first check whether we accept this pressing state...
          if (owner.parent.toggleable || !checked) {
            if (leftButton || rightButton) {
              state = CheckBoxState.PRESSED;
            } else {
              state = CheckBoxState.ROLLOVER;
            }
          } else {
            return false;
          }
        } else if (!leftButton && !rightButton) {
          state = CheckBoxState.NORMAL;
          // Toggleable panels flip the current value; otherwise only an unchecked box is selected.
          // For example, checked true with toggleable false changes nothing.
          if (owner.parent.toggleable) {
            owner.parent.setSelected(owner.indexOf(this), !checked);
            getModel().notifyChanged();
          } else if (!checked) {
            owner.parent.setSelected(owner.indexOf(this), true);
            getModel().notifyChanged();
          }
        }
      } else {
        // Leaving the bounds mid-press cancels without any selection change and returns false, so
        // the event is not consumed.
        if (state == CheckBoxState.PRESSED) {
          state = CheckBoxState.NORMAL;
          return false;
        }
      }
      return true;
    } else {
      state = CheckBoxState.NORMAL;
      return false;
    }
  }

  @Override
  public boolean handleTouch(int id, boolean active, float pressure, int x, int y, TouchState touch) {
    if (getMode() != ButtonMode.DISABLED) {
      if (contains(x, y)) {
        if (state != CheckBoxState.PRESSED) {
          // first check whether we accept this pressing state...
          if (owner.parent.toggleable || !checked) {
            if (touch.getPressedCount() > 0) {
              state = CheckBoxState.PRESSED;
            } else {
              // Touch has no hover, so an unpressed contact yields NORMAL where the mouse gives
              // ROLLOVER.
              state = CheckBoxState.NORMAL;
            }
          } else {
            return false;
          }
        } else if (touch.getPressedCount() == 0) {
          state = CheckBoxState.NORMAL;
          if (owner.parent.toggleable) {
            owner.parent.setSelected(owner.indexOf(this), !checked);
            getModel().notifyChanged();
          } else if (!checked) {
            owner.parent.setSelected(owner.indexOf(this), true);
            getModel().notifyChanged();
          }
        }
      } else {
        if (state == CheckBoxState.PRESSED) {
          state = CheckBoxState.NORMAL;
          return false;
        }
      } 
      return true;
    } else {
      state = CheckBoxState.NORMAL;
      return false;
    }
  }
  
  @Override
  public void resetState() {
    state = CheckBoxState.NORMAL;
  }
  
  @Override
  public HitTestable getStyle() {
    return getModel();
  }
  
}
