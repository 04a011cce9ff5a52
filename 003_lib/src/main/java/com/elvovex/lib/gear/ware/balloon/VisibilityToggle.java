/*
 * Titled vertical box that shows or hides the given layout depending on the document's media kind.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.draw.MediaKind;

class VisibilityToggle extends VerticalBox {

  final ExportSettingsMenu owner;
  final WeightedLinearLayout visibility2;

  VisibilityToggle(ExportSettingsMenu owner, String title, Component[] components, WeightedLinearLayout visibility2) {
    super(title, components);
    this.owner = owner;
    this.visibility2 = visibility2;
  }

  @Override
  public void update(Clock clock) {
    // A null type also counts as not IMAGE, so the layout stays visible.
    if (owner.listener.document().getType() != MediaKind.IMAGE) {
      // only shown for non-image documents
      visibility2.setVisibility(Visibility.VISIBLE);
    }
    else {
      // INVISIBLE_GONE hides image-only documents' section.
      visibility2.setVisibility(Visibility.INVISIBLE_GONE);
    }

    // Visibility is set before the box updates itself.
    super.update(clock);
  }

}
