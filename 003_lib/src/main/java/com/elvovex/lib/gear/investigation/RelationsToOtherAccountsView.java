/*
 * Builds a vertical strip with translated help text, a slider and a scrolling list, then fills the
 * list with the relations of one user. setUser clears the list and either shows the n/a label for
 * a null user or shows relationRow while an asynchronous load runs through the session's relation
 * manager. RelationsLoader and RelationsRowsCallback then replace the list with rows or the n/a
 * label, and report name clicks to the RelationsListener. setAccount must come before setUser with
 * a non-null user, because the load goes through the stored session.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * This is an User list implementation that gets the "relations" for, i.e. "interactions" with,
 * a specific user.
 */
public class RelationsToOtherAccountsView extends RelationsViewBase {
    
    public RelationsToOtherAccountsView() {
        this(Environment.DEFAULT);
    }
    
    public RelationsToOtherAccountsView(final ViewCache bag) {
        super(bag);
        
        // build UI
        buttons.addChild(UiFactory.newScrollable(
            UiFactory.newSplitWith(
                UiFactory.newFrameMedium(
                    new TextValue(getContext().getTicker(), 
                        StringUtil.format(Messages.translateFormat("RelationsToOtherAccountsDetailETC[i18n]: Relations to other accounts. A higher number indicates a closer connection but does {LINE}not{/LINE} necessary mean the user is cheating. Red dots {0} indicate a solo game.",
                            "{TINT:" + ArgbColors.toHexString(-51712) + "}" + '\u25a0' + "{/TINT}"))
                    )
                ),
                5
            )
        ));
        buttons.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        // list is created before the ScrollView that wraps it and before the loaders that fill it.
        list = UiFactory.newVerticalStripSized(50);
        relationRow = new TextBox(getContext().getSerializer());
        // The same label instance is added each time the list falls back to n/a, both here and in
        // RelationsLoader.
        emptyLabel = new TextLabel((TextPanelBase) resolve(TextPanelBase.FACTORY), Messages.translate("na[i18n]: n/a"));
        // Added weighted after the help text and slider, so the scrolling list takes the remaining
        // space.
        buttons.addWeighted(new ScrollView(getContext().getGestureDetector(), list).setAutoScroll(Boolean.TRUE));
    }
    
    /**
     * Field initialisers run before the constructor body, so this strip already exists when the
     * constructor adds children to it.
     */
    private final WeightedLinearLayout buttons = UiFactory.newVerticalStripSized(4);
    final WeightedLinearLayout list;
    private final TextBox relationRow;
    final TextLabel emptyLabel;
    
    @Override
    public Component getView() {
        return buttons;
    }
    
    /**
     * Set by setAccount; setUser and RelationsLoader read it to reach the relation manager and the
     * host.
     */
    Session account;

    RelationsListener listener;
    
    @Override
    public void setListener(RelationsListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void setAccount(Session account) {
        this.account = account;
    }
    
    private UserId user;
    
    @Override
    public void setUser(UserId user) {
        this.user = user;
        
        // clear
        list.removeAllChildren();
        if (user == null) {
            list.addWeighted(emptyLabel);
        } else {
            // load the relations of the user
            list.addWeighted(relationRow);
            // Each call creates a new RelationsLoader; nothing here cancels one started by an
            // earlier call.
            account.getManager().getRelations().load(new RelationsLoader(this), user);
        }
    }
}
