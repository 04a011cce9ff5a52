package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.app.util.component.ManagedComponent;

/**
 * <p>Global on/off flag for the editor components. Enabled unless set otherwise.</p>
 */
public final class EditorFlag implements ManagedComponent {
  
  /**
   * Tri-state flag where null means never set, so the default stays enabled until setEnabled is
   * called with an explicit value.
   */
  private static Boolean enabled = null;
  
  public static boolean isEnabled() {
    // enabled unless set otherwise
    if (enabled == null) {
      return true;
    } else {
      return enabled;
    }
  }
  
  /**
   * Passing null restores the default of enabled.
   */
  public static void setEnabled(Boolean enabled) {
    EditorFlag.enabled = enabled;
  }
  
}
