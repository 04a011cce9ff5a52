package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.input.event.Drag;
import com.elvovex.lib.boot.app.input.event.Effect;
import com.elvovex.lib.boot.app.input.event.Key;
import com.elvovex.lib.ui.render.asset.Image;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.widget.skin.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.ui.widget.skin.style.component.control.ButtonModel;
import com.elvovex.lib.ui.widget.view.element.Button;
import com.elvovex.lib.ui.widget.view.element.frame.Frame;
import com.elvovex.lib.ui.widget.view.state.ButtonMode;

/**
 * A button with a label, an icon per press state and an extra icon.
 */
public class IconButton extends Button {

  /**
   * Null means no listener; every event site checks for null before calling.
   */
  private ButtonListener2 listener;

  // the press state of the button ...
  private IconButtonState state = IconButtonState.NORMAL;
  /**
   * A press counts as armed unless shown otherwise. Every path that ends or cancels a press sets
   * it back to true.
   */
  private boolean armed = true;
  /**
   * Long.MAX_VALUE means no drag press is being timed. Only onDrag sets a real time.
   */
  private long pressTime = Long.MAX_VALUE;

  // have a label and icons assigned to the button ...
  private CharSequence label;
  /**
   * One slot per state, looked up by ordinal, so this holds only while the states keep their
   * order.
   */
  private Image[] icons = new Image[IconButtonState.getStates().length];
  private Image extraIcon;
  /**
   * Mirrors setAttached. Icon attach and detach calls are only made while attached, so the counts
   * stay in step with the button's own lifetime.
   */
  private boolean attached = false;
  
  public IconButton() {
    this(Toolkit2.getDefault().getButtonModel(), null, null, null);
  }
  
  public IconButton(CharSequence label) {
    this(Toolkit2.getDefault().getButtonModel(), label, null, null);
  }

  public IconButton(CharSequence label, Image icon) {
    this(Toolkit2.getDefault().getButtonModel(), label, icon, null);
  }

  public IconButton(ButtonModel model) {
    this(model, null, null, null);
  }
  
  public IconButton(ButtonModel model, Image icon) {
    this(model, null, icon, null);
  }
  
  public IconButton(ButtonModel model, CharSequence label) {
    this(model, label, null);
  }

  public IconButton(ButtonModel model, CharSequence label, Image icon) {
    this(model, label, icon, null);
  }
    
  public IconButton(ButtonModel model, CharSequence label, Image icon, Image extraIcon) {
    // initialize parent ...
    super(model);
    // initialize stuff ...
    if (label != null) {
      setLabel(label);
    }
    if (icon != null) {
      setIcon(icon);
    }
    if (extraIcon != null) {
      setExtraIcon(extraIcon);
    } else if (icon != null) {
      setExtraIcon(icon);      
    }    
  }
  
  /** Get the layout. */
  public ButtonModel getModel() {
    return (ButtonModel) super.getButtonStyle();
  }
  
  @Override
  public void layout(ElementVisitor layouter) {    
    setStyle(layouter.getButtonModel());
  }

  /** Returns the event listener for button events. */
  public ButtonListener2 getListener() {
    return listener;
  }

  /** Sets the event listener for button events. */
  public void setListener(ButtonListener2 listener) {
    this.listener = listener;
  }

  /** Gets the contained label text. */
  public CharSequence getLabel() {
    return label;
  }

  /** The label text to display. */
  public void setLabel(CharSequence label) {
    this.label = label;
    revalidate();
  }

  /** Gets the icon for the given button state. */
  public Image getIcon(IconButtonState state) {
    return icons[state.ordinal()];
  }

  /** The contained icon to display for the given state. */
  public void setIcon(IconButtonState state, Image icon) {
    // While attached, the old icon is detached before the new one is attached. When not attached,
    // the icon is only stored, and setAttached handles it later.
    if (attached) {
      // remove old one ...
      if (icons[state.ordinal()] != null) {
        icons[state.ordinal()].detach();
      }
      // add new one ...
      if (icon != null) {
        icon.attach();
      }
    }
    icons[state.ordinal()] = icon;
    revalidate();
  }
  
  /** The contained icon to display for all states. */
  public void setIcon(Image icon) {
    if (attached) {
      // remove old ones ...
      for (int i = 0; i < icons.length; i++) {
        if (icons[i] != null) {
          icons[i].detach();
        }
      }
      // add new ones ...
      for (int i = 0; i < icons.length; i++) {
        if (icon != null) {
          icon.attach();
        }
      }
    }
    for (int i = 0; i < icons.length; i++) {
      icons[i] = icon;
    }
    revalidate();
  }
  
  /** Gets the extra icon. */
  public Image getExtraIcon() {
    return extraIcon;
  }

  /** The extra icon to display. */
  public void setExtraIcon(Image icon) {
    if (attached) {
      // remove old one ...
      if (extraIcon != null) {
        extraIcon.detach();
      }
      // add new one ...
      if (icon != null) {
        icon.attach();
      }
    }
    extraIcon = icon;
    revalidate();
  }
  
  /** Returns the current press state of this button. */
  public IconButtonState getState() {
    return state;
  }

