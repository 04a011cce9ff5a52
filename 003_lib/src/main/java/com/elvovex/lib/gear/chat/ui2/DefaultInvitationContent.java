/*
 * Renders one chat invitation as a bubble: a top row with the recipient's profile link, a time
 * stamp and a delete handle, and a bottom row with the translated title and an optional picture.
 * The constructor builds the child views once and gives each of their listeners a back reference
 * to this object. updateMessage then fills the views from a Discussion, and clear empties part of
 * the content and forces the next update to run. The selected flag is shared with
 * InvitationBackgroundView, which reads it on every render to pick the bubble image and tint, so
 * it must be set before the view is drawn.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.image.upload.AbstractImageToolbar;
import com.elvovex.lib.image.upload.ImageSelector;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;
import com.elvovex.lib.gear.profile.view.UserLinkPanelBase;
import com.elvovex.lib.gear.chat.Discussion;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.ware.translate2.CopyMenu;

/**
 * The content for a message.
 */
public class DefaultInvitationContent extends ChatView {

  private static final CharSequence deleteLabel = StringUtil.format("{LINE}DEL{/LINE}");
  
  /**
   * Root view returned by getView; it is an InvitationBackgroundView, so the margins set in
   * updateMessage also bound the drawn bubble.
   */
  private final BoxMarginLayout messageList;
  final UserLinkPanel profileLink;
  private final EditableTextValue timeLabel;
  private final Handle deleteButton;
  private final Button avatarView;
  final ImageSelector actionButton;
  
  /**
   * Last discussion applied by updateMessage, compared by reference to skip repeated updates.
   */
  Discussion invitation;
  /**
   * Set here and read by InvitationBackgroundView when it draws the bubble.
   */
  boolean selected;
  /**
   * Set by clear so that the next updateMessage reapplies everything even when it gets the same
   * discussion.
   */
  boolean cleared;
  
  /**
   * Stored as given through setListener, including null.
   */
  ChatViewListener listener;
  
  public DefaultInvitationContent(ViewCache cache, ChatImages images) {
    super(cache);

    messageList = new InvitationBackgroundView(this, images);
    // Top margin 3 and bottom margin 2 stay fixed; only the left and right margins change, with
    // selection, in updateMessage.
    messageList.setTopMargin(3);
    messageList.setBottomMargin(2);
    
    profileLink = new UserLinkPanel((UserLinkPanelBase)resolve(UserLinkPanelBase.FACTORY), true);
    profileLink.setHandler(new ProfileOpenListener(this));
    timeLabel = new EditableTextValue(getContext().getVibrator());
    // The delete handle uses a text-and-icon style with the small font in both font slots and
    // seven colour, offset and background groups, each background empty.
    deleteButton = new Handle(
        new TextIconView(new TextIconViewStyle (
            Insets.none(),
            Point2.defaultPoint(),
            Spacing.defaultValue(),
            ViewFactory.getInstance().getMusic(),
            ViewFactory.getInstance().getSmallFont(),
            ViewFactory.getInstance().getSmallFont(),
            TextAlignment.TEXT_C_VIEW_L,
            0xff808080, Offset.of(0, 0), GuiFactory.createEmpty(),
            0xff808080, Offset.of(0, 0), GuiFactory.createEmpty(),
            0xffa0a0a0, Offset.of(0, 0), GuiFactory.createEmpty(),
            0xffa0a0a0, Offset.of(0, 0), GuiFactory.createEmpty(),
            0xffffffff, Offset.of(0, 1), GuiFactory.createEmpty(),
            0xffffffff, Offset.of(0, 1), GuiFactory.createEmpty(),
            0xff000000, Offset.of(0, 0), GuiFactory.createEmpty())),
        deleteLabel);
    // Pressing the handle asks for confirmation through DeleteMessageAction instead of deleting at
    // once.
    deleteButton.setListener(new DeleteMessageAction(this));
    avatarView = new Button(getContext().getSensors());
    avatarView.setListener(new InputSubmitListener(this));
    actionButton = new ImageSelector((AbstractImageToolbar)resolve(AbstractImageToolbar.FACTORY));
    actionButton.setListener(new LoadingStateListener(this));

    // layout
    messageList.setChild(
        UiFactory.newSplitFour(
            UiFactory.newSpannedColumn("..",
                UiFactory.newSpannedRow("..-...", // top (profile, time, delete)
                    UiFactory.newCanvasWidth(5), profileLink,
                    UiFactory.newCanvas(), timeLabel,
                    UiFactory.newCanvasWidth(3), deleteButton),
                UiFactory.newSplitFour( // bottom (with spacing)
                    UiFactory.newSpannedRow("-.",
                        CopyMenu.createPopup(avatarView),
                        UiFactory.newSplitFour(UiFactory.newCellTopRight(actionButton), 0, 0, 5, 5)), // image
                        2, 2, 0, 2)),
            7, 7, 0, 0));
  }

