/*
 * Ban list window content. A button frames a column whose first child is the add row, followed by
 * either a header box or the scrolling list of entries. setSession resets the column to the
 * header, hides the add row and asks the host for the entries with a BanListCallback, which later
 * swaps in the list and shows the add row when the host is allowed. The add button's listener
 * reads the session kept here, so setSession must run before the button is used.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Panel showing the banned IPs and IDs.
 */
public class BanListPanel extends BanListBase {
    
    /**
     * Set by setSession; read by the add listener when it opens the editor.
     */
    Session directory;

    final Button banList;
    
    final WeightedLinearLayout topRow = UiFactory.newVerticalStripSized(4);
    final WeightedLinearLayout bottomRow = UiFactory.newVerticalStripSized(4);

    /**
     * Built on the view resolved for the server panel type and wrapped by banListView; the
     * callback feeds each loaded entry into it.
     */
    final RecordSelectionController banListLoader;
    final ScrollView banListView;
    final TextBox banListHeader;

    public BanListPanel() {
        this(Environment.DEFAULT);
    }

    public BanListPanel(ViewCache parent) {
        super(parent);

        // add button
        topRow.addChild(bottomRow);
        MenuButton banAdd = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY), MenuButtonStyle.MAKE);
        banAdd.setAction(new BanListAddListener(this));
        bottomRow.addChild(UiFactory.newFillSpacer(UiFactory.newSplitTop(UiFactory.newSpannedRow("-..", UiFactory.newCanvas(), UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), "Add IP & ID Ban:"))), banAdd), 24)));
        bottomRow.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        
        // one live controller and supporting views
        this.banListHeader = new TextBox(getContext().getSerializer());
        this.banListLoader = new RecordSelectionController((ServerPanelBase)resolve(ServerPanelBase.TYPE));
        this.banListView = new ScrollView(getContext().getGestureDetector(), banListLoader);

        banList = new Button(getContext().getLayoutMetrics());
        banList.setTitle("Banned IPs & IDs");
        banList.setLabel(UiFactory.newWithPadding(topRow, 440, 800));
    }

    @Override
    public void paint(Widget parent, int x, int y) {
        parent.draw(banList);
    }

    @Override
    public void setSession(Session directory) {
        this.directory = directory;

        // hide the add row until the list has loaded
        bottomRow.setVisibility(Visibility.INVISIBLE_GONE);
        banListLoader.setDevice(directory);
        banListLoader.refresh();
        // Removed before the load starts, so the old list stays hidden until the callback adds it
        // back.
        topRow.removeChild(banListView);

        // back to original screen view
        if (!topRow.hasChild(banListHeader)) {
            // The check keeps the header from being added twice when setSession is called again.
            topRow.addWeighted(banListHeader);
        }

        // load
        directory.getManager().getHost().logoff(new BanListCallback(this, directory));
    }

}
