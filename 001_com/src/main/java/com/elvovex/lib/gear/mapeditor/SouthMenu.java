/*
 * Bottom sliding panel of the editor, shown as a tab strip. Subclasses add tabs through setText,
 * each wrapping a layout, and getContent unwraps the selected tab back to that layout. The strip
 * exists from construction, so tabs can be added before attach. Attaching frames the strip with
 * the menu HUD nine-patch.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.kit.ui.widget.control.panel.Menu;
import com.elvovex.lib.app.gui.widget.event.change.TabChangeListener;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

@Deprecated
public abstract class SouthMenu extends EditorPanel {

    private Menu toolbar;
    
    protected SouthMenu() {
    	super(Heading.SOUTH);
        toolbar = new Menu();
    }

	@Override
	protected final Component createContent(EditorScene scene) {
        // Needs the menu HUD still loaded; after MapEditor.update it is null.
        ScaleSettings image = scene.getEditorScene().getMenuHud();
        
        NinePatchAxisTiled border = new NinePatchAxisTiled(image, 0, 23, 107, image.getWidth(), 0, 20, 40, 41, false, true);
        FramedPanel panel = new FramedPanel(new MarginLayout(
                new MarginConfig(Insets.of(15, 22, 12, 0), Point2.of(image.getWidth(), image.getHeight()), border)));
        
        Component content = UiFactory.newSplitFour(UiFactory.newRelativeHeight(UiFactory.newScaledBorder(toolbar, 720), 90),
        		0, 0, -38, 0);
        panel.setChild(content);
        return panel;
    }
    
    /**
     * Every call reselects the first tab, so adding tabs always leaves tab 0 showing.
     */
    public final void setText(Component layout, CharSequence text) {
        WeightedLinearLayout section = UiFactory.newVerticalStrip();
        section.addChild(layout);
        toolbar.addItem(UiFactory.newSplitWith(section, 5), text);
        toolbar.select(0);
    }
    
    public final Component getContent() {
        Component selectedItem = toolbar.getSelected();
        if (selectedItem != null) {
            // Undoes setText's wrapping: the item is the newSplitWith result, its child is the
            // vertical strip, and that strip's child 0 is the layout passed in. Only items added
            // through setText have this shape.
            return ((WeightedLinearLayout)((BoxMarginLayout)selectedItem).getChildWidget()).getChild(0);
        } else {
        	return null;
        }
    }
    
    /**
     * Returns to the first tab; no tab is removed.
     */
    public final void clear() {
        toolbar.select(0);
    }
    
    /**
     * Hands the tab-change listener to the toolbar.
     */
    public final void setLayout(TabChangeListener layout) {
    	toolbar.setLayout(layout);
    }
    
}
