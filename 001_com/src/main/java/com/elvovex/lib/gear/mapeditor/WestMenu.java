/*
 * Left sliding panel of the editor: a one-tab menu whose only tab hosts one layout at a time,
 * framed with the menu HUD. The host cell and menu are made in the constructor, so addItem can run
 * before or after attach.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.kit.ui.widget.control.panel.Menu;
import com.elvovex.lib.scroll.FramedPanel;

@Deprecated
public abstract class WestMenu extends EditorPanel {

    private Menu menu;
    private AlignedPanel menuHost;
    
    protected WestMenu() {
    	super(Heading.WEST);
        // addItem sets this cell's child, so a second call puts its layout in place of the first.
        menuHost = UiFactory.newLayoutCell();
        menu = new Menu();
        menu.addItem(menuHost, Messages.translate("Menu[i18n]: Menu"));
        menu.select(0);
    }

	@Override
	protected final Component createContent(EditorScene scene) {
        ScaleSettings image = scene.getEditorScene().getMenuHud();
        
        // Reads the same menu HUD as SouthMenu but with its own nine-patch cuts and insets. The
        // menu inside gets a relative width of 250.
        NinePatchAxisTiled border = new NinePatchAxisTiled(image, 22, 23, 107, image.getWidth(), 0, 20, 40, image.getHeight(), false, true);
        FramedPanel panel = new FramedPanel(new MarginLayout(
                new MarginConfig(Insets.of(2, 24, 12, 25), Point2.of(image.getWidth(), image.getHeight()), border)));
        
        Component content = UiFactory.newSplitFour(UiFactory.newRelativeWidth(menu, 250), 0, 0, -38, 0);
        panel.setChild(content);
        return panel;
    }

    public final void addItem(Component layout) {
    	menuHost.setChild(layout);
    }
}
