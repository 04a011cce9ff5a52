package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.app.ui.dropdown.ValueField;

class ViewPanelLabel extends ValueField {
  
  final ViewPanel owner;
  
  ViewPanelLabel(ViewPanel owner, Aligned parent) {
    super(parent);
    this.owner = owner;
  }
  
  @Override
  public void update(Clock clock) {
    // The text is refreshed on every update, so changes to the info show without explicit updates.
    // A null info clears the text.
    if (owner.info != null) {
      owner.content.setText(owner.info.getBadge());
    } else {
      owner.content.setText((CharSequence)null);
    }
    super.update(clock);
  }
  
}
