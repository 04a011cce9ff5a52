package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.input.event.Drag;
import com.elvovex.lib.boot.app.input.event.Effect;
import com.elvovex.lib.boot.app.input.event.Key;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.widget.skin.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.Selectable;
import com.elvovex.lib.ui.widget.skin.style.component.control.ToggleLayout;
import com.elvovex.lib.ui.widget.view.element.Toggle;
import com.elvovex.lib.ui.widget.view.state.ButtonMode;

/**
 * A check box basically toggles between true and false. The check box displays this state visually.
 * Use the listener to get notified of input (e.g. mouse click or Enter key).
 */
public class CheckBox2 extends Toggle {

  private CheckBoxListener listener;

  // the press state of the button ...
  private CheckBoxState2 state = CheckBoxState2.NORMAL;
  /**
   * Starts unchecked. setChecked toggles the layout along with this field, so the two stay in
   * step.
   */
  private boolean checked = false;

  // have a label assigned to the button ...
  private CharSequence label;
  
  public CheckBox2() {
    this(Toolkit2.getDefault().getToggleLayout(), null);
  }
  
  public CheckBox2(CharSequence label) {
    this(Toolkit2.getDefault().getToggleLayout(), label);
  }
  
  public CheckBox2(ToggleLayout layout) {
    this(layout, null);
  }

  public CheckBox2(ToggleLayout layout, CharSequence label) {
    // initialize parent ...
    super(layout);
    // initialize stuff ...
    if (label != null) {
      setLabel(label);
    }
  }
  
  public ToggleLayout getLayout() {
    return (ToggleLayout) super.getToggleStyle();
  }
  
  @Override
  public void layout(ElementVisitor layouter) {
    setStyle(layouter.getToggleLayout());
  }

  /** Returns the event listener for button events. */
  public CheckBoxListener getListener() {
    return listener;
  }

  /** Sets the event listener for button events. */
  public void setListener(CheckBoxListener listener) {
    this.listener = listener;
  }

  /** Sets the label text. */
  public void setLabel(CharSequence label) {
    this.label = label;
    revalidate();
  }
  
  /** Gets the contained label text. */
  public CharSequence getLabel() {
    return label;
  }

  /** Sets the checked state. */
  public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.getLayout().toggle();
    }
    this.checked = checked;
  }
  
  /** Returns the checked state. */
  public boolean isChecked() {
    return checked;
  }
  
  /** Returns the current press state of this check box. */
  public CheckBoxState2 getState() {
    return state;
  }

  @Override
  public boolean isFocusable() {
    return getEnabledState() != ButtonMode.DISABLED;
  }

  @Override
  public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
    if (getEnabledState() != ButtonMode.DISABLED) {
      if (contains(x, y)) {
        if (state != CheckBoxState2.PRESSED) {
          if (primary || secondary) {
            // pressed ...
            state = CheckBoxState2.PRESSED; 
            if (listener != null) {
              // The listener hears of the press before any toggle.
              listener.onPressChanged(true);
            }
          } else {
            // or rollover state ...
            state = CheckBoxState2.ROLLOVER;
          }
        } else if (!primary && !secondary) {
          // only from pressed state: finish action...
          state = CheckBoxState2.NORMAL;
          // The flag and the layout are toggled together on every release. Only a release from the
          // pressed state toggles.
          checked = !checked;
          this.getLayout().toggle();
          if (listener != null) {
            listener.onPressChanged(false);
          }
        }
      } else if (state == CheckBoxState2.PRESSED) {
        // cancel pressed state: pointer moved away from the check box
        state = CheckBoxState2.NORMAL;
        if (listener != null) {
          listener.onCancel();
        }        
      }
      return true;
    } else {
      // While disabled, any press is dropped and the event is not consumed.
      state = CheckBoxState2.NORMAL;
      return false;      
    }
  }

  @Override
  public boolean onDrag(int id, boolean inertia, float velocity, int x, int y, Drag effect) {
    if (getEnabledState() != ButtonMode.DISABLED) {
      if (contains(x, y)) {
        if (state != CheckBoxState2.PRESSED) {
          if (effect.getPressedCount() > 0) {
            // user enters region ...
            state = CheckBoxState2.PRESSED; 
            if (listener != null) {
              listener.onPressChanged(true);
            }
          } else {
            state = CheckBoxState2.NORMAL;
          }
        } else if (effect.getPressedCount() == 0) {
          // only from pressed state: finish action...
          state = CheckBoxState2.NORMAL;
          checked = !checked;
          this.getLayout().toggle();
          if (listener != null) {
            listener.onPressChanged(false);
          }
        }
      } else if (state == CheckBoxState2.PRESSED) {
        // cancel pressed state: drag away from button happens
        state = CheckBoxState2.NORMAL;
        if (listener != null) {
          listener.onCancel();
        }        
      }
      return true;
    } else {
      state = CheckBoxState2.NORMAL;
      return false;
    }
  }

  @Override
  public void resetState() {
    // reset to normal state...
    state = CheckBoxState2.NORMAL;
  }

  @Override
  public void onKey(Effect effect, Key key, boolean keyDown) {
    if ((key == Key.ENTER) || (key == Key.SPACE)) {
      // Each key release toggles, even without a matching key press first; the disabled state is
      // not checked here.
      if (keyDown) {
        // armed...
        state = CheckBoxState2.PRESSED;
        if (listener != null) {
          listener.onPressChanged(true);
        }        
      } else {
        // disarmed...
        state = CheckBoxState2.NORMAL;
        checked = !checked;
        this.getLayout().toggle();
        if (listener != null) {
          listener.onPressChanged(false);
        }        
      }
    }
  }

  @Override
  public Selectable getToggleStyle() {
    return getLayout();
  }

  @Override
  public HitTestable getButtonStyle() {
    return getLayout();
  }
  
}
