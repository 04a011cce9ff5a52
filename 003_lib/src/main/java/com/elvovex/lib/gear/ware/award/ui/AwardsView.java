/*
 * Awards window contents. It is a button titled Awards whose label is a padded 500 by 800 vertical
 * container. The container holds an action bar with an Add Award row and separator, then either
 * the loading TextBox or a scrolling AwardsPanel. setSession sets action-bar visibility, clears
 * the rows, swaps in the loading indicator and starts loading the whole cart range. AwardsLoadTask
 * later swaps the scroll view back and fills the rows. paint draws only the button.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.daemon.Session;

public class AwardsView extends AbstractAwardsView {

	/**
	 * Session from the last setSession call. AddAwardListener passes it to the create dialog, so
	 * it is null until setSession runs.
	 */
	Session ware;
    
    final Button list;
    
    /**
     * Container shared with AwardsLoadTask. The header and adapter are swapped in and out here
     * after the action bar.
     */
    final WeightedLinearLayout buttons = UiFactory.newVerticalStripSized(4);
    
    /**
     * Package-visible so AddAwardResultListener and AwardsLoadTask can append rows.
     */
    final AwardsPanel awardList;
    
    private final WeightedLinearLayout actionBar = UiFactory.newVerticalStripSized(4);
    
    /**
     * adapter scrolls awardList and header is the loading indicator. At most one of them is meant
     * to be in buttons at a time.
     */
    final ScrollView adapter;
    final TextBox header;
    
    public AwardsView() {
        this(Environment.DEFAULT);
    }
    
    public AwardsView(ViewCache cache) {
    	super(cache);
 
        // The action bar is added first, so it stays above whichever of header or adapter is added
        // later with weight.
        buttons.addChild(actionBar);
        
        // Make button whose action opens the create dialog for the current session.
        MenuButton makeButton = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
        makeButton.setAction(new AddAwardListener(this));
        actionBar.addChild(UiFactory.newFillSpacer(
                UiFactory.newSplitTop(
                        UiFactory.newSpannedRow("-..", 
                                UiFactory.newCanvas(),
                                UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(
                                        new TextValue(getContext().getTicker(), Messages.translate("AddAward[i18n]: Add Award")+":"))),
                                makeButton),
                        24)));
        // Separator between the Add Award row and the list area.
        actionBar.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
            
        this.header = new TextBox(getContext().getSerializer());
            
		// Resolved from this view's cache, so the cache decides which AwardView implementation
		// shows the rows.
		this.awardList = new AwardsPanel((AwardView) this.resolve(AwardView.TYPE));
		this.adapter = new ScrollView(getContext().getGestureDetector(), this.awardList);

        // list button
        list = new Button(getContext().getLayoutMetrics());
        list.setTitle(Messages.translate("Awards[i18n]: Awards"));
        
        // list in a fixed size
        list.setLabel(UiFactory.newWithPadding(
                buttons,
                500, 800));
	}
    
    /**
     * Offsets are not used. The whole window is the single list button, with the container as its
     * label.
     */
    @Override
    public void paint(Widget widget, int offsetX, int offsetY) {
        // show the awards window
        widget.draw(this.list);
    }

	@Override
	public void setSession(Session selection) {
		// Stored first so the make button opens the dialog with the new session. selection must
		// not be null, since the next lines call through it.
		this.ware = selection;
		
        // set visibility of edit elements
        this.actionBar.setVisibility(selection.getManager().getHost().getLogon().getStatus() == AccountMode.ENABLED_ROOT ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        
		// clear awards
		this.awardList.setWare(selection);
        // Old rows are removed before the new load so entries from an earlier session do not mix
        // with the new ones.
        this.awardList.clear();
        
        // add loading indicator in the meantime
        buttons.removeChild(adapter);
        // Guard against adding the header twice when setSession is called again before a previous
        // load has finished.
        if (header.getParent() != buttons) {
            buttons.addWeighted(header);                        
        }
 
        // load the awards
        SettableHolder result = new SettableHolder();
        // The loader fills result through its tracker, and the done callback then reads
        // result.value.
        RootLoader loader = RootLoader.create();
        // The range from 0 to Long.MAX_VALUE asks the cart for every entry.
        selection.getManager().getCart().loadRange(loader.createTracker(result), 0L, Long.MAX_VALUE);
        loader.attachDoneCallback(new AwardsLoadTask(this, result));
	}
    
}
