/*
 * Settings for the start padded view, built by create from the padding, minimum and view
 * attributes and passed on to PaddedViewBase. getKey returns StartWrappedView.key instead of a key
 * of its own.
 */
package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.system.media.Drawable;
import com.elvovex.lib.boot.system.media.file.ArchiveFile;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.MinimumSize;
import com.elvovex.lib.core.ui.skin.value.Padding;

/**
 * Settings for a padded view (at bottom layer).
 */
public class StartPaddedView extends PaddedViewBase {

  public static StartPaddedView create(StyleFactory factory, Attributes2 attributes, ArchiveFile base) {
    // The view drawable is the only value resolved relative to base; padding and minimum come
    // straight from their attribute strings.
    return new StartPaddedView(
        // padding for view
        factory.getPadding(attributes.getString("padding")),
        // minimum width and height
        factory.getMinimumSize(attributes.getString("minimum")),
        // view as drawable
        factory.getDrawable(base, attributes.getString("view")));
  }

  public StartPaddedView(Padding padding, MinimumSize minimum,
      Drawable view) {
    super(padding, minimum, view);
  }
  
  @Override
  public final Key getKey() {
    return StartWrappedView.key;
  }
  
}
