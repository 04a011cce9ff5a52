/*
 * Builds the balloon dialog each time it paints, filling the controls from the balloon being
 * edited or, when it is null, from the OVAL preset. The type, tail-type and join lists have a
 * placeholder at index 0, so their later entries are offset by one from the arrays they mirror.
 * Shape and tail-type changes are handled by ShapeChangeListener and TailsChangeListener. The
 * Create or Modify button hands every control to BalloonSubmitListener, which reads the selections
 * back and queues a command on the session.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.clipboard.TextEntry;
import com.elvovex.lib.app.clipboard.TextEntryBase;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.Superscript;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;
import com.elvovex.lib.gear.ware.balloon.style.BubbleTail;
import com.elvovex.lib.gear.ware.balloon.style.BubbleType;

public class BalloonEditorDialog extends BalloonEditorModel {

    /**
     * Must be set through setSession before paint, which dereferences it unconditionally to list
     * the page's balloons.
     */
    DrawController session;
    /**
     * Balloon being edited; null switches every default, the menu title and the submit command to
     * creation mode.
     */
    Balloon balloon;
    
    public BalloonEditorDialog() {
        this(Environment.DEFAULT);
    }

    public BalloonEditorDialog(ViewCache cache) {
        super(cache);
    }

    @Override
    public void paint(Widget widget, int x, int y) {
        // Text is cleared for a new balloon, so the submit listener may read null and replace it
        // with an empty string.
        final TextEntry nameField = new TextEntry((TextEntryBase)resolve(TextEntryBase.FACTORY));
        if (balloon != null) {
            nameField.setText(balloon.getText());
        } else {
            nameField.setText((String)null);
        }

        final Handle helpLink = new Handle(StringUtil.styledSuperscript(String.valueOf(Superscript.toSuperscriptChar('i'))));
        helpLink.setListener(new HelpAction(this, helpLink));
        final Dropdown shapeList = new Dropdown(getContext().getCursorHandler(), BubbleShape.getAll().length);
        final Toggle centeredCheck = new Toggle(getContext().getNotifier());

        // Capacity 10, but only nine entries (0 to 8) are added below.
        final Dropdown tailCountList = new Dropdown(getContext().getCursorHandler(), 10);
        final Dropdown tailTypeList = new Dropdown(getContext().getCursorHandler(), BubbleTail.getAll().length);
        
        BubbleType tempType;
        if (balloon != null) {
            // Works out the preset that matches the balloon's shape, centring and tail style, so
            // that a balloon built from a preset reopens with that preset selected.
            tempType = BubbleType.forShape(balloon.getShape(), balloon.getCentred(), balloon.getTailStyle());
        } else {
            tempType = BubbleType.OVAL;
        }
        final BubbleType balloonType = tempType;
        
        final Dropdown typeList = new Dropdown(getContext().getCursorHandler(), BubbleType.getAll().length);
        typeList.setListener(new ShapeChangeListener(this, typeList, shapeList, centeredCheck, tailTypeList));
        // Index 0 is "custom", so the preset at getAll()[i] ends up at list index i + 1;
        // ShapeChangeListener subtracts that 1 again.
        typeList.add(Messages.translate("custom[i18n]: custom"));
        typeList.setSelectedIndex(0);
        for (int i = 0; i < BubbleType.getAll().length; i++) {
            typeList.add(Messages.translate(BubbleType.getAll()[i].getLabel()));
            // Selects the matching preset as it is added; if no preset equals balloonType, the
            // selection stays on custom at index 0.
            if (BubbleType.getAll()[i] == balloonType) {
                typeList.selectLast();
            }
        }
        
        for (int i = 0; i < BubbleShape.getAll().length; i++) {
            shapeList.add(Messages.translate(BubbleShape.getAll()[i].getLabel()));
        }
        if (balloon != null) {
            // The list index is the shape's ordinal, which relies on BubbleShape.getAll() being in
            // ordinal order; the submit listener indexes getAll() with it.
            shapeList.setSelectedIndex(balloon.getShape().ordinal());
        } else {
            shapeList.setSelectedIndex(balloonType.getShape().ordinal());
        }
        if (balloon != null) {
            centeredCheck.setChecked(balloon.getCentred());
        } else {
            // For a new balloon, text centring defaults to whether the preset's shape is fillable,
            // the same rule ShapeChangeListener applies.
            centeredCheck.setChecked(balloonType.getShape().isFillable());
        }

        for (int i = 0; i < 9; i++) {
            // Entry text equals its index, so the submit listener can use the selected index as
            // the tail count directly.
            tailCountList.add("" + i);
        }
        if (balloon != null) {
            tailCountList.setSelectedIndex(MathUtil.min(9, balloon.getTailItemCount()));
        } else {
            // For a new balloon, one tail if the preset has one, otherwise none.
            tailCountList.setSelectedIndex((balloonType.getTail() != null) ? 1 : 0);
        }
        tailTypeList.setListener(new TailsChangeListener(this, tailTypeList, tailCountList));
        // Index 0 means no tail, and tail style k is stored at ordinal + 1; the submit listener
        // maps back with index - 1.
        tailTypeList.add(Messages.translate("none[i18n]: none"));
        for (int i = 0; i < BubbleTail.getAll().length; i++) {
            tailTypeList.add(Messages.translate(BubbleTail.getAll()[i].getLabel()));
        }
        if (balloon != null) {
            tailTypeList.setSelectedIndex(balloon.hasTailStyle() ? 1 + balloon.getTailStyle().ordinal() : 0);
        } else {
            tailTypeList.setSelectedIndex(balloonType.hasTail() ? 1 + balloonType.getTail().ordinal() : 0);
        }
        // Runs the type listener by hand only after the shape, centring and tail lists are filled
        // and the tail listener is attached, because it writes indices into those lists and then
        // fires the tail listener; for a preset this locks the detail controls.
        typeList.getListener().onSelect();
        
        // select balloon combo-box
        Canvas canvas = session.document().getComicPages();
        final Dropdown balloonList = new Dropdown(getContext().getCursorHandler(), canvas.getLayerCount());
        // Parallel to balloonList: the entry at each list index is the balloon to join, and slot 0
        // is null for "n/a", so the submit listener can look up the parent by the selected index.
        final ObjectList joinedBalloons = new ObjectList(canvas.getLayerCount());
        balloonList.add(Messages.translate("na[i18n]: n/a"));
        joinedBalloons.add(null);
        balloonList.selectFirst();
        for (int i = 0; i < canvas.getLayerCount(); i++) {
            Balloon other = canvas.getLayer(i);
            // Leaves out the balloon itself and any balloon that already has a parent, so only
            // top-level balloons can be chosen as a join target.
            if (balloon != other && !other.hasParent()) {
                // select not the same and not a child, yet
                balloonList.add(StringUtil2.truncate(StringUtil.markupToPlainText(Messages.translate(other.getText())),24));
                joinedBalloons.add(other);
                if (balloon != null && balloon.getParent() == other) {
                    balloonList.selectLast();
                }
            }
        }
        
        // Each spec string has as many characters as the children passed to it: eight in this
        // column, two in each row.
        WeightedLinearLayout layout = UiFactory.newSpannedColumn("-.......",
            new ScrollView(getContext().getGestureDetector(), nameField).setAutoScroll(true),
            UiFactory.newSpannedRow("--", new Component[] {UiFactory.newSpannedRow(".-", new Component[] {helpLink, UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Balloon[i18n]: Balloon") + ": ")))}), typeList}),
            new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
            UiFactory.newSpannedRow("--", new Component[] {UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("BlobShape[i18n]: Blob Shape") + ": "))), shapeList}),
            UiFactory.newSpannedRow("--", new Component[] {UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("TextCentered[i18n]: Text Centered") + ": "))), UiFactory.newCellMiddleLeft(centeredCheck)}),
            UiFactory.newSpannedRow("--", new Component[] {UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Tails[i18n]: Tails") + ": "))), UiFactory.newSpannedRow("-.", new Component[] {tailTypeList, tailCountList})}),
            new Slider3(getContext().getCamera(), Orientation.HORIZONTAL),
            UiFactory.newSpannedRow("--", new Component[] {UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("JoinBalloon[i18n]: Join Balloon") + ": "))), balloonList})
        );
        
        OptionMenu menu = new OptionMenu(getContext().getFontMetrics());
        // The menu has a single button, which sits at index 0, the index BalloonSubmitListener
        // treats as confirm.
        if (balloon == null) {
            menu.setTitle(Messages.translate("CreateBalloon[i18n]: Create Balloon"));
            menu.setLabels(new CharSequence[] {Messages.translate("Create[i18n]: Create")});
        } else {
            menu.setTitle(Messages.translate("ModifyBalloon[i18n]: Modify Balloon"));
            menu.setLabels(new CharSequence[] {Messages.translate("Modify[i18n]: Modify")});
        }
        menu.setLabel(UiFactory.newGrid(layout, 380, 380));
        
        // The listener keeps references to these live widgets and reads their state only when a
        // button is pressed.
        menu.setListener(new BalloonSubmitListener(this, nameField, shapeList, centeredCheck, tailTypeList, tailCountList, joinedBalloons, balloonList, menu));
        
        widget.draw(menu);
    }
    
    @Override
    public void setSession(DrawController session) {
        this.session = session;
    }
    
    @Override
    public void setBalloon(Balloon balloon) {
        this.balloon = balloon;
    }
    
}
