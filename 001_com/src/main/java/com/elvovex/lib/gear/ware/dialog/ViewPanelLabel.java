package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.boot.api.gfx.render.RenderContext;
import com.elvovex.lib.core.ui.look.widget.basic.ContentLabelLook;
import com.elvovex.lib.core.ui.widget.control.basic.ContentLabel;

class ViewPanelLabel extends ContentLabel {
  
  final ViewPanel owner;
  
  ViewPanelLabel(ViewPanel owner, ContentLabelLook parent) {
    super(parent);
    this.owner = owner;
  }
  
  @Override
  public void update(RenderContext canvas) {
    // The text is refreshed on every render, so changes to the info show without explicit updates.
    // A null info clears the text.
    if (owner.info != null) {
      owner.content.setText(owner.info.getBadge());
    } else {
      owner.content.setText((CharSequence)null);
    }
    super.render(canvas);
  }
  
}
