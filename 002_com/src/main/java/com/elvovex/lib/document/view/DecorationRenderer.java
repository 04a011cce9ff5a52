package com.elvovex.lib.document.view;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.skin.TabGroupRenderer;
import com.elvovex.lib.ui.control.TabGroup;
import com.elvovex.lib.ui.transition.Animation;

/**
 * Draws nothing itself; it only supplies the tab group's animation.
 */
public class DecorationRenderer implements TabGroupRenderer {
  
  public DecorationRenderer(ItemView owner) {
    super();
    this.owner = owner;
  }
  final ItemView owner;
  
  public void setModel(TabGroup model) {
  }
  
	@Override
	public void render(TimedSource source) {
		// nothing to do as this renderer does not do anything    
  }

	@Override
  public Animation getAnimation() {
    // Each call creates a new animation from the owner's factory.
    return owner.animationFactory.create();
  }
}
