/*
 * Push button driven by mouse, touch and the ENTER and SPACE keys, each running the same state
 * machine over ButtonState4. A press inside the bounds sets PRESSED. A release while PRESSED and
 * inside runs the Action, or sets fired when there is none. Leaving the bounds while PRESSED drops
 * back to NORMAL and reports onCancel. The fired flag latches: while it is true, input inside the
 * bounds changes nothing until setFired(false). All style accessors hand back the one ButtonStyle
 * from the superclass.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.event.InputDevice;
import com.elvovex.lib.boot.platform.input.event.Key;
import com.elvovex.lib.boot.platform.input.event.TouchState;
import com.elvovex.lib.ui.gui.control.state.ButtonMode;
import com.elvovex.lib.ui.gui.control.widget.AbstractButton;
import com.elvovex.lib.ui.gui.control.widget.Action;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.look.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.MultiSelectable;
import com.elvovex.lib.demo.element.Selectable;
import com.elvovex.lib.ui.gui.look.style.widget.basic.ButtonStyle;

public class Button extends AbstractButton {

  private ButtonListener listener;
  
  private ButtonState4 state = ButtonState4.NORMAL;
  private boolean fired = false;
  private Action action = null;
  
  private CharSequence text;
  
  public Button() {
    this(Toolkit2.getInstance().getButtonStyle(), null);
  }

  public Button(ButtonStyle style, CharSequence content) {
    super(style);
    if (content != null) setText(content);
  }

  /**
   * Goes to the superclass accessor directly, because the getMultiSelectableStyle override below
   * calls back into this method, and an unqualified call would recurse forever.
   */
  public ButtonStyle getModel() {
    return (ButtonStyle)super.getMultiSelectableStyle();
  }
  
  @Override
  public void applyStyle(ElementVisitor visitor) {
    setStyle(visitor.getButtonStyle());
  }
  
  public CharSequence getText() {
    return text;
  }
  
  public void setText(CharSequence text) {
    this.text = text;
    invalidate();
  }
  
  public ButtonState4 getState() {
    return state;
  }
  
  @Override
  public void setAction(Action action) {
    this.action = action;
  }
  
  /**
   * Also forces the state back to NORMAL, so clearing the latch never leaves a stale PRESSED look.
   */
  @Override
  public void setFired(boolean fired) {
    this.state = ButtonState4.NORMAL;
    this.fired = fired;
  }
  
  public boolean isFired() {
    return fired;
  }

  @Override
  public boolean isFocusable() {
    return getMode() != ButtonMode.DISABLED;
  }
  
  /**
   * Returns true to consume the event whenever the button is enabled, even outside its bounds, and
   * false only when disabled. Example: button down inside gives PRESSED, and moving out gives
   * NORMAL with onCancel. A later release inside then only gives ROLLOVER, so no action runs.
   */
  @Override
  public boolean handleMouse(boolean leftButton, boolean rightButton, int x, int y) {
    if (getMode() != ButtonMode.DISABLED) {
      if (contains(x,y)) {
        if (!this.isFired()) {
          if (state != ButtonState4.PRESSED) {
            if (leftButton || rightButton) {
              this.state = ButtonState4.PRESSED;
              if (listener != null && !this.fired) listener.onPressChanged(true);
            } else {
              this.state = ButtonState4.ROLLOVER;
            }
          } else if (!leftButton && !rightButton) {
            this.state = ButtonState4.NORMAL;
            if (!this.fired) {
              if (action != null) {
                action.perform(this);
              } else {
                // no action: mark as fired...
                this.fired = true;
              }
              getModel().notifyChanged();
            }
            // Release is reported only when fired is true at this point, which always holds on the
            // no-action path.
            if (listener != null && this.fired) listener.onPressChanged(false);
          }
        }
      } else {
        if (state == ButtonState4.PRESSED) {
          this.state = ButtonState4.NORMAL;
          if (listener != null && !this.fired) listener.onCancel();
        }
      }
      return true;
    } else {
      // A disabled button drops any press without notifying the listener and lets the event pass
      // on.
      this.state = ButtonState4.NORMAL;
      return false;
    }
  }
  
  /**
   * Same transitions as handleMouse, with touch.getPressedCount() in place of the buttons. A touch
   * has no hover, so an unpressed contact inside the bounds yields NORMAL instead of ROLLOVER.
   */
  @Override
  public boolean handleTouch(int id, boolean active, float pressure, int x, int y, TouchState touch) {
    if (getMode() != ButtonMode.DISABLED) {
      if (contains(x,y)) {
        if (!this.isFired()) {
          if (state != ButtonState4.PRESSED) {
            if (touch.getPressedCount() > 0) {
              this.state = ButtonState4.PRESSED;
              if (listener != null && !this.fired) listener.onPressChanged(true);
            } else {
              this.state = ButtonState4.NORMAL;
            }
          } else if (touch.getPressedCount() == 0) {
            this.state = ButtonState4.NORMAL;
            if (!this.fired) {
              if (action != null) {
                action.perform(this);
              } else {
                // no action: mark as fired...
                this.fired = true;
              }
              getModel().notifyChanged();
            }
            if (listener != null && this.fired) listener.onPressChanged(false);
          }
        }
      } else {
        if (state == ButtonState4.PRESSED) {
          this.state = ButtonState4.NORMAL;
          if (listener != null && !this.fired) listener.onCancel();
        }
      }
      return true;
    } else {
      this.state = ButtonState4.NORMAL;
      return false;
    }
  }  
  
  @Override
  public void resetState() {
    state = ButtonState4.NORMAL;
  }
  
  /**
   * Only ENTER and SPACE act, and the bounds play no part. Key down sets PRESSED, and key up runs
   * the same release step as the pointer handlers.
   */
  @Override
  public void handleKey(InputDevice pointer, Key key, boolean pressed) {
    // support enter and space keys...
    if (!isFired()) {
      if (key == Key.ENTER || key == Key.SPACE) {
        if (pressed) {
          state = ButtonState4.PRESSED;
          if (listener != null && !this.fired) listener.onPressChanged(true);
        } else {
          state = ButtonState4.NORMAL;
          if (!fired) {
            if (action != null) {
              action.perform(this);
            } else {
              // no action: mark as fired...
              this.fired = true;
            }
            getModel().notifyChanged();
          }
          if (listener != null && fired) listener.onPressChanged(false);
        }
      }
    }
  }
  
  /**
   * All three style views return the same ButtonStyle object.
   */
  @Override
  public MultiSelectable getMultiSelectableStyle() {
    return getModel();
  }
  
  @Override
  public Selectable getSelectableStyle() {
    return getModel();
  }
  
  @Override
  public HitTestable getStyle() {
    return getModel();
  }
  
}
