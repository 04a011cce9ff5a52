/*
 * Builds a game menu bar: a large play button at the right, up to three smaller buttons before it,
 * and a help button above that opens a resume popup. createContent reads the length of slots to
 * decide which buttons exist, cuts each icon from one shared icon strip, and gives each button an
 * action object that calls back into the listener field. The listener must be set before any
 * press, and the buttons and view2 exist only after createContent, which setButtonEnabled,
 * isToggled and setToggled rely on. ButtonBarView and SpacingRule read this bar and its view
 * during update and layout.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

@Deprecated
/**
 * Base class for the screen menu bar. Comes with a set of configurable buttons.
 */
public abstract class ButtonBar extends PanelBase {

    /**
     * slots.length sets the button count, so icons needs at least that many entries and labels one
     * fewer, because button k reads icons[k] and labels[k-1]. The row is only filled later, in
     * createContent.
     */
    ButtonBar(int[] slots, String[] labels, Step[] icons, Step icon, Id screen) {
        this.slots = slots;
        this.labels = labels;
        this.icons = icons;
        this.icon = icon;
        this.screen = screen;
        this.buttonRow = UiFactory.newHorizontalStripSized(16);
    }

    /**
     * Read by every button and popup action at press time; UndoBar sets it in its constructor.
     */
    ButtonListener2 listener;

    void setListener(ButtonListener2 listener) {
        this.listener = listener;
    }


    /** The icon slots of the different buttons. */
    private final int[] slots;
    /** The tooltip labels of the extra buttons. */
    private final String[] labels;
    /** The tutorial steps per button (optional). */
    private final Step[] icons;
    /**
     * Tutorial step wrapped around the help button.
     */
    private final Step icon;
    /**
     * Handed to Tutorials.show when the help popup opens.
     */
    final Id screen;

    private final WeightedLinearLayout buttonRow;

    /**
     * Button 0 is always built in createContent; buttons 1 to 3 stay null when slots is too short.
     */
    private Handle button0;
    private Handle button1;
    private Handle button2;
    private Handle button3;

    /** The icons of the toggle button; the one shown tells its state. */
    private Surface idleIcon;
    private Surface activeIcon;

    /**
     * Help button wrapper, null until createContent runs; ButtonBarView hides it at current widths
     * of 800 and above.
     */
    Component view2;

