/*
 * Concrete friend row that shows an avatar beside a column holding the name and a coloured,
 * localized status. The constructor builds the layout once, and resolve only swaps content, so one
 * row can be refilled or cleared repeatedly.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.Presence;

public class FriendRowView extends FriendRowBase {
  
  private Component layout;
  
  private DrawablePanel avatar = UiFactory.newPanel();
  /**
   * Field initializers run after the super constructor, so getContext here already sees the cache
   * passed in.
   */
  private TextValue nameLabel = new TextValue(getContext().getTicker());
  private TextValue statusLabel = new TextValue(getContext().getTicker());

  public FriendRowView() {
    this(Environment.DEFAULT);
  }
  
  public FriendRowView(ViewCache cache) {
    super(cache);
    
    // build the layout
    this.layout = UiFactory.newSpannedRow("..-", 
        UiFactory.newCellTopLeft(UiFactory.newSpacerSized(Integer.MIN_VALUE,
        UiFactory.newSplitWith(this.avatar, 2))),
        UiFactory.newCanvasWidth(3),
        UiFactory.newSpannedColumn("..", UiFactory.newScrollableFrom(nameLabel), UiFactory.newScrollableFrom(statusLabel)));
  }
  
  @Override
  public Component getView() {
    return layout;
  }
  
  @Override
  public void resolve(FriendEntry friend) {
    // A null friend blanks the avatar and both labels instead of leaving the previous friend
    // visible.
    if (friend != null) {
      this.avatar.setContent(friend.getProfile());
      this.nameLabel.setText(friend.getDescription());
      // Online friends get one colour value and every other status gets another; both are passed
      // on to StringUtil.styledColored.
      int i = (friend.getStatus() == Presence.ONLINE) ? -16711936 : -0x00A000;
      // Presence.toString translates the label in the default locale, so the status text follows
      // that locale.
      this.statusLabel.setText(StringUtil.styledColored(friend.getStatus().toString(), i));
    } else {
      // The casts pick the Surface and CharSequence overloads for the null arguments.
      this.avatar.setContent((Surface)null);
      this.nameLabel.setText((CharSequence)null);
      this.statusLabel.setText((CharSequence)null);
    }
  }
  
}
