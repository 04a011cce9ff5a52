/*
 * Base for tabbed dialogs. The constructor builds a six-tab bar, can wrap it in tutorial overlays,
 * and puts the result in a ruled panel that DialogSizeRule sizes. Subclasses add tabs with addItem
 * and may switch tabs with setSelected. When the user changes tabs, SelectionHandler passes the
 * new index to handler, if handler is set. The width and height fields are shared with
 * DialogSizeRule, which reads them on each layout call.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.menu.MenuController;
import com.elvovex.lib.ui.menu.ButtonBarLayout;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.RuledPanel;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.ui.buttons.Button;

public abstract class Dialog extends Button {

    // the ui items
    protected GameSession app;
    /**
     * Package-private so SelectionHandler can read it, and it may stay null, which
     * SelectionHandler checks before calling it.
     */
    ValueListener handler;

    /**
     * The size used when the context is narrower than 800. It starts equal to the constructor's
     * size and changes only through setCompactSize.
     */
    int width;
    int height;

    // tab panel
    RadioGroup panel;

    /**
     * tutorials may be empty, which leaves the tab bar unwrapped.
     */
    protected Dialog(GameSession app, int width, int height, Step... tutorials) {
        // The frame style comes from the static createConfig, because no instance field exists yet
        // at this point.
        super(new MenuController(createConfig()));
        this.app = app;

        // build the tab bar
        panel = new TabBar(6);
        // Tab changes go through SelectionHandler to handler.
        panel.setListener(new SelectionHandler(this));

        // create content for the dialog
        Component content = panel;

        // add tutorials
        if (tutorials.length > 0) {
            // The first tutorial is built on an empty canvas in a top-right cell and set beside
            // the tab bar in a table.
            content = UiFactory.newTableOf(new Component[] {content,
                    UiFactory.newCellTopRight(Tutorials.build(tutorials[0], UiFactory.newCanvas(), Heading.SOUTH, -19, 29))
            });
        }
        // Each later tutorial wraps everything built so far.
        for (int i=1; i<tutorials.length; ++i) {
            // The x offset moves 140 to the right with each tutorial. For example, with width 800,
            // i=1 gives -400+66 = -334 and i=2 gives -194. The y offset is always -425.
            content = Tutorials.build(tutorials[i], content, Heading.SOUTH,
                    -width/2 + 66 + (-1+i)*140, -425
            );
        }

        this.width = width;
        this.height = height;
        // The rule receives the constructor's size as its fixed wide-context size, and it also
        // holds this dialog so it can read the compact size later.
        setLabel(new RuledPanel(UiFactory.newSplitRight(content, -44), new DialogSizeRule(this, width, height)));

    }

    /**
     * Sets the size the rule uses below a context width of 800 (named apart from the frame's own
     * setSize, which the window calls to lay the frame out).
     *
     * @param width
     * @param height
     */
    public void setCompactSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Static, because it runs inside the super call before the instance exists.
     */
    private static ButtonBarLayout createConfig() {
        ScaleSettings s3 = Music2.getStream03();

        // The frame is a stream-03 nine-patch inset by -12, with padding 18, 18, 52, 18. The three
        // margined tiles all come from x=147 on that sheet. The last two use the same region and
        // differ only in their final margin values.
        return new ButtonBarLayout(
                ViewFactory.popperTransition,
                ViewFactory.linearTransition,
                GuiFactory.createInset(
                        new NinePatchAxisTiled(s3, 0,30, 48,147, 0,57, 73,104, false, true),
                        -12),
                Insets.of(18, 18, 52, 18),
                Point2.defaultPoint(),
                Bounds.defaultInstance(),
                ViewFactory.getInstance().getPrimarySurface(),
                ViewFactory.getInstance().getEffects(),
                Placement.of(HorizontalPlacement.RIGHT, VerticalPlacement.TOP, 0, 0),
                GuiFactory.createMargin((Surface)new TiledImage(s3, 147, 0, 56, 48), 0, 10,0,0),
                GuiFactory.createMargin((Surface)new TiledImage(s3, 147, 48, 56, 48), 0, 10,0,0),
                GuiFactory.createMargin((Surface)new TiledImage(s3, 147, 48, 56, 48), 0, 10,1,-1),
                NoPaint.NONE,
                Placement.of(HorizontalPlacement.LEFT, VerticalPlacement.TOP, 26, 16),
                Placement.of(HorizontalPlacement.LEFT, VerticalPlacement.TOP, 26, 16),
                130, Music2.getInputPlayer(), 0xff000000,
                Placement.defaultPlacement(),
                NoPaint.NONE,
                NoPaint.NONE,
                NoPaint.NONE,
                NoPaint.NONE,
                NoPaint.NONE
        );
    }

    @Override
    public void refresh() {
        // Adds nothing to the inherited refresh.
        super.refresh();
    }

    /**
     * index must be a valid tab index of panel.
     */
    protected void setSelected(int index) {
        panel.setSelectedIndex(index);
    }

    protected void addItem(String label, Component content) {
        // The content is wrapped with spacing values 0, 0, 4, 0 before it becomes a tab.
        Component child = UiFactory.newSplitFour(content, 0, 0, 4, 0);
        panel.addItemWithText(child, label);

        // select first item
        if (panel.getChildCount() == 1) {
            // Selects the first tab as soon as it exists, so the dialog never opens with no tab
            // chosen unless no tab was added. Later additions leave the selection alone.
            panel.setSelectedIndex(0);
        }
    }

}
