/*
 * Builds the crop settings panel. It is one vertical box of labelled rows holding a latch button,
 * two tween handles, coordinate and size edits, a reset handle, a blend-mode dropdown, and
 * per-channel value edits and flags. Each control is a small subclass that takes this panel as its
 * owner, and its listener is bound to the same panel, so both read shared state through the
 * panel's fields. The draw controller arrives later through update and is kept in handler, which
 * the controls check when they refresh. The layout is built once in the constructor, and getView
 * returns that same tree every time.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.movie.BlendMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class CropTool extends StatusPanel {

    /**
     * Top of the component tree, assigned once at the end of the constructor; every call to
     * getView returns this same instance.
     */
    private final Component root;

    /**
     * Package-visible so that owned controls such as CropAutoCheckBox can read it during their own
     * updates. It stays null until update is first called.
     */
    DrawController handler;

    /**
     * Uses the shared default view cache as this panel's context.
     */
    public CropTool() {
        this(Environment.DEFAULT);
    }

    /**
     * All controls and listeners are created first so the layout expression below can refer to
     * them. Each one is handed this panel while the constructor is still running.
     */
    public CropTool(ViewCache context) {
        super(context);

        final String nl = "\u2212\u2212\u2212";

        //
        final ImageButton keepInFrame = new CropAutoCheckBox(this, getContext().getNetwork(), Messages.translate("Crop[i18n]: Crop"));
        // The toggle listener receives both the panel and the button it serves.
        keepInFrame.setListener(new ToggleAction(this, keepInFrame));

        final Handle changeAction = new ThirdLevelEnabler(this, getContext().getHandleView(), Messages.translate("Tween[i18n]: Tween"));
        // These handle listeners receive only the panel, not the handle, so anything they act on
        // must come from the panel's own state.
        changeAction.setListener(new ShowBdAction(this));
        final Handle applyAction = new SecondLevelEnabler(this, getContext().getHandleView(), Messages.translate("Equal[i18n]: Equal"));
        applyAction.setListener(new ShowBfAction(this));

        //
        final SingleLineEdit positionXEdit = new DelayReadout(this, getContext().getEncoder(), 4);
        // The position and size edits follow one pattern: a distinct readout subclass, with 4 as
        // the last constructor argument, paired with a throttled entry listener that keeps a
        // reference to that same edit.
        positionXEdit.setListener(new ThrottledComponent1Entry(this, positionXEdit));
        final SingleLineEdit positionYEdit = new EchoReadout(this, getContext().getEncoder(), 4);
        positionYEdit.setListener(new ThrottledComponent2Entry(this, positionYEdit));

        final SingleLineEdit sizeXEdit = new FrontReadout(this, getContext().getEncoder(), 4);
        sizeXEdit.setListener(new ThrottledComponent3Entry(this, sizeXEdit));
        final SingleLineEdit sizeYEdit = new GainReadout(this, getContext().getEncoder(), 4);
        sizeYEdit.setListener(new ThrottledComponent4Entry(this, sizeYEdit));
        // Shown in the "Size Reset" row; its ApplyAction listener receives only the panel.
        final Handle sizeApplyAction = new ComponentsEnabler(this, getContext().getHandleView(), Messages.translate("Unscale[i18n]: Unscale"));
        sizeApplyAction.setListener(new ApplyAction(this));

        // The dropdown is sized to the number of BlendMode constants before any item is added.
        final Dropdown combineMode = new ModeSelector(this, getContext().getCursorHandler(), BlendMode.getConstants().length);
        // Items are added in the order the constants are declared, so item index i matches
        // BlendMode.getConstants()[i]; with 3 constants, index 2 is the third constant.
        for (int i = 0; i < BlendMode.getConstants().length; i++) {
            combineMode.add(BlendMode.getConstants()[i].toString());
        }
        // The first entry is selected before SelectAction is attached, so no listener is
        // registered when that first selection is made.
        combineMode.selectFirst();
        combineMode.setListener(new SelectAction(this, combineMode));

        // Parallel arrays of four, indexed 0 to 3. Index 0 feeds the Transparency row, and 1, 2
        // and 3 feed the Red, Green and Blue rows.
        final SingleLineEdit[] channelValue = new SingleLineEdit[4];
        // Only entries 1 to 3 are placed in the layout; the Transparency row has a canvas where a
        // flag would otherwise go.
        final Toggle[] channelCheckBox = new Toggle[4];
        for (int i = 0; i < channelValue.length; i++) {
            // n is the channel index given to the readout, the flag and both of their listeners
            // for this pass of the loop.
            final int n = i;

            channelValue[i] = new ByteReadout(this, getContext().getEncoder(), 3, n);
            // ChannelEntry receives the whole edit array plus its own index, so it can reach the
            // sibling channel edits as well as its own.
            channelValue[i].setListener(new ChannelEntry(this, channelValue, n));

            channelCheckBox[i] = new FlagIndicator(this, getContext().getNotifier(), n);
            // FlagGroupIndicator likewise receives the whole flag array together with its own
            // index.
            channelCheckBox[i].setListener(new FlagGroupIndicator(this, n, channelCheckBox));
        }

        // Placed in the last row, Saturation, followed by a plain percent label.
        final SingleLineEdit brightnessValue = new OffsetReadout(this, getContext().getEncoder(), 3);
        brightnessValue.setListener(new ThrottledPercentEntry(this, brightnessValue));

        // Passed to every newScaledBorder, so all right-hand controls share one column width;
        // changing it resizes every row at once.
        int column6 = 150;

        // A split-left container, with 8 as its second argument, wraps a single vertical box. Each
        // row passes "-." and pairs a middle-left label cell with a bordered control cell. Rows
        // that need two controls nest a "--" row inside the border.
        root =
            UiFactory.newSplitLeft(new VerticalBox(

                "...........",

                // keep in frame
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(
                        UiFactory.newSpannedColumn("..",
                            UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("KeepInFrame[i18n]: Keep in Frame")))),
                            UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate(Messages.translate("CropWhenOutside[i18n]: Crop when Outside"))))
                            )
                        ),
                    UiFactory.newScaledBorder(keepInFrame, column6)
                }),

                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(
                        UiFactory.newSpannedColumn("..",
                            UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Interpolate[i18n]: Interpolate")))),
                            UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate(Messages.translate("First0ToLast[i18n]: First[0] to Last"))))
                            )
                        ),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            applyAction,
                            changeAction
                        }), column6)
                }),


                // position
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Coordinate[i18n]: Coordinate"))))),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            positionXEdit,
                            positionYEdit
                        }), column6)
                }),

                // size
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Size[i18n]: Size"))))),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            sizeXEdit,
                            sizeYEdit
                        }), column6)
                }),

                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(
                        UiFactory.newSpannedColumn("..",
                            UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("SizeReset[i18n]: Size Reset") + ": "))),
                            UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate(Messages.translate("ResetToOriginal[i18n]: Reset to Original"))))
                            )
                        ),
                    UiFactory.newScaledBorder(sizeApplyAction, column6)
                }),

                //
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Blending[i18n]: Blending"))))),
                    UiFactory.newScaledBorder(combineMode, column6),
                }),
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Transparency[i18n]: Transparency"))))),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            channelValue[0],
                            UiFactory.newSpannedRow("-.", new Component[] {
                                UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), " %")),
                                UiFactory.newCanvas()
                            })
                        }
                                ), column6)
                }),

                //
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translateFormat("ColorX[i18n]: Color: {0}", Messages.translate("Red[i18n]: Red")))))),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            channelValue[1],
                            UiFactory.newSpannedRow("-.", new Component[] {
                                UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), " %")),
                                channelCheckBox[1]
                            })
                        }
                                ), column6)
                }),
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translateFormat("ColorX[i18n]: Color: {0}", Messages.translate("Green[i18n]: Green")))))),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            channelValue[2],
                            UiFactory.newSpannedRow("-.", new Component[] {
                                UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), " %")),
                                channelCheckBox[2]
                            })
                        }
                                ), column6)
                }),
                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translateFormat("ColorX[i18n]: Color: {0}", Messages.translate("Blue[i18n]: Blue")))))),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            channelValue[3],
                            UiFactory.newSpannedRow("-.", new Component[] {
                                UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), " %")),
                                channelCheckBox[3]
                            })
                        }
                                ), column6)
                }),

                UiFactory.newSpannedRow("-.", new Component[] {
                    UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Saturation[i18n]: Saturation"))))),
                    UiFactory.newScaledBorder(
                        UiFactory.newSpannedRow("--", new Component[] {
                            brightnessValue,
                            UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), " %"))
                        }
                                ), column6)
                })
            ), 8);
    }

    /**
     * Returns the tree built in the constructor; nothing is rebuilt here.
     */
    @Override
    public Component getView() {
        return root;
    }

    /**
     * Only stores the adapter. The controls pick it up on their next update; for example,
     * CropAutoCheckBox enables itself once handler holds at least one element.
     */
    @Override
    public void update(DrawController adapter) {
        this.handler = adapter;
    }

}