  @Override
  public boolean isFocusable() {
    return getEnabledState() != ButtonMode.DISABLED;
  }

  @Override
  public void setAttached(boolean attached) {
    super.setAttached(attached);
    
    // Stored before the loops so later setter calls see the new attachment state.
    this.attached = attached;
    // set icons to new presentation...
    for (int i = 0; i < icons.length; i++) {
      if (icons[i] != null) {
        if (attached) {
          icons[i].attach();
        } else {
          icons[i].detach();          
        }
      }
    }
    // set extra icon to new presentation...
    if (extraIcon != null) {
      if (attached) {
        extraIcon.attach();
      } else {
        extraIcon.detach();          
      }
    }
  }

  @Override
  public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
    if (getEnabledState() != ButtonMode.DISABLED) {
      if (contains(x, y)) {
        if (state != IconButtonState.PRESSED) {
          // A press notifies the listener before the click. A press with shift or control is
          // reported as not armed, so a listener can tell it apart from a plain press.
          if (primary || secondary) {
            // pressed: only armed for a primary press without modifiers
            Frame frame = getFrame();
            // With no frame, no modifiers are assumed.
            Effect effect = (frame != null) ? frame.getInput().getModifiers() : Effect.EMPTY;
            state = IconButtonState.PRESSED; 
            armed = primary && !effect.isShiftDown() && !effect.isControlDown();
            pressTime = Long.MAX_VALUE;
            if (listener != null) {
              listener.onPressChanged(true, armed);
            }
          } else {
            // or rollover state ...
            state = IconButtonState.ROLLOVER;
          }
        } else if (!primary && !secondary) {
          // only from pressed state: finish action...
          state = IconButtonState.NORMAL;
          // The model click runs before the listener hears of the release.
          getModel().click();
          if (listener != null) {
            listener.onPressChanged(false, armed);
          }
          armed = true;
          pressTime = Long.MAX_VALUE;
        }
      } else if (state == IconButtonState.PRESSED) {
        // cancel pressed state: pointer moved away from the button
        state = IconButtonState.NORMAL;
        armed = true;
        pressTime = Long.MAX_VALUE;
        if (listener != null) {
          listener.onCancel();
        }        
      }
      return true;
    } else {
      // A disabled button drops any press silently and returns false, so the event is not
      // consumed.
      state = IconButtonState.NORMAL;
      armed = true;
      pressTime = Long.MAX_VALUE;
      return false;      
    }
  }

  @Override
  public boolean onDrag(int id, boolean inertia, float velocity, int x, int y, Drag effect) {
    if (getEnabledState() != ButtonMode.DISABLED) {
      if (contains(x, y)) {
        if (state != IconButtonState.PRESSED) {
          if (effect.getPressedCount() > 0) {
            // user enters region ...
            state = IconButtonState.PRESSED; 
            armed = true;
            // Drag presses are timed so that long holds can be told apart on release.
            pressTime = AppHost.getInstance().getTime();
            if (listener != null) {
              listener.onPressChanged(true, armed);
            }
          } else {
            state = IconButtonState.NORMAL;
          }
        } else if (effect.getPressedCount() == 0) {
          // only from pressed state: finish action...
          state = IconButtonState.NORMAL;
          getModel().click();
          // A press that lasted longer than the model's limit is cancelled and reported once more
          // as pressed but not armed. The release is still sent, and the model click has already
          // run.
          if (AppHost.getInstance().getTime() - pressTime > getModel().getMaxPressTime()) {
            // press took too long: cancel and report as not armed ...
            if (listener != null) {
              listener.onCancel();
            }
            armed = false;
            if (listener != null) {
              listener.onPressChanged(true, armed);
            }
          }
          if (listener != null) {
            listener.onPressChanged(false, armed);
          }
          armed = true;
          pressTime = Long.MAX_VALUE;
        }
      } else if (state == IconButtonState.PRESSED) {
        // cancel pressed state: drag away from button happens
        state = IconButtonState.NORMAL;
        armed = true;
        pressTime = Long.MAX_VALUE;
        if (listener != null) {
          listener.onCancel();
        }        
      }
      return true;
    } else {
      state = IconButtonState.NORMAL;
      armed = true;
      pressTime = Long.MAX_VALUE;
      return false;
    }
  }

  @Override
  public void resetState() {
    // reset to normal state...
    state = IconButtonState.NORMAL;
  }

  @Override
  public void onKey(Effect effect, Key key, boolean keyDown) {
    // Keys other than Enter and Space are ignored. Key input does not check the disabled state.
    if ((key == Key.ENTER) || (key == Key.SPACE)) {
      if (keyDown) {
        // armed...
        state = IconButtonState.PRESSED;
        armed = true;
        // Key presses are not timed.
        pressTime = Long.MAX_VALUE;
        if (listener != null) {
          listener.onPressChanged(true, armed);
        }        
      } else {
        // disarmed...
        state = IconButtonState.NORMAL;
        getModel().click();
        if (listener != null) {
          listener.onPressChanged(false, armed);
        }        
        armed = true;
        pressTime = Long.MAX_VALUE;
      }
    }
  }

  @Override
  public HitTestable getButtonStyle() {
    return getModel();
  }
  
}
