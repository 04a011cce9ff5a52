package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.layout.BoxMarginLayout;

// draws the message bubble behind its children
class InvitationBackgroundView extends BoxMarginLayout {

  final ChatImages style;
  final DefaultInvitationContent owner;
  
  InvitationBackgroundView(DefaultInvitationContent owner, ChatImages style) {
    this.owner = owner;
    this.style = style;
  }
  
  @Override
  public void render(Renderer renderer) {
    // draw background
    Surface image = owner.selected ? style.getHoverImage() : style.getNormalImage();
    renderer.pushTint(owner.selected ? 0xff484848 : 0xff505050);
    // The bubble starts 11 pixels below the top margin and ends 1 pixel above the bottom margin;
    // for a height of 100 with margins 3 and 2, it is drawn at y=14 with a height of 83.
    image.draw(renderer, getLeftMargin(), getTopMargin() + 11, getWidth() - getLeftMargin() - getRightMargin(), getHeight() - getTopMargin() - getBottomMargin() - 11 - 1);
    // Balances the state pushed by pushTint, so the children paint untinted.
    renderer.popState();

    // draw children
    super.render(renderer);
  }
  
}
