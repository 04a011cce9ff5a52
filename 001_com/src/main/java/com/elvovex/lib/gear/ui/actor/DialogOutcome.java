/*
 * Immutable holder for one outcome dialog's data: three surfaces, a layout offset, an icon and two
 * sound handles. The six-argument constructor sets all of them once, and the getters only read
 * them back.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public class DialogOutcome {

  private final Surface title;
  private final Offset layout;
  private final Surface caption;
  private final Surface icon;
  
  private final Handle successSound;
  private final Handle failureSound;
  
  /**
   * Resolved once, when the class is first initialised, from a fixed path in the xui_custom/
   * directory.
   */
  @Deprecated
  public static final Handle defaultFailureSound = BootController.listenerFacade.resolve("xui_custom/gfx_dialog_outcome_failure.mp3", true);
  
  /**
   * Any call throws RuntimeBootException, so every instance comes from the six-argument
   * constructor.
   */
  public DialogOutcome() {
    throw new RuntimeBootException("Default constructor not supported.");
  }

  public DialogOutcome(Surface title, Offset layout, Surface caption, Surface icon, Handle successSound, Handle failureSound) {
    this.title = title;
    this.layout = layout;
    this.caption = caption;
    this.icon = icon;
    this.successSound = successSound;
    this.failureSound = failureSound;
  }
  
  public Surface getTitle() {
    return title;
  }
  
  public Offset getLayout() {
    return layout;
  }
  
  public Surface getCaption() {
    return caption;
  }
  
  public Surface getIcon() {
    return icon;
  }

  public Handle getSuccessSound() {
    return successSound;
  }

  public Handle getFailureSound() {
    return failureSound;
  }
  
}
