package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.base.scene.view.layout.View;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.core.io.Executor;
import com.elvovex.lib.boot.error.BootException2;

/**
 * Immutable bundle of the parts shown in an outcome dialog plus its two sounds.
 */
public class DialogOutcome {

  private final Drawable title;
  private final View layout;
  private final Drawable caption;
  private final Drawable icon;
  
  private final Executor successSound;
  private final Executor failureSound;
  
  @Deprecated
  public static final Executor defaultFailureSound = BootSettings.files.directory("xui_custom/").file("gfx_dialog_outcome_failure.mp3");
  
  /**
   * Always throws; instances must be built with all six parts.
   */
  public DialogOutcome() {
    throw new BootException2("Default constructor not supported.");
  }

  public DialogOutcome(Drawable title, View layout, Drawable caption, Drawable icon, Executor successSound, Executor failureSound) {
    this.title = title;
    this.layout = layout;
    this.caption = caption;
    this.icon = icon;
    this.successSound = successSound;
    this.failureSound = failureSound;
  }
  
  public Drawable getTitle() {
    return title;
  }
  
  public View getLayout() {
    return layout;
  }
  
  public Drawable getCaption() {
    return caption;
  }
  
  public Drawable getIcon() {
    return icon;
  }

  public Executor getSuccessSound() {
    return successSound;
  }

  public Executor getFailureSound() {
    return failureSound;
  }
  
}
