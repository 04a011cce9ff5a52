/*
 * Builds the balloon property panel and ties it to a DrawController. Each control is a subclass
 * whose update reads the host's current balloon to set its own value and enablement. Each control
 * is paired with a listener that turns a user change into an action object passed to
 * host.addCommand. The constructor creates each control, fills its dropdown items, attaches its
 * listener and lays everything out into style. Because controls and listeners dereference host,
 * apply must run before any update or user event.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Rectangle2;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.app.clipboard.ColorEditor;
import com.elvovex.lib.app.clipboard.ColorPicker;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class BalloonProperties extends EditorTool {
        
    /**
     * Root of the panel, built once in the constructor; getView hands back this same instance on
     * every call.
     */
    private final Component style;
    /**
     * Set only by apply and dereferenced by the controls' update methods and listeners, so it is
     * null and unusable until apply has run.
     */
    DrawController host;
    
    public BalloonProperties() { 
        // Delegates with Environment.DEFAULT, so both constructors build the same panel.
        this(Environment.DEFAULT);
    }
        
    public BalloonProperties(ViewCache views) {
        super(views);
        
        // A listener here takes the control itself, so each control is created first and its
        // listener attached afterwards. The CropAction below resolves to this package's listener
        // class, not the action class of the same name.
        final ImageButton crop = new CropCheckBox(this, getContext().getNetwork(), Messages.translate("Crop[i18n]: Crop"));
        crop.setListener(new CropAction(this, crop));
        
        // padding
        final Dropdown padding = new ScaleSpinner(this, getContext().getCursorHandler(), 5);
        padding.setListener(new ScaleSpinnerAction(this, padding));
        
        // Items are added in order, so index i shows i px: 51 entries, from 0px to 50px.
        for (int i = 0; i <= 50; i++) {
            // add item
            padding.add(i + "px");
        }
        
        // font
        final Dropdown font = new RotateSpinner(this, getContext().getCursorHandler(), 5);
        font.setListener(new AlphaSpinnerAction(this, font));
            
        // Only two entries, both passed through Messages.translate; index 0 is the default entry.
        font.add(Messages.translate("default"));
        font.add(Messages.translate("Comic[i18n]: Comic"));
        
        // font size
        final Dropdown fontSize = new ColorSpinner(this, getContext().getCursorHandler(), 5);
        fontSize.setListener(new OffsetSpinnerAction(this, fontSize));
            
        // Adds 142 entries from 3.0 to 144.0, so index i shows i + 3; for example, index 9 is
        // 12.0.
        for (int i = 3; i <= 144; i++) {
            // add item
            fontSize.add(i + ".0");
        }
        
        // bold
        final Toggle keepAspect = new KeepAspectCheckBox(this, getContext().getNotifier());
        // Whatever the class and variable names suggest, this toggle's listener issues a
        // BoldAction with the checked state, and the toggle shares a row with the font size
        // dropdown.
        keepAspect.setListener(new BalloonCheckAction(this, keepAspect));
        
        // text color
        final ColorPicker textColor = new TextColorEditor(this, (ColorEditor) resolve(ColorEditor.FACTORY));
        // Each picker gets the result of its own resolve call and starts enabled; its update
        // method then switches enablement for each balloon.
        textColor.setEnabled(true);
        textColor.setListener(new TextColorChangeAction(this, textColor));
        
        // text outline color
        final ColorPicker textColor2 = new TextOutlineEditor(this, (ColorEditor) resolve(ColorEditor.FACTORY));
        textColor2.setEnabled(true);
        textColor2.setListener(new TextOutlineChangeAction(this, textColor2));
        
        // fill
        final ColorPicker balloonColor = new BalloonColorEditor(this, (ColorEditor) resolve(ColorEditor.FACTORY));
        balloonColor.setEnabled(true);
        // Only the two balloon pickers make this call; the text pickers rely on setEnabled alone.
        balloonColor.setEnabledState(true, false);
        balloonColor.setListener(new BalloonColorChangeAction(this, balloonColor));
            
        // balloon outline
        final ColorPicker balloonColor2 = new BalloonOutlineEditor(this, (ColorEditor) resolve(ColorEditor.FACTORY));
        balloonColor2.setEnabled(true);
        balloonColor2.setEnabledState(true, false);
        balloonColor2.setListener(new BalloonOutlineChangeAction(this, balloonColor2));
            
        // outline width
        final Dropdown lineWidth = new PaddingSlider(this, getContext().getCursorHandler(), 5);
        // PaddingSlider mirrors the balloon's line width, and PaddingChangeAction sends the chosen
        // index back as a TextHeightAction.
        lineWidth.setListener(new PaddingChangeAction(this, lineWidth));
            
        // Adds six entries, 0px to 5px, so the index equals the width; PaddingSlider falls back to
        // index 2 when a width is outside this range.
        for (int i = 0; i <= 5; i++) {
            // add item
            lineWidth.add(i + "px");
        }
        
        // line dash
        final Toggle dashed = new FontBoldCheck(this, getContext().getNotifier());
        // FontBoldCheck shows getShadowed while FontBoldAction issues a DashedAction; this toggle
        // shares a row with the line width dropdown.
        dashed.setListener(new FontBoldAction(this, dashed));
        
        // tail width
        final Dropdown margin = new TailWidthSlider(this, getContext().getCursorHandler(), 250);
        // TailWidthAction adds 50 to the selected index, which matches the item text built below.
        margin.setListener(new TailWidthAction(this, margin));
        
        // Adds 201 entries from 50% to 250%, so index i shows i + 50; index 50 is 100%, which
        // TailWidthSlider uses as its fallback.
        for (int i = 50; i <= 250; i++) {
            // add item
            margin.add(i + "%");
        }
        
        // fade in
        final Handle fadeIn = new Handle(getContext().getHandleView(), GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('<', 12.0f, 12.0f), 0xFFD0D0D0));
        // Plain Handle whose bitmap is built from a '<' glyph sized 12 by 12.
        fadeIn.setListener(new EnableKeepInFrameAction(this));
        
        // interpolate
        final Handle interpolate = new Handle(getContext().getHandleView(), GuiFactory.createBitmapWithAlpha(Rectangle2.create(0.0f, 0.0f, 12.0f, 12.0f), 0xFFD0D0D0));
        // Plain Handle whose bitmap is built from a 12 by 12 rectangle shape.
        interpolate.setListener(new EnableInterpolateAction(this));
        
        // fade out
        Shape shape2 = GlyphShapes.createGlyph('>', 12.0f, 12.0f);
        // Unlike the other two handles, this one is an InterpolateCheckBox and gets two bitmaps of
        // the same '>' glyph in different colors, so the shape is built once and used for both.
        final Handle fadeOut = new InterpolateCheckBox(this, getContext().getHandleView(), GuiFactory.createBitmapWithAlpha(shape2, 0xFFD0D0D0), GuiFactory.createBitmapWithAlpha(shape2, 0xFF404040));
        fadeOut.setListener(new DisableKeepInFrameAction(this));
        
        // Passed to every newScaledBorder that wraps a row's controls. The rows follow creation
        // order: the first pairs the crop button with two stacked labels, and the last groups the
        // three handles as GroupButtons with tooltip text.
        final int COLUMN2 = 150;
        
        // all settings
        style = UiFactory.newSplitLeft(new VerticalBox("...........",
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newSpannedColumn("..",
                    UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("KeepInFrame[i18n]: Keep in Frame")))),
                    UiFactory.newCellMiddleLeft(new EditableTextValue(getContext().getVibrator(), Messages.translate(Messages.translate("CropWhenOutside[i18n]: Crop when Outside")))))),
                UiFactory.newScaledBorder(crop, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Padding[i18n]: Padding"))))),
                UiFactory.newScaledBorder(padding, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Font[i18n]: Font"))))),
                UiFactory.newScaledBorder(font, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("FontSizeAndBold[i18n]: Font Size & Bold"))))),
                UiFactory.newScaledBorder(UiFactory.newSpannedRow("-.", new Component[]{fontSize, keepAspect}), COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("TextColor[i18n]: Text Color"))))),
                UiFactory.newScaledBorder(textColor, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("TextOutline[i18n]: Text Outline"))))),
                UiFactory.newScaledBorder(textColor2, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("BalloonColor[i18n]: Balloon Color"))))),
                UiFactory.newScaledBorder(balloonColor, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("BalloonOutline[i18n]: Balloon Outline"))))),
                UiFactory.newScaledBorder(balloonColor2, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("OutlineAndDash[i18n]: Outline & Dash"))))),
                UiFactory.newScaledBorder(UiFactory.newSpannedRow("-.", new Component[]{lineWidth, dashed}), COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("TailWidth[i18n]: Tail Width"))))),
                UiFactory.newScaledBorder(margin, COLUMN2)
            }),
            UiFactory.newSpannedRow("-.", new Component[]{
                UiFactory.newCell(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate(Messages.translate("Transitions[i18n]: Transitions"))))),
                UiFactory.newScaledBorder(UiFactory.newSpannedRow("---", new GroupButton(getContext().getDecryptor(), fadeIn, Messages.translate("TransitionFadeInBalloonETC[i18n]: Transition when fading in the balloon.")), new GroupButton(getContext().getDecryptor(), interpolate, Messages.translate("TransitionInBetweenBalloonETC[i18n]: In-Between transition for the balloon.")), new GroupButton(getContext().getDecryptor(), fadeOut, Messages.translate("TransitionFadeOutBalloonETC[i18n]: Transition when fading out the balloon.")))                    
                , COLUMN2)
            })
        ), 8);
    } 
    
    @Override
    public Component getView() {
        return style;
    }
    
    @Override
    public void apply(DrawController controller) {
        // Only replaces the reference; controls pick up the new host on their next update, and
        // listeners on their next event.
        this.host = controller;
    }
    
}