    @Override
    protected final Component createContent() {
        ScaleSettings skin = getHost().getFlowState().getHudNext();

        FramedPanel barPanel = new ButtonBarView(this, new MarginLayout(new MarginConfig(Insets.of(0, 0, 9, 17), Point2.of(0, skin.getHeight()),
                new HorizontalThreePart(skin, 0, 22, 93, 185, 0, skin.getHeight(), true))));

        // button row
        buttonRow.addChild(UiFactory.newCanvasWidth(22));
        // Each optional button gets gap before it and bigGap after it; the play button has 5
        // before and 14 after.
        final int gap = 4;
        final int bigGap = 6;

        // Five or more slots make button 3 a toggle whose image is its only state: slots[3] is the
        // idle icon and slots[4] the active one. Exactly four slots give a plain button 3. Buttons
        // are added highest index first.
        if (slots.length >= 5) {
            // find alternate state
            buttonRow.addChild(UiFactory.newCanvasWidth(gap));

            // Icons are 40 by 40 cells of one strip, so slot 4, for example, starts at x 160.
            idleIcon = new TiledImage(getHost().getFlowState().getHudNextButtonIcon(), slots[3] * 40, 0, 40, 40);
            activeIcon = new TiledImage(getHost().getFlowState().getHudNextButtonIcon(), slots[4] * 40, 0, 40, 40);
            button3 = new MenuBar(getHost().getFlowState().getPlayButton());
            button3.setListener(new SkipAction(this));
            if (icons[3] != null) {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(Tutorials.build(icons[3], new GroupButton(button3, labels[2])), 1)));
            } else {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(new GroupButton(button3, labels[2]), 1)));
            }
            button3.setAllImages(idleIcon);

            buttonRow.addChild(UiFactory.newCanvasWidth(bigGap));
        } else if (slots.length >= 4) {
            buttonRow.addChild(UiFactory.newCanvasWidth(gap));

            button3 = new MenuBar(getHost().getFlowState().getPlayButton(),
                    new TiledImage(getHost().getFlowState().getHudNextButtonIcon(), slots[3] * 40, 0, 40, 40));
            button3.setListener(new SkipAltAction(this));
            if (icons[3] != null) {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(Tutorials.build(icons[3], new GroupButton(button3, labels[2])), 1)));
            } else {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(new GroupButton(button3, labels[2]), 1)));
            }

            buttonRow.addChild(UiFactory.newCanvasWidth(bigGap));
        }

        // Button k, when present, shows slots[k], takes labels[k-1] as its tooltip and is wrapped
        // in a tutorial only when icons[k] is not null.
        if (slots.length >= 3) {
            buttonRow.addChild(UiFactory.newCanvasWidth(gap));

            button2 = new MenuBar(getHost().getFlowState().getPlayButton(),
                    new TiledImage(getHost().getFlowState().getHudNextButtonIcon(), slots[2] * 40, 0, 40, 40));
            button2.setListener(new PauseAction(this));
            if (icons[2] != null) {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(Tutorials.build(icons[2], new GroupButton(button2, labels[1])), 1)));
            } else {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(new GroupButton(button2, labels[1]), 1)));
            }

            buttonRow.addChild(UiFactory.newCanvasWidth(bigGap));
        }
        if (slots.length >= 2) {
            buttonRow.addChild(UiFactory.newCanvasWidth(gap));

            button1 = new MenuBar(getHost().getFlowState().getPlayButton(),
                    new TiledImage(getHost().getFlowState().getHudNextButtonIcon(), slots[1] * 40, 0, 40, 40));
            button1.setListener(new StopAction(this));
            if (icons[1] != null) {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(Tutorials.build(icons[1], new GroupButton(button1, labels[0])), 1)));
            } else {
                buttonRow.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitRight(new GroupButton(button1, labels[0]), 1)));
            }

            buttonRow.addChild(UiFactory.newCanvasWidth(bigGap));
        }

        // play button
        buttonRow.addChild(UiFactory.newCanvasWidth(5));
        // Needs slots and icons of length at least one. With UndoBar's slots {4, 0}, button 1
        // shows the cell at x 0 and this button the cell at x 160.
        button0 = new CompactMenuBar(getHost().getFlowState().getPlayButtonBig(),
                new TiledImage(getHost().getFlowState().getHudNextButtonIcon(), slots[0] * 40, 0, 40, 40));
        button0.setListener(new PlayAction(this));
        if (icons[0] != null) {
            buttonRow.addChild(UiFactory.newCellBottomCenter(Tutorials.build(icons[0], button0)));
        } else {
            buttonRow.addChild(UiFactory.newCellBottomCenter(button0));
        }

        buttonRow.addChild(UiFactory.newCanvasWidth(14));

        // add layout to view
        barPanel.setChild(buttonRow);

        // create the help menu
        TiledImage activeHelpIcon =
                new TiledImage(skin, 185, 0, 88, 88);
        // Built once and drawn again on every help press; closing it calls listener.onClose
        // through DismissAction.
        ResumeView resumeView = new ResumeView(GameClient.getGame(), getHost().createField());
        resumeView.setListener(new DismissAction(this));

        Handle button = new OverlayView(this, getHost().getFlowState().getPlayButton(), activeHelpIcon);
        button.setListener(new ShowPopupAction(this, resumeView));
        view2 = UiFactory.newSplitTop(UiFactory.newCellBottomRight(Tutorials.build(icon, button, Heading.NORTH)), 19);

        // The bar is sized 350 by 99; the column stacks the help button, a 20 high spacer, and a
        // row of the bar plus a spacer whose width SpacingRule computes.
        SizedLayout sizedPanel = UiFactory.newGrid(barPanel, 350, 99);
        return UiFactory.newSpannedColumn("...",
                view2,
                UiFactory.newCanvasHeight(20),
                UiFactory.newSpannedRow("..", new Component[]{
                        sizedPanel,
                        new SizedPanel(new SpacingRule(this, sizedPanel))
                }));
    }

    @Override
    public final void showContent() {
        super.showContent();
    }

    @Override
    public final void hideContent() {
        super.hideContent();
    }

    /**
     * Index 0 relies on createContent having run, as button0 is assigned only there; indices 1 to
     * 3 do nothing if that button was not built, and any other index throws RuntimeBootException.
     */
    void setButtonEnabled(int index, boolean enabled) {
        switch (index) {
            case 0:
                button0.receiveEvent(enabled ? Enablement.ENABLED : Enablement.DISABLED);
                break;
            case 1:
                if (button1 != null) {
                    button1.receiveEvent(enabled ? Enablement.ENABLED : Enablement.DISABLED);
                }
                break;
            case 2:
                if (button2 != null) {
                    button2.receiveEvent(enabled ? Enablement.ENABLED : Enablement.DISABLED);
                }
                break;
            case 3:
                if (button3 != null) {
                    button3.receiveEvent(enabled ? Enablement.ENABLED : Enablement.DISABLED);
                }
                break;
            default:
                throw new RuntimeBootException("Button not available: " + index);
        }
    }

    /**
     * Compares the normal-state image by reference with activeIcon; with fewer than five slots
     * there is no toggle, so the answer is false.
     */
    boolean isToggled() {
        if (slots.length >= 5) {
            return this.button3.getImage(HandleState.NORM) == activeIcon;
        } else {
            return false;
        }
    }

    /**
     * Does nothing with fewer than five slots; otherwise sets the idle or active icon for all
     * states and again for rollover.
     */
    void setToggled(boolean toggled) {
        if (slots.length >= 5) {
            this.button3.setAllImages(toggled ? activeIcon : idleIcon);
            this.button3.setImage(HandleState.ROLL, toggled ? activeIcon : idleIcon);
        }
    }
}
