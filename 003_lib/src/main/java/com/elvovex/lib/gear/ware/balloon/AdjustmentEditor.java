/*
 * Builds a modal dialog for adjusting a Work's picture. Five sliders (hue, saturation, brightness,
 * contrast and sepia) all trigger one shared ApplyAdjustmentTask. That task renders a filtered
 * copy into a one-slot MovieFrame array and into a TimedIcon preview. ApplyButton reads that slot
 * to decide whether it is enabled, and ApplyAction2 commits the slot's frame to the editor's ware
 * and reports the ware through changeListener. setWare must run before paint, because paint sizes
 * the dialog from the ware and the task reads its picture; AdjustmentWidget's constructor calls
 * setChangeListener and then setWare.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.app.ui.dropdown.BaseSlider;
import com.elvovex.lib.app.ui.dropdown.DragSlider;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.ware.draw.Work;

public class AdjustmentEditor extends AdjustmentWare {
    /**
     * The editor's own Work, holding Work.serializer.copy's result rather than the caller's
     * instance; the preview task reads it and ApplyAction2 writes the chosen frame into it.
     */
    Work ware;
    /**
     * The slider fields are package-visible because ApplyAdjustmentTask reads their values
     * directly; paint builds new sliders each time it runs.
     */
    BaseSlider hueSlider;
    BaseSlider saturationSlider;
    BaseSlider brightnessSlider;
    BaseSlider contrastSlider;
    BaseSlider sepiaSlider;
    /**
     * Set by AdjustmentWidget before any paint; ApplyAction2 calls it without checking for null,
     * so it must be set before Apply can be pressed.
     */
    WareChangeListener changeListener;

    public AdjustmentEditor() {
        this(Environment.DEFAULT);
    }

    public AdjustmentEditor(ViewCache b) {
        super(b);
    }

    @Override
    public void paint(Widget target, int rule, int regulator) {
        final OptionMenu panel = new OptionMenu(getContext().getFontMetrics());
        panel.setTitle(Messages.translate("Adjustment[i18n]: Adjustment"));
        final TimedIcon hintIcon = new TimedIcon();
        // One-element array shared by the task, the button and the apply action so all of them see
        // the latest preview frame; null means no preview is available.
        final MovieFrame[] frame = new MovieFrame[1];
        // One task instance serves all five sliders, so any slider change recomputes the whole
        // preview from the stored picture using every current value.
        ScheduledWork applyTask = new ApplyAdjustmentTask(this, hintIcon, frame);
        this.hueSlider = new DragSlider(getContext().getTranslator(), Orientation.HORIZONTAL);
        this.hueSlider.setContinuous(false);
        // The range runs from -100 to 100 around a neutral 0; the task divides by 100, so 50
        // becomes 0.5F.
        this.hueSlider.setMin(-100);
        this.hueSlider.setMax(100);
        this.hueSlider.setValue(0);
        this.hueSlider.setChangeListener(new HueListener(this, applyTask));
        this.saturationSlider = new DragSlider(getContext().getTranslator(), Orientation.HORIZONTAL);
        this.saturationSlider.setContinuous(false);
        this.saturationSlider.setMin(-100);
        this.saturationSlider.setMax(100);
        this.saturationSlider.setValue(0);
        this.saturationSlider.setChangeListener(new SaturationListener(this, applyTask));
        this.brightnessSlider = new DragSlider(getContext().getTranslator(), Orientation.HORIZONTAL);
        this.brightnessSlider.setContinuous(false);
        this.brightnessSlider.setMin(-100);
        this.brightnessSlider.setMax(100);
        this.brightnessSlider.setValue(0);
        this.brightnessSlider.setChangeListener(new BrightnessListener(this, applyTask));
        this.contrastSlider = new DragSlider(getContext().getTranslator(), Orientation.HORIZONTAL);
        this.contrastSlider.setContinuous(false);
        this.contrastSlider.setMin(-100);
        this.contrastSlider.setMax(100);
        this.contrastSlider.setValue(0);
        this.contrastSlider.setChangeListener(new ContrastListener(this, applyTask));
        this.sepiaSlider = new DragSlider(getContext().getTranslator(), Orientation.HORIZONTAL);
        this.sepiaSlider.setContinuous(false);
        // Sepia runs only from 0 upward, because the task applies it only when the value is above
        // zero.
        this.sepiaSlider.setMin(0);
        this.sepiaSlider.setMax(100);
        this.sepiaSlider.setValue(0);
        this.sepiaSlider.setChangeListener(new SepiaListener(this, applyTask));
        Handle apply = new ApplyButton(this, getContext().getHandleView(), Messages.translate("Apply[i18n]: Apply"), frame);
        apply.propagateState(Enablement.ENABLED_HIGHLIGHTED);
        apply.setListener(new ApplyAction2(this, frame, panel));
        // Runs the task once, after all five sliders exist, because it reads each of them; this
        // fills the preview icon and the frame slot before the panel is first drawn.
        applyTask.run();
        int h = 280;
        // The dialog width is min(screen width - 40, 280 + ware width) and the height is
        // min(screen height - 110, max(520, ware height)); a 300x200 ware on a 1000x800 screen
        // gives 580 by 520.
        panel.setLabel(UiFactory.newRelativeSized(new TimedPanel(this, "-..", new Component[] {
                            UiFactory.newFilled(UiFactory.newSplitFour(UiFactory.newIconLabel(GuiFactory.createAlignedCenterMiddle(GuiFactory.createGroup(new Surface[] { GuiFactory.createDefault(), hintIcon }))), 5, 5, 2, 0)), new Slider3(this
                            .getContext().getCamera(), Orientation.VERTICAL), UiFactory.newScaledBorder(UiFactory.newSpannedColumn(".-..",
                            UiFactory.newFilled(UiFactory.newSpannedColumn("....", new TextBox(getContext().getLocale(), Messages.translate("Hue[i18n]: Hue"), this.hueSlider), new TextBox(getContext().getLocale(), Messages.translate("Saturation[i18n]: Saturation"), this.saturationSlider), new TextBox(getContext().getLocale(), Messages.translate("Brightness[i18n]: Brightness"), this.brightnessSlider), new TextBox(getContext().getLocale(), Messages.translate("Contrast[i18n]: Contrast"), this.contrastSlider))),
                        UiFactory.newCanvas(),

                        UiFactory.newFilled(new TextBox(getContext().getLocale(),
                                Messages.translate("SepiaFilter[i18n]: Sepia Filter"),
                                this.sepiaSlider)), apply), h)
                }, hintIcon), MathUtil.min(UiFactory.getCurrent().getWidth() - 40, h + this.ware.getWidth()), MathUtil.min(UiFactory.getCurrent().getHeight() - 110, MathUtil.max(520, this.ware.getHeight()))));
        target.draw(panel);
    }

    @Override
    public void setChangeListener(WareChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void setWare(Work workspace) {
        // Stores the serializer's result, so Apply sets the picture on this editor-held instance,
        // and that instance is the one passed to the change listener.
        this.ware = (Work)Work.serializer.copy(workspace);
    }
}