  @Override
  public Component getView() {
    return messageList;
  }

  @Override
  public void setListener(ChatViewListener listener) {
    this.listener = listener;
  }

  @Override
  public void updateMessage(Discussion discussion, boolean selected, boolean fullView, DiscussionId newest) {
    // Compares by reference, so passing the same object again changes nothing, not even the
    // selection or margins, unless the view was cleared in between.
    if (discussion != invitation || cleared) {
      // update message
      cleared = false;
      invitation = discussion;
      this.selected = selected;
      
      // A selected message is pushed right by a left margin of 70 and any other is pushed left by
      // a right margin of 70; the background view draws only between these margins.
      if (selected) {
        messageList.setLeftMargin(70);
        messageList.setRightMargin(0);
      } else {
        messageList.setLeftMargin(0);
        messageList.setRightMargin(70);
      }
      
      // lead user profile
      if (discussion.getLeadUser().equals(discussion.getToUser())) {
        profileLink.setVisibility(Visibility.INVISIBLE_GONE);  
      } else {
        profileLink.setVisibility(Visibility.INVISIBLE_GONE); // wait until load
        // The link stays hidden here; the member lookup for the recipient is handed a
        // UserInfoLoader that has this view as its owner.
        Session session = GameClient.getGame();
        session.getManager().getHost().getMember(new UserInfoLoader(this), discussion.getToUser());
      }
      
      // supplement (time)
      boolean isNew = discussion.getId().sameAs(newest);
      String time = "{TINT:60ffffff}" + discussion.getExtra().format("{MMM} {D}, {hh}:{mm}") + "{/TINT}";
      timeLabel.setText(StringUtil.format(isNew ? "{TINT:fff26522}NEW{/TINT} " + time : time));
      
      // delete button
      deleteButton.setVisibility(selected && fullView ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
      
      // update content
      RichText popupLabel = RichText.create(2);
      // The title is translated and its icon markup expanded before it is shown as rich text on
      // the centre button.
      popupLabel.setText(StringUtil.decorateIcons(Messages.translate(discussion.getTitle())));
      avatarView.setImage(popupLabel);
      
      actionButton.setImage(discussion.getOwnData());
      // The image button disappears when there is no image, and it is clickable only when the full
      // picture exists.
      actionButton.setVisibility(discussion.getOwnData() != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
      actionButton.receiveEvent(discussion.getPict() != null ? Enablement.ENABLED : Enablement.DISABLED);
    }
  }

  @Override
  public void clear() {
    // Only the title and the picture are emptied; the time, profile link and delete handle keep
    // their last state until the next update, which the cleared flag guarantees will run.
    avatarView.setImage((RichText)null);
    actionButton.setImage((Picture2)null);
    actionButton.setVisibility(Visibility.INVISIBLE_GONE);
    cleared = true;
  }
  
}
