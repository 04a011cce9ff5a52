package com.brineno.app.ui.dialog2;

import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ware.tutorial.Tutorial;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.ui.graphics.draw;
import com.elvovex.lib.ui.graphics.geom.Direction;
import com.elvovex.lib.ui.graphics.geom.HorizontalAlign;
import com.elvovex.lib.ui.graphics.geom.VerticalAlign;
import com.elvovex.lib.ui.graphics.image.Center;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.ui.graphics.image.NinePatch;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.skin.frame.IconButtonLayout;
import com.elvovex.lib.ui.choice.IconButtonPanel;
import com.elvovex.lib.ui.layout.skin.metric.MaximumSize;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout.skin.metric.Placement;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.RuledPanel;
import com.elvovex.lib.ui.layout.widget.element.styled.TabPanel;
import com.elvovex.lib.ui.layout.widget.window.SkinWindow;

/**
 * Tabbed window whose size switches between its construction size and the current fields depending
 * on screen width.
 */
public abstract class Dialog extends SkinWindow {

    // the ui items
    protected GameSession app;
    ValueListener handler;

    int width;
    int height;

    // tab panel
    TabPanel panel;

    /**
     * Tutorials are optional; with none, the content is the bare tab panel.
     */
    protected Dialog(GameSession app, int width, int height, Tutorial... tutorials) {
        super(new IconButtonLayout(createConfig()));
        this.app = app;

        // build the tab bar
        panel = new TabBar(6);
        panel.setChangeListener(new SelectionHandler(this));

        // create content for the dialog
        Component content = panel;

        // add tutorials
        if (tutorials.length > 0) {
            content = UiFactory.newTableOf(new Component[] {content,
                    UiFactory.newCellTopRight(Tutorials.build(tutorials[0], UiFactory.newCanvas(), Direction.SOUTH, -19, 29))
            });
        }
        // Each further tutorial wraps the content, moving 140 to the right per step; with a width
        // of 800, i=1 gives -334 and i=2 gives -194.
        for (int i=1; i<tutorials.length; ++i) {
            content = Tutorials.build(tutorials[i], content, Direction.SOUTH,
                    -width/2 + 66 + (-1+i)*140, -425
            );
        }

        // Set before the size rule is built, since it reads these fields on narrow screens.
        this.width = width;
        this.height = height;
        setContent(new RuledPanel(UiFactory.newSplitRight(content, -44), new DialogSizeRule(this, width, height)));

    }

    /**
     * Sets the size.
     *
     * @param width
     * @param height
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Window skin built from one texture: frame nine-patch, close-button images in three states,
     * and padding.
     */
    private static IconButtonPanel createConfig() {
        ScaleSettings s3 = Music2.getStream03();

        return new IconButtonPanel(
                ViewFactory.windowShow,
                ViewFactory.windowHide,
                draw.pad(
                        new NinePatch(s3, 0,30, 48,147, 0,57, 73,104, false, true),
                        -12),
                Insets.of(18, 18, 52, 18),
                Point2.of(),
                MaximumSize.of(),
                ViewFactory.getInstance().getFrameDrawable(),
                ViewFactory.getInstance().getDefaultDrawable(),
                Placement.of(HorizontalAlign.RIGHT, VerticalAlign.TOP, 0, 0),
                draw.shift((Surface)new TiledImage(s3, 147, 0, 56, 48), 0, 10,0,0),
                draw.shift((Surface)new TiledImage(s3, 147, 48, 56, 48), 0, 10,0,0),
                draw.shift((Surface)new TiledImage(s3, 147, 48, 56, 48), 0, 10,1,-1),
                Center.INSTANCE,
                Placement.of(HorizontalAlign.LEFT, VerticalAlign.TOP, 26, 16),
                Placement.of(HorizontalAlign.LEFT, VerticalAlign.TOP, 26, 16),
                130, Music2.getInputPlayer(), 0xff000000,
                Placement.of(),
                Center.INSTANCE,
                Center.INSTANCE,
                Center.INSTANCE,
                Center.INSTANCE,
                Center.INSTANCE
        );
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    protected void setSelected(int index) {
        panel.setSelectedIndex(index);
    }

    /**
     * Each tab's content gets extra spacing before being added under its label.
     */
    protected void addItem(String label, Component content) {
        Component child = UiFactory.newSplitFour(content, 0, 0, 4, 0);
        panel.addTab(child, label);

        // select first item
        if (panel.getTabCount() == 1) {
            panel.setSelectedIndex(0);
        }
    }

}
