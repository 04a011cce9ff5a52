/*
 * Concrete topic presenter with two alternating children: a details box and an AnswerButton action
 * bar. The action bar holds the author header, title and subtitle, a vote toggle and a select
 * arrow. setGroup and clearTopic show the details box, and setTopic switches to the action bar.
 * Helper classes in this package read the package-private state fields (group, topic, disabled,
 * voteButton, listener) on each frame or event, so those fields are the state shared with them.
 * Clicks reach the outside only through listener.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.ButtonStyle2;
import com.elvovex.lib.advice.HeaderStyleDef;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextButton;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.profile.view.ProfilePresenter;
import com.elvovex.lib.gear.profile.view.UserInfoPanel;

public class TopicPanel extends TopicPresenter {

	// -- constants --
	
	static final String CROSS_MARK = String.valueOf('\u2715');
	static final String CHECK_MARK = String.valueOf('\u2713');
	
	// -- child views --
	
	private final WeightedLinearLayout layout;
	/**
	 * Only one of detailsPanel and actionBar is VISIBLE at a time; the other is INVISIBLE_GONE.
	 */
	private final TextBox detailsPanel;
	private final WeightedLinearLayout actionBar;
	private final UserInfoPanel topicHeader;
	private final TextValue titleLabel;
	/**
	 * Mutable style whose colour AnswerButton.render rewrites every frame according to the
	 * disabled and unread state.
	 */
	final ItemStyleDef titleStyle;
	private final EditableTextValue subtitleLabel;
	final HeaderStyleDef subtitleStyle;
	private final Handle answerButtonPanel;
	/**
	 * Its latched flag is kept equal to group.isUnread by TopicToggle.update.
	 */
	final ImageButton voteButton;

	// -- state --
	
	DiscussionItem group;
	Account topic;
	/**
	 * Snapshot of the topic's group and alias, compared by reference in setTopic to detect changes
	 * to the same Account.
	 */
	private ProxyPict topicAuthor;
	private String topicTitle;
	Permissions topicSpec;
	Account replyTo;
	/**
	 * Read by AnswerButton to choose the orange disabled strip.
	 */
	boolean disabled;
	
	// -- listener --
	
	TopicListener listener;

	public TopicPanel(final ChatImages skin) {
		this(Environment.DEFAULT, skin);
	}

	public TopicPanel(ViewCache cache, final ChatImages skin) {
		super(cache);
		
		// Two-child strip: detailsPanel first, then actionBar.
		layout = UiFactory.newVerticalStripSized(2);
		
		detailsPanel = new TextBox(getContext().getSerializer());
		layout.addChild(detailsPanel);
		
		// The action bar gets this panel so it can read its state during update and render.
		actionBar = new AnswerButton(this, 2, skin);
		layout.addChild(actionBar);
		
		topicHeader = new UserInfoPanel((ProfilePresenter) resolve(ProfilePresenter.FACTORY));
		topicHeader.setListener(new ForwardingHandler(this));
		
		titleStyle = (ItemStyleDef) getContext().getTicker();
		titleLabel = new TextValue(titleStyle);
		
		subtitleStyle = (HeaderStyleDef) getContext().getVibrator();
		subtitleLabel = new EditableTextValue(subtitleStyle);
	
		// -- vote button --
		
		final int buttonWidth = 75;
		final int buttonHeight = 50;
		
		// '+' and '-' glyph icons. The first four icon slots of the style below use the plus icon
		// and the last four use the minus icon, each in a grey and a white variant.
		PaddedIcon plusIcon = new PaddedIcon(GuiFactory.createAlignedCenterMiddle(GuiFactory.createBorder(GuiFactory.createBitmap(GlyphShapes.createGlyph('+', 18.0F, 18.0F)))), 4, 53, 28, 4);
		PaddedIcon plusIcon_ = new PaddedIcon(GuiFactory.createAlignedCenterMiddle(GuiFactory.createBorder(GuiFactory.createBitmap(GlyphShapes.createGlyph('-', 18.0F, 18.0F)))), 4, 53, 28, 4);
		
		voteButton = new TopicToggle(this, new TextButton(new ButtonStyle2(Insets.none(), Point2.of(buttonWidth, buttonHeight), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), 
				ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0, Offset.of(0, 0), NoPaint.NONE, 0, Offset.of(0, 0), NoPaint.NONE,
					0, Offset.of(0, 0), new StrokeWrapper(plusIcon, 0xFFF0F0F0), 0, Offset.of(0, 0), new StrokeWrapper(plusIcon, 0xFFF0F0F0), 0, Offset.of(0, 0), new StrokeWrapper(plusIcon, 0xFFFFFFFF), 0, Offset.of(0, 0), new StrokeWrapper(plusIcon, 0xFFFFFFFF),
					0, Offset.of(0, 0), NoPaint.NONE, 0, Offset.of(0, 0), NoPaint.NONE,
					0, Offset.of(0, 0), new StrokeWrapper(plusIcon_, 0xFFF0F0F0), 0, Offset.of(0, 0), new StrokeWrapper(plusIcon_, 0xFFF0F0F0), 0, Offset.of(0, 0), new StrokeWrapper(plusIcon_, 0xFFFFFFFF), 0, Offset.of(0, 0), new StrokeWrapper(plusIcon_, 0xFFFFFFFF),
					0, Offset.of(0, 0), NoPaint.NONE, 0, Offset.of(0, 0), NoPaint.NONE
				)));
		// Releasing the toggle reports a vote through TopicVoteAction.
		voteButton.setListener(new TopicVoteAction(this));
		
		// -- topic selection --

		final int glyphWidth = 50;
		final int glyphHeight = 50;
		// 50 by 50 '>' arrow used for the select button in every state, tinted per state below.
		Shape arrow = GlyphShapes.createGlyph('>', glyphWidth * 1F, glyphHeight * 1F);
		
		// DisabledAwareButton so that, after setDisabled(true), clicks on the arrow are swallowed
		// instead of opening the topic.
		answerButtonPanel = new DisabledAwareButton(this, new TextIconView(new TextIconViewStyle(Insets.none(), Point2.of(glyphWidth, glyphHeight), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0, Offset.of(0, 0),
				GuiFactory.createColored(GuiFactory.createBitmap(arrow), 0xFF6C9ABB), 0, Offset.of(0, 0), GuiFactory.createColored(GuiFactory.createBitmap(arrow), 0xFF6C9ABB), 0, Offset.of(0, 0), GuiFactory.createColored(GuiFactory.createBitmap(arrow), 0xFFF0F0F0), 0, Offset.of(0, 0), GuiFactory.createColored(GuiFactory.createBitmap(arrow), 0xFFF0F0F0), 0, Offset.of(0, 0), GuiFactory.createColored(GuiFactory.createBitmap(arrow), 0xFFF8941D), 0, Offset.of(0, 0), GuiFactory.createColored(GuiFactory.createBitmap(arrow), 0xFFF8941D), 0, Offset.of(0, 0), GuiFactory.createColored(GuiFactory.createBitmap(arrow), 0xFFF8941D)
			)));
		answerButtonPanel.setListener(new TopicSelectAction(this));
		
		// -- add to panel --
		
		actionBar.addChild(UiFactory.newSpannedRow("...-..",
			UiFactory.newCellMiddleLeft(topicHeader), UiFactory.newCanvasWidth(5),
			UiFactory.newCellTopLeft(UiFactory.newSpannedColumn("....",
					UiFactory.newCanvasHeight(16), titleLabel, UiFactory.newCanvasHeight(1), subtitleLabel)), UiFactory.newCanvas(),
			UiFactory.newCellMiddleLeft(voteButton), UiFactory.newCellMiddleLeft(answerButtonPanel)));
		
		actionBar.addChild(UiFactory.newSplitTop(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 25));
	}

	@Override
	public Component getView() {
		return layout;
	}
	
	@Override
	public void setListener(TopicListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Falls back from the group title to the topic's alias, and returns null when no group is set
	 * or neither value is present.
	 */
	@Override
	public String getTitle() {
		if (group != null) {
			if (group.getTitle() != null) {
				return group.getTitle();
			} else {
				if (topic != null) {
					return topic.getAlias();
				} else {
					return null;
				}
			} 
		} else {
			return null;
		}
	}
	
	@Override
	public DiscussionItem getGroup() {
		return group;
	}
	
	@Override
	public void setGroup(DiscussionItem group) {
		// Passing the current group again does nothing, so its topic stays shown.
		if (group != this.group) {
			this.group = group;
			
			// Runs after the assignment so clearTopic sees a non-null group and shows the details
			// panel.
			clearTopic();
			if (group.getTitle() != null) {
				Log.warn("Specialized topics not implemented.");
				
			} else if (group.isGroupTopic()) {
				Log.warn("Generic group topics not implemented.");
				
			} else {
				detailsPanel.setVisibility(Visibility.VISIBLE);
				actionBar.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
	}
	
	@Override
	public void clearGroup() {
		// Only drops the group; the topic, labels and visibility stay as they are.
		this.group = null;
	}
	
	@Override
	public void setTopic(Account topic, Permissions topicSpec, Account replyTo) {
		// Skips work when the same Account is passed and its group and alias references are
		// unchanged, or when topic stays null. This lets AnswerButton.update call it every frame;
		// a new alias object on the same Account still triggers a refresh.
		if (topic == this.topic && (topic == null || (topicAuthor == topic.getGroup() && topicTitle == topic.getAlias()))) return; // nothing to do
		
		this.topic = topic;
		// Snapshots taken here feed the check above on the next call.
		this.topicAuthor = topic != null ? topic.getGroup() : null;
		this.topicTitle = topic != null ? topic.getAlias() : null;
		this.topicSpec = topicSpec;
		this.replyTo = replyTo;

		// update topic header
		topicHeader.setProfile(topic, topicSpec);
		// The header shows the replied-to account's user, or none when there is no replyTo.
		topicHeader.setUser(replyTo != null ? replyTo.getUser() : null);
		
		// update title
		titleLabel.setText(topic != null ? StringUtil2.truncate(topic.getLocalizedAlias(), 20) : null);
		
		// update subtitle
		subtitleLabel.setText((replyTo != null ? ("@" + replyTo.getLocalizedAlias()) : null));
		
		// Any call that gets past the early return switches to the action bar, even when the new
		// topic is null.
		detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		actionBar.setVisibility(Visibility.VISIBLE);
	}
	
	@Override
	public void clearTopic() {
		this.topic = null;
		this.topicSpec = null;
		this.replyTo = null;
		
		// update topic header
		topicHeader.clear();
		
		// update title
		titleLabel.setText((CharSequence) null);
		
		// update subtitle
		subtitleLabel.setText((CharSequence) null);
		
		// Without a group the visibility is left unchanged.
		if (group != null) {
			detailsPanel.setVisibility(Visibility.VISIBLE);
			actionBar.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	@Override
	public void setDisabled(boolean disabled) {
		// The flag only changes AnswerButton's painting. Enablement is pushed to the select arrow
		// alone, so the vote toggle keeps working.
		this.disabled = disabled;
		answerButtonPanel.receiveEvent(disabled ? Enablement.DISABLED : Enablement.ENABLED);
	}
	
	@Override
	public void setFilter(UserManager user) {
		// The manager is handed to the author header as its session.
		topicHeader.setSession(user);
	}

}
