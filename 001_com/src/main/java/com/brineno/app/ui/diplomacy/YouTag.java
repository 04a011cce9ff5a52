package com.brineno.app.ui.diplomacy;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.layout.widget.custom.PaintWidget;
import com.elvovex.lib.text.Messages;

/**
 * Fixed-size vertical "you" marker shown in the requirement row.
 */
class YouTag extends PaintWidget {
  
	final MessageCell parent;
	
	YouTag(MessageCell parent) {
  	this.parent = parent;
  }
	
  private String youText = Messages.translate("you[i18n]: you");
  
  @Override
  public int getWidth() {
  	// Width and height are fixed, 49 by 33, regardless of the item count.
  	return 49;
  }

  @Override
  public int getItemWidth(int count) {
  	return getWidth();
  }

  @Override
  public int getHeight() {
  	return 33;
  }

  @Override
  public int getItemHeight(int count) {
  	return getHeight();
  }

  @Override
  public void onDraw(Renderer g) {
    int width = getCurrentWidth();
    int height = getCurrentHeight();
    // Fills and lines 5 pixels beyond the top and bottom so the marker blends with the surrounding
    // badge.
    g.fillRect(0.0F, -5.0F, width, height + 10, 0x10FFFFFF);
    g.drawLineColor(width/2, -5.0F, width/2, height + 5, 0x20FFFFFF);
    g.rotate((float)Math.PI * 3f/2f);
    Music2.getEventPlayer().draw(g, youText, 
    		0xC0FFFFFF, -height, 27, height, width, KerningMode.CENTRED, KerningMode.POPULAR);
   	// Rotation must be reset so later widgets are not drawn rotated.
   	g.resetRotation();
  }
  
}
