/*
 * Draws a row of star cells and turns pointer input into votes for a VoteWidget, reading and
 * writing its selectedVote and voted fields directly. The horizontal position picks a rating, and
 * releasing inside the row after a press records it. Rendering layers the average rating, the
 * user's own vote and the current selection over empty stars.
 */
package com.elvovex.lib.gear.vote.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.ui.styles.Enablement;

class StarSelector extends AbstractController {

  final StarIcons owner;
  final VoteWidget widget;
  
  StarSelector(VoteWidget widget, StarIcons owner) {
    this.widget = widget;
    this.owner = owner;
  }

  @Override
  public int getPreferredWidth() {
    return StarRating.getAll().length * owner.getEmpty().getWidth();
  }

  @Override
  public int getPreferredHeight() {
    return owner.getEmpty().getHeight();
  }

  @Override
  public int getWidthAt(int height) {
    // Keeps the row's aspect ratio: with a 200x40 preferred size, a height of 20 gives a width of
    // 200*20/40 = 100.
    return getPreferredWidth() * height / getPreferredHeight();
  }

  @Override
  public int getHeightAt(int width) {
    return getPreferredHeight() * width / getPreferredWidth();
  }
  
  @Override
  public boolean isFocusable() {
    return getState() != Enablement.DISABLED;  // enabled only if not disabled
  }
  
  @Override
  public boolean contains(int x, int y) {
    return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
  }
  
  @Override
  public boolean handleMouse(final boolean press, final boolean drag, final int x, final int y, final Gesture gesture) {
    boolean accepts;  
    if (getState() != Enablement.DISABLED) {
      accepts = true;

      if (contains(x, y)) {
        // Maps x proportionally to a rating index: with 5 ratings and width 200, x = 130 gives
        // 5*130/200 = 3. contains keeps x below the width, so the index stays below the rating
        // count.
        widget.selectedVote = StarRating.getAll()[StarRating.getAll().length*x/getWidth()];
      
        // if now something was selected and we were holding down the button => submit a rating
        if (widget.voted && !press) {
          widget.recordVote(widget.selectedVote);
        }
      }
      else widget.selectedVote = null;
      
      // voted remembers whether the pointer is pressed, so the next event inside the row with
      // press false counts as a release and records the vote.
      widget.voted = press;
    } else {
      // disabled
      accepts = false;  
      widget.selectedVote = null;
      widget.voted = false;
    }

    return accepts;
  }

  @Override
  public boolean handleScroll(int type, final boolean press, final float ticks, final int x, final int y, Gesture gesture) {
    return false;
  }
  
  @Override
  public void layout() {
    // Clears hover and press state on every new layout, so a stale selection is neither drawn nor
    // submitted.
    widget.selectedVote = null;
    widget.voted = false;
  }
  
  @Override
  public void render(Renderer renderer) {
    // shrink when narrower than the full row of stars
    int w = getWidth();
    int totalW = StarRating.getAll().length * owner.getEmpty().getWidth();
    if (w < totalW) {
      // Scales uniformly by the width ratio, so a width of 150 for a 200-wide row draws at 0.75.
      // finish is called later only in this same case.
      renderer.pushScale((float)w/totalW, (float)w/totalW);
    }
    
    // get the rating
    float rate = widget.rating != null ? widget.rating.getAverageIfEnough() : 0f;  // rating is null if not updated yet
    
    int starW = owner.getEmpty().getWidth();
    for (int i = 0; i < StarRating.getAll().length; i++) {
      // empty star as background
      owner.getEmpty().draw(renderer, i*starW, 0);
      // then rating or voting information
      if (rate >= (i + 0.25f)) {
        if (rate >= (i + 0.75f)) {
          owner.getFull().draw(renderer, i*starW, 0);
        } else {
          owner.getHalf().draw(renderer, i*starW, 0);
        }
      }
      // The user's vote and then the hover selection are drawn over cells 0 through their ordinal,
      // so the selection overlays both earlier layers.
      if (widget.userVote != null && widget.userVote.getRating() != null) {
        if (widget.userVote.getRating().ordinal() >= i) {
          owner.getVoted().draw(renderer, i*starW, 0);
        }
      }
      if (widget.selectedVote != null) {
        if (widget.selectedVote.ordinal() >= i) {
          owner.getSelected().draw(renderer, i*starW, 0);
        }
      }
    }
    
    // restore the clip
    if (w < totalW) {
      renderer.finish();
    }
  }
  
}
