/*
 * Group menu showing a clan's profile above rows of actions: edit, profile, view profile, settings
 * and leave. resolve stores the session; setClan then hands an asynchronous account fetch to a
 * ClanAccountLoader built on this menu, while the profile display stays hidden, the status box
 * shows and three handles are disabled. setClan must follow resolve, or no fetch is scheduled. The
 * action and callback classes in this package read group, member and model straight from this
 * menu, so those fields are shared state.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

/**
 * Extends ClanView, the type GroupPanel wraps and ClanListPanel resolves through ClanView.FACTORY.
 */
public class GroupMenu extends ClanView {
	
	// our group
	Session group;

	// our clan
	UserId member;
	
    // --- layout ---
    
    private final WeightedLinearLayout menu = UiFactory.newVerticalStripSized(8);
    /**
     * Rows of labels and handles, placed with leaveRow in one column under the profile frame.
     */
    final WeightedLinearLayout items = UiFactory.newVerticalStripSized(3);
    /**
     * Built last in the constructor and added beside items rather than inside it.
     */
    final WeightedLinearLayout leaveRow;
    /**
     * Resolved from this view's own host; the profile actions read its profile, extras and
     * settings.
     */
    final ProfileDisplay model = new ProfileDisplay((ProfileViewBase2)resolve(ProfileViewBase2.FACTORY));
    /**
     * Shown instead of model whenever setClan runs.
     */
    final TextBox status = new TextBox(getContext().getSerializer());
    
    // --- items ---
    // header
    final Handle editItem;
    final Handle profileItem;
    // settings
    final Handle settingsItem;
    
    
    /**
     * GroupPanel installs a callback here that relays change notices to its own callback.
     */
    ClanChangeListener callback;
    
    public GroupMenu() {
    	this(Environment.DEFAULT);
    }
    
    /**
     * super(config) runs before the field initializers, so getContext is usable both for model and
     * status and for the layout built here.
     */
    public GroupMenu(ViewCache config) {
    	super(config);
        
        // One framed column holds both model and status; their visibilities decide which shows.
        menu.addWeighted(new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedColumn("--", model, status)));
        model.setVisibility(Visibility.INVISIBLE_GONE);
        status.setVisibility(Visibility.VISIBLE);
        
        // --- our items ---
        // edit item
        editItem = new Handle(getContext().getHandleView(), GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('\u270f', 16.0F, 16.0F), -3092272));
        editItem.setListener(new EditProfileAction(this));
        
        // profile item
        profileItem = new Handle(getContext().getHandleView(), Messages.translate("Profile[i18n]: Profile") + "...");
        profileItem.setListener(new ProfileAction(this));
        // The same label-then-handle row shape, with the same 8 and 140 arguments, is reused for
        // settings and leave below.
        items.addChild(UiFactory.newSpannedRow("-..", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("EditTheProfile[i18n]: Edit the Profile") + ":"))), 8), editItem, UiFactory.newScaledBorder(profileItem, 140)));
        
        // player item
        ActionButton playerButton = new ActionButton(getContext().getPreferences(), Messages.translate("ViewProfile[i18n]: View Profile"));
        playerButton.setHandler(new ViewProfileCallback(this));
        // View Profile is an ActionButton, not a Handle, so setClan never disables it;
        // ViewProfileCallback ignores clicks while no profile is loaded.
        items.addChild(UiFactory.newSpannedRow("-.", UiFactory.newCanvas(), UiFactory.newSplitFour(UiFactory.newScaledBorder(UiFactory.newCellMiddleCenter(UiFactory.newLabel(playerButton)), 140), 0, 0, 5, 5)));
                
        // separator
        items.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        
        // clan settings
        settingsItem = new Handle(getContext().getHandleView(), Messages.translate("Settings[i18n]: Settings") + "...");
        // ViewClanAction receives this menu and reads its state from there.
        settingsItem.setListener(new ViewClanAction(this));
        items.addChild(UiFactory.newSpannedRow("-.", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("EditSettings[i18n]: Edit Settings") + ":"))), 8), UiFactory.newScaledBorder(settingsItem, 140)));

        // separator
		items.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        
        // leave group
		Handle leaveItem = new Handle(getContext().getHandleView(), Messages.translate("Leave[i18n]: Leave") + "...");
		// The leave handle is local, so setClan never changes its enablement.
		leaveItem.setListener(new DesertClanAction(this));
        leaveRow = UiFactory.newSpannedRow("-.", UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("LeaveTheGroup[i18n]: Leave the Group") + ":"))), 8), UiFactory.newScaledBorder(leaveItem, 140));

        // add our items...
		menu.addChild(new ClanActionVisibility(this, getContext().getColorScheme(), UiFactory.newSpannedColumn("..", items, leaveRow)));
	}
	
	@Override
	public void setListener(ClanChangeListener callback) {
		this.callback = callback;
	}
	
	@Override
	public Component getView() {
		return menu;
	}

	/**
	 * Only stores the session; a clan already set is not fetched again until setClan sees a
	 * different member.
	 */
	@Override
	public void resolve(Session group) {
		this.group = group;
	}
	
	@Override
	public void setClan(UserId member) {
		// Reference comparison: passing the same UserId object again is a no-op, even if the
		// record behind it changed.
		if (member != this.member) {
	        // set account we show
	        this.member = member;
	        // Both a session and a member are needed to fetch; setClan(x) called before resolve
	        // takes the else branch and stays disabled.
	        if ((group != null) && (this.member != null)) {
	            // show status while loading
	        	model.setVisibility(Visibility.INVISIBLE_GONE);
	            status.setVisibility(Visibility.VISIBLE);

	            // disable controls while we're at it
	            editItem.propagateState(Enablement.DISABLED);
	            profileItem.propagateState(Enablement.DISABLED);
	            settingsItem.propagateState(Enablement.DISABLED);
	                        
	            // schedule async load
	            group.getManager().getGames().fetch(new ClanAccountLoader(this), this.member);
	        } else {
	            // show status
	        	model.setVisibility(Visibility.INVISIBLE_GONE);
	            // Same hidden-model, disabled-handle state as while loading, but with no fetch
	            // pending to change it.
	            status.setVisibility(Visibility.VISIBLE);

	            // disable controls while we're at it
	            editItem.propagateState(Enablement.DISABLED);
	            profileItem.propagateState(Enablement.DISABLED);
	            settingsItem.propagateState(Enablement.DISABLED);
	        }
		}
	}
}
