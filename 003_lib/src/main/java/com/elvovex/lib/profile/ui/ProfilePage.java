/*
 * Builds a view from a clickable TextIconView handle placed beside a column that holds a name text
 * and an editable gender value, all inside a strip layout that getView returns. Clicks on the
 * handle go through ClickHandler to the listener field, which may stay null. The color fills are
 * shared by reference with the handle's style.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class ProfilePage extends BaseView {

    /**
     * Package-private so ClickHandler can read it on each click; while it is null, clicks are
     * ignored.
     */
    ClickCallback listener;

    /**
     * Field initializers run after super(helper) and before the constructor body, so these fills
     * already exist when the style below takes them.
     */
    private SolidFill textColor = new SolidFill(0xFF000000);
    private SolidFill backgroundColor = new SolidFill(0xFFFFFFFF);

    private SolidFill borderColor = new SolidFill(0xFFFFFFFF);
    private SolidFill hintColor = new SolidFill(0xFF808080);

    private Handle editor;
    private TextValue nameField;
    private TextValue genderField;

    private WeightedLinearLayout content;

    public ProfilePage() {
        this(Environment.DEFAULT);
    }

    public ProfilePage(ViewCache helper) {
        super(helper);

        // The style receives textColor, backgroundColor and borderColor twice each, plus
        // hintColor, all as the same objects held in these fields.
        editor = new Handle(
                new TextIconView(
                        new TextIconViewStyle(
                                Insets.of(0,0,0,0), Point2.of(54,54), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0,
                                Offset.zero(), textColor, 0, Offset.zero(), textColor, 0,
                                Offset.zero(), backgroundColor, 0, Offset.zero(), backgroundColor, 0,
                                Offset.zero(), this.borderColor, 0, Offset.zero(), this.borderColor, 0,
                                Offset.zero(), this.hintColor
                        )
                )
        );
        editor.setListener(new ClickHandler(this));

        // getContext() is called only after super(helper) has run; the name field uses the
        // context's ticker and the gender field its vibrator.
        nameField = new TextValue(getContext().getTicker());
        genderField = new EditableTextValue(getContext().getVibrator());

        this.content = UiFactory.newHorizontalStripSized(4);

        content.addChild(this.editor);
        content.addChild(UiFactory.newCanvasWidth(4));
        // The column is the only child added with addWeighted; the handle, the 4-wide canvas and
        // the trailing canvas are added with addChild.
        content.addWeighted(UiFactory.newSpannedColumn("..-..",
                UiFactory.newCanvasSized(0, 3),
                this.nameField,
                UiFactory.newCanvas(),
                UiFactory.newFrameMedium(this.genderField),
                UiFactory.newCanvasSized(0, 3)
        ));
        content.addChild(UiFactory.newCanvasSized(2, 0)); // extra space
    }

    @Override
    public Component getView() {
        return content;
    }
}
