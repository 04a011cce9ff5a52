/*
 * Places a popup's content inside the TabScroller model's area, centred on the owner's anchor, and
 * paints the popup background around it. refresh measures the first grandchild's preferred size
 * and adds the insets and scroll-track width. It then shrinks that size to fit a 5px margin,
 * centres it on the anchor and shifts it back into the area. Finally it sets child 0's bounds and
 * centres the TransitionLayout's transition on the same point. render rebuilds the outer rectangle
 * from those bounds, so refresh must run first. setModel must be called before either method.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.skin.TabScrollerRenderer;
import com.elvovex.lib.ui.Element;
import com.elvovex.lib.ui.control.TabScroller;
import com.elvovex.lib.a.b.a.a.a.layout.TransitionLayout;

public class PopupPositioner implements TabScrollerRenderer {

  private TabScroller model;
  
  public PopupPositioner(ItemView owner) {
     super();
     this.owner = owner;
  }
  final ItemView owner;
  
  public void setModel(TabScroller model) {
    this.model = model;
  }
  
  @Override
  public final int getPreferredWidth() {
    return 0;
  }
  
  @Override
  public final int getPreferredWidth(int w) {
    return 0;
  }
  
  @Override
  public final int getPreferredHeight() {
    return 0;
  }
  
  @Override
  public final int getPreferredHeight(int h) {
    return 0;
  }
  
  @Override
  public void refresh() {
    // fetch child:
    int cw = model.getChild(0).getChild(0).getPreferredWidth();
    int ch = model.getChild(0).getChild(0).getPreferredHeight();
    
    // get dimension:
    int dw = owner.popupInsets.getLeft() + cw + owner.scrollTrack.getWidth() + owner.popupInsets.getRight();
    int dh = owner.popupInsets.getTop() + ch + owner.popupInsets.getBottom();
    
    // determine drop position:
    int groupX = 0;
    int groupY = 0;
    // When the anchor is not showing, its position counts as the origin, so only its size moves
    // the centre.
    if (owner.anchor.isShowing()) {
       groupX = owner.anchor.getAbsoluteX();
       groupY = owner.anchor.getAbsoluteY();
    }
    int centerX = groupX + owner.anchor.getWidth() / 2;
    int centerY = groupY + owner.anchor.getHeight() / 2;
    
    // take max dimension into account:
    final int margin = 5; // make nice 5px margin as default
    // Caps the popup at the area minus both margins, for example a width of 420 in a 400-wide area
    // becomes 390.
    if (dw > model.getWidth() - margin - margin) dw = model.getWidth() - margin - margin;
    if (dh > model.getHeight() - margin - margin) dh = model.getHeight() - margin - margin;
    
    // pre-position the tab at the center:
    int dx = centerX - dw / 2;
    int dy = centerY - dh / 2;
    
    // adjust to max size of pop-up area:
    if (dx < margin) {
      dx = margin;
    }
    else if (dx + dw > model.getWidth() - margin) {
      dx = model.getWidth() - dw - margin;
    }
    if (dy < margin) {
      dy = margin;
    }
    else if (dy + dh > model.getHeight() - margin) {
      dy = model.getHeight() - dh - margin;
    }
    
    // position tab:
    int x = dx + owner.popupInsets.getLeft();
    int y = dy + owner.popupInsets.getTop();
    // The child gets the inset-reduced width, which already includes the scroll track width, so
    // the bar fits beside the content.
    int w = dw - owner.popupInsets.getLeft() - owner.popupInsets.getRight();
    int h = dh - owner.popupInsets.getTop() - owner.popupInsets.getBottom();
    model.getChild(0).setBounds(x, y, w, h);
    
     //set transit position:
    TransitionLayout transit = ((TransitionLayout) model.getLayout());
    int dropdownW = transit.getWidth();
    int dropdownH = transit.getHeight();
    // The transition is centred on the anchor from its own layout size and ignores the clamping
    // applied to the popup.
    transit.getTransition().setLocation(centerX - dropdownW / 2, centerY - dropdownH / 2);
  }
  
  @Override
  public void render(TimedSource source) {
    // render:
    int x, y, w, h;
    Element child = model.getChild(0);
    // Adding the insets back to the child's bounds recovers the dw by dh rectangle from refresh.
    x = child.getX() - owner.popupInsets.getLeft();
    y = child.getY() - owner.popupInsets.getTop();
    w = child.getWidth() + owner.popupInsets.getLeft() + owner.popupInsets.getRight();
    h = child.getHeight() + owner.popupInsets.getTop() + owner.popupInsets.getBottom();
    double time = source.getTime();
    owner.popupBackground.render(source, x, y, w, h, time);
  }

  @Override
  public void update(TimedSource source) {
    // nothing to do
  }
}
