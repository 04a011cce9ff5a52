/*
 * Final-field holder of padding, minimum size and drawable for a padded view, built from named
 * attributes by create. getKey returns PaddedView.key.
 */
package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.system.media.Drawable;
import com.elvovex.lib.boot.system.media.file.ArchiveFile;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.MinimumSize;
import com.elvovex.lib.core.ui.skin.value.Padding;

/**
 * Settings for a padded view (at bottom layer).
 */
public class PaddedViewSettings implements Appearance {

  public static PaddedViewSettings create(StyleFactory factory, Attributes2 attributes, ArchiveFile base) {
    // The style factory turns each attribute string into a typed value; only the view lookup also
    // takes base.
    return new PaddedViewSettings(
        // padding for view
        factory.getPadding(attributes.getString("padding")),
        // minimum width and height
        factory.getMinimumSize(attributes.getString("minimum")),
        // view as drawable
        factory.getDrawable(base, attributes.getString("view")));
  }

  /**
   * Package-visible and not checked for null here.
   */
  final Padding padding;
  final MinimumSize minimum;
  final Drawable view;
  
  public PaddedViewSettings(Padding padding, MinimumSize minimum,
      Drawable view) {
    // The three references are stored as passed, with no copying.
    this.padding = padding;
    this.minimum = minimum;
    this.view = view;
  }

  @Override
  public final Key getKey() {
    return PaddedView.key;
  }
  
}
