/*
 * Opens the balloon create or modify dialog. The launcher wraps a BalloonEditorModel as its
 * painter and passes it the drawing session in the constructor. The static show methods then set
 * the balloon to edit, where null means a new one, and give the launcher to the current UiFactory
 * to draw. The session has to be set before painting, because the dialog reads it while it builds
 * its widgets.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.balloon2.Balloon;

public class BalloonDialogLauncher extends ViewProvider {

    public BalloonDialogLauncher(DrawController draw) {
        // Looks up the model through BalloonEditorModel.FACTORY, whose factory chain builds a
        // BalloonEditorDialog, and casts the result.
        this((BalloonEditorModel)DelegatingView.DEFAULT.resolve(BalloonEditorModel.FACTORY), draw);
    }
    
    public BalloonDialogLauncher(BalloonEditorModel model, DrawController draw) {
        super(model);
        model.setSession(draw);
    }

    public BalloonEditorModel getModel() {
        // Reads the superclass accessor directly, because getPainter is overridden to call this
        // method and would recurse forever.
        return (BalloonEditorModel)super.getPainter();
    }
    
    /** Utility helper method to show a generic balloon dialog. */
    public static void show(DrawController draw) {
        show(draw, null);
    }
    
    /** Utility helper method to eventually create/modify a balloon. */
    public static void show(DrawController draw, Balloon balloon) {
        final BalloonDialogLauncher launcher = new BalloonDialogLauncher(draw);
        launcher.getModel().setBalloon(balloon);
        UiFactory.getCurrent().draw(launcher);
    }
    
    @Override
    public Painter getPainter() {
        return getModel();
    }
    
}
