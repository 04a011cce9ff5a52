/*
 * Fixed 49 by 33 column placed in a MessageCell's requirement row. render fills a faint band
 * reaching 5 beyond the top and bottom, draws a line down the centre, and writes the translated
 * "you" rotated by 3π/2 so it reads along the column. getWidthAt and getHeightAt ignore their
 * argument and return the preferred sizes.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.text.Messages;

class YouTag extends AbstractController {
  
	final MessageCell parent;
	
	YouTag(MessageCell parent) {
  	this.parent = parent;
  }
	
  private String youText = Messages.translate("you[i18n]: you");
  
  @Override
  public int getPreferredWidth() {
  	return 49;
  }

  @Override
  public int getWidthAt(int count) {
  	return getPreferredWidth();
  }

  @Override
  public int getPreferredHeight() {
  	return 33;
  }

  @Override
  public int getHeightAt(int count) {
  	return getPreferredHeight();
  }

  @Override
  public void render(Renderer g) {
    int width = getWidth();
    int height = getHeight();
    g.fillRect(0.0F, -5.0F, width, height + 10, 0x10FFFFFF);
    g.drawLineColor(width/2, -5.0F, width/2, height + 5, 0x20FFFFFF);
    g.setRotation((float)Math.PI * 3f/2f);
    Music2.getEventPlayer().draw(g, youText, 
    		0xC0FFFFFF, -height, 27, height, width, KerningMode.CENTRED, KerningMode.POPULAR);
   	g.finish();
  }
  
}
