/*
 * Tab-group renderer that draws nothing and drops any model given to setModel; its only work is
 * supplying animations.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.skin.TabGroupRenderer;
import com.elvovex.lib.app.ui.dropdown.DropdownContent;
import com.elvovex.lib.ui.transition.Animation;

public class DecorationRenderer implements TabGroupRenderer {
  
  public DecorationRenderer(ItemView owner) {
    super();
    this.owner = owner;
  }
  final ItemView owner;
  
  public void setModel(DropdownContent model) {
  }
  
	@Override
	public void render(Renderer source) {
		// nothing to do as this renderer does not do anything    
  }

	@Override
  public Animation getAnimation() {
    // Each call asks the owner's animationFactory for a new animation instead of caching one.
    return owner.animationFactory.create();
  }
}
