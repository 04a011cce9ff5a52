/*
 * Controller around a ScreenBase view that wires a ScreenListener into that view. show builds one
 * with the registry's view, attaches the caller's listener and displays it through the current
 * UiFactory.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.mvc.Controller;
import com.elvovex.lib.base.ui.mvc.Screen;
import com.elvovex.lib.base.ui.mvc.Wrapper;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.ReviewService;

public class OverlayScreen extends Controller {

    OverlayListener listener;

    public OverlayScreen() {
        this((ScreenBase) Wrapper.REGISTRY.get(ScreenBase.factory));
    }

    public OverlayScreen(ScreenBase view) {
        super(view);
        view.setListener(new ScreenListener(this));
    }

    static public boolean isOnline() {
        ReviewService reviewService = BootController.services.getReviewService();
        // A missing review service counts as offline, so callers can check this before any service
        // exists.
        return (reviewService != null && reviewService.isReady());
    }

    static public void show(OverlayListener listener) {
        OverlayScreen screen = new OverlayScreen();
        screen.setListener(listener);
        UiFactory.getCurrent().show(screen);
    }

    public ScreenBase getView() {
        return (ScreenBase) super.getScreen();
    }

    public OverlayScreen setListener(OverlayListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Screen getScreen() {
        // getView reads super.getScreen, so this override can delegate to it without recursing.
        return this.getView();
    }

}
