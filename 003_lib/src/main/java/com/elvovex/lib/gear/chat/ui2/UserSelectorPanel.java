/*
 * Builds a two-pane user picker inside a ResponsiveLayout: a search pane holding a scrolling topic
 * title view, and a width-capped result pane with a hint row, the selected-user chip and a select
 * prompt. applySelection is where the title view, the chip, the prompt, the hint text and
 * selectedUser are kept in step; setSelectedUser, the list relay and clearSelection all go through
 * it. Helper classes in this package change the package-private panes and title view directly, and
 * ResponsiveLayout may override pane visibility on every update.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.layout.tab.ScrollBar;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class UserSelectorPanel extends UserSelectorBase {

	private WeightedLinearLayout root;
	
	Session session;

	/**
	 * Package-private so ResponsiveLayout, ClearButtonHandler and SuggestionTextUpdater can switch
	 * visibility directly.
	 */
	Component searchPane;
    TopicTitleView userModel;
	private ScrollView userRoster;
	
	Component resultPane;
	private ChatInputController selectedChip;
	/**
	 * Last non-null topic applied, or null; SuggestionTextUpdater fills the hint only while this
	 * is set.
	 */
	TopicId selectedUser;
	
	/**
	 * Row with the hint and clear button; ResponsiveLayout shows it only below 500 wide.
	 */
	Component narrowPane;
	private TextValue hintLabel;

	private TextLabel selectPrompt;
	
	LinkListener linkListener;
	
	private UserId userId;

	public UserSelectorPanel() {
		this(Environment.DEFAULT);
	}

	public UserSelectorPanel(ViewCache viewCache) {
		super(viewCache);
		
    // Receives exactly two weighted children, searchPane then resultPane, which is the order they
    // are laid out in.
    root = new ResponsiveLayout(this, 2);
    
    // top-level search
    userModel = new TopicTitleView((UserListViewBase)resolve(UserListViewBase.FACTORY));
    userModel.setListener(new UserSelectionRelay(this));

    // our info pane
    ScrollBar modelScrollBar = (ScrollBar)this.getContext().getGestureDetector();
    // The roster's scroll bar is taken from the context's gesture detector and hidden before the
    // roster is built around it.
    modelScrollBar.setVisible(false);

    userRoster = new ScrollView(modelScrollBar, UiFactory.newSplitLeft(userModel, 2));
    searchPane = UiFactory.newSplitLeft(userRoster, -2);
    root.addWeighted(searchPane);
    
    // result pane with close/hint... and our selected user/topic
    selectedChip = new ChatInputController(
			(ChatInputView)resolve(ChatInputView.TYPE));
    selectedChip.setListener(new UserLinkHandler(this));
    // One glyph shape is reused for every state slot of the clear button's style, each inset by 8
    // and differing only in tint.
    Shape clearShape = GlyphShapes.createGlyph((char)0xd7, 32.0f, 32.0f);
    Handle clearHandle = new Handle(new TextIconView(
    		new TextIconViewStyle(
	  				Insets.none(), 
	  				Point2.of(48, 48), 
	  				Spacing.defaultValue(), 
	  				ViewFactory.getInstance().getMusic(), 
	  				ViewFactory.getInstance().getNormalFont(), 
	  				ViewFactory.getInstance().getNormalFont(), 
	  				TextAlignment.TEXT_C_VIEW_L, 
	  				0, 
	  				Offset.zero(), 
	  				GuiFactory.createInset(GuiFactory.createColored(GuiFactory.createBitmap(clearShape), 0xffb0b0b0), 8), 
	  				0, 
	  				Offset.zero(), 
	  				GuiFactory.createInset(GuiFactory.createColored(GuiFactory.createBitmap(clearShape), 0xffb0b0b0), 8), 
	  				0, 
	  				Offset.zero(), 
	  				GuiFactory.createInset(GuiFactory.createColored(GuiFactory.createBitmap(clearShape), 0xfff0f0f0), 8), 
	  				0, 
	  				Offset.zero(), 
	  				GuiFactory.createInset(GuiFactory.createColored(GuiFactory.createBitmap(clearShape), 0xfff0f0f0), 8), 0, 
				Offset.zero(), 
				GuiFactory.createInset(GuiFactory.createColored(GuiFactory.createBitmap(clearShape), 0xffffffff), 8), 0, 
				Offset.zero(), 
				GuiFactory.createInset(GuiFactory.createColored(GuiFactory.createBitmap(clearShape), 0xffffffff), 8), 0,
				Offset.zero(), 
				GuiFactory.createEmpty()
    )));
    // Pressing clear shows the search pane, resets the title view's topic and hides the result
    // pane.
    clearHandle.setListener(new ClearButtonHandler(this));
    // Hint label that fills itself from the selected topic's title while the search pane is
    // hidden.
    this.hintLabel = new SuggestionTextUpdater(this, new ItemStyleDef(new ItemStyle(
			Insets.none(), 
			CachedText.create(ViewFactory.getInstance().getLargeFont(), TextEffects.create().semiTransparent()), 
			0xff505050,
			KerningMode.POPULAR, 
			KerningMode.POPULAR)));
    // The hint row puts a spacer, the framed hint label and the clear handle in one row, with a
    // horizontal slider beneath.
    this.narrowPane = UiFactory.newCell(UiFactory.newSpannedColumn("..", UiFactory.newSpannedRow(".-.",
    		UiFactory.newSpacer(8),
    		UiFactory.newFillSpacer(UiFactory.newFrame(UiFactory.newSplitFour(UiFactory.newLabel(
            hintLabel), 8, 1, 8, 1), 0x08ffffff)),
		clearHandle),
    		new Slider3(getContext().getCamera(), Orientation.HORIZONTAL)));

		// Shown in place of the chip while nothing is selected.
		this.selectPrompt = new TextLabel(Messages.translate("Select[i18n]: Select") + "...");
    // Stacks the hint row, the chip and the prompt, capped at 400 wide.
    resultPane = UiFactory.newCappedWidth(
    	UiFactory.newSpannedColumn(".--", 
    		narrowPane, 
        selectedChip,
        selectPrompt
      ), 400);
    root.addWeighted(resultPane);

    // set initial visibilities
    selectedChip.setVisibility(Visibility.INVISIBLE_GONE);
    // The panel starts with nothing selected, so the chip is hidden and the prompt shown.
    selectPrompt.setVisibility(Visibility.VISIBLE);
	}

  @Override
  public Component getView() {
    return root;
  }

  @Override
	public boolean clearSelection() {
    // Acts only when the chip holds a selection and returns whether anything was cleared.
    if (selectedChip.getSelection() != null) {
    	// clear...
    	setSelectedUser((TopicId)null);
      // Panes are reset here because applySelection with null leaves pane visibility untouched.
      searchPane.setVisibility(Visibility.VISIBLE);
      resultPane.setVisibility(Visibility.INVISIBLE_GONE);
      
      return true;
    }
		return false;
	}

	@Override
	public void setLinkListener(LinkListener linkListener) {
		this.linkListener = linkListener;
	}

	@Override
	public void setSession(Session session) {
		this.session = session;
    // The session goes to both the title view and the chip; UserSelectionRelay and UserLinkHandler
    // also read the session field, and UserLinkHandler uses linkListener without a null check, so
    // both should be set before events arrive.
    userModel.setOptions(session);
    selectedChip.setSession(session);
	}

	@Override
	public void setUserId(UserId userId) {
		this.userId = userId;
    // The user id goes to the title view and the chip but is not used by the panel itself.
    userModel.setMessage(userId);
    selectedChip.setConnection(userId);
	}

	@Override
	public void setSelectedUser(TopicId topicRef) {
		applySelection(topicRef, true);
	}

	/**
	 * Called with scroll true from setSelectedUser and false from the list relay, so a click
	 * inside the list does not move the roster. The title view is updated before the chip, and a
	 * non-null topic switches the layout.
	 */
	final void applySelection(TopicId topicRef, boolean scroll) {
		// apply in master UI...
		userModel.setTopic(topicRef);

		// apply in all child controls
		selectedChip.setSelection(topicRef);
		
		// correct layout
	    if (topicRef != null) {
	    	// show member box
	      selectedChip.setVisibility(Visibility.VISIBLE);
	      // With a topic, the chip replaces the prompt.
	      selectPrompt.setVisibility(Visibility.INVISIBLE_GONE);

	      // shift focus to the selected user if requested
	      if (scroll) userRoster.scrollTo(userModel.getCount());
	      
	      // close picker
	      if (!resultPane.isVisible()) {
	        // When the result pane was hidden, the picker switches to it and the hint shows the
	        // translated title, or no text when the title is null; when it was already visible,
	        // the hint is cleared instead.
	        searchPane.setVisibility(Visibility.INVISIBLE_GONE);
	        resultPane.setVisibility(Visibility.VISIBLE);
	        String title = userModel.getTitle(topicRef);
	        this.hintLabel.setText(title != null ? Messages.translate(title) : null);
	      } else {
	    	  // remove the title hint
	          this.hintLabel.setText((CharSequence)null);
	      }

	      // remember the selection
        this.selectedUser = topicRef;
	    } else {
    		// clear... nothing selected
            selectedChip.setVisibility(Visibility.INVISIBLE_GONE);
            // With null, only the chip, prompt, hint and selectedUser are reset; pane visibility
            // is left as it was.
            selectPrompt.setVisibility(Visibility.VISIBLE);

            this.hintLabel.setText((CharSequence)null);
            
            // forget the selection
            this.selectedUser = null;
	    }
	}

}
