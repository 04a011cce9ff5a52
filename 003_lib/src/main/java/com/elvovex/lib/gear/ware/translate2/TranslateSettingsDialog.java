/*
 * Dialog holding a TranslatorBase view that edits translation settings and reports the result to a
 * TranslationListener. The constructor registers a SettingsChangeForwarder on the view, which
 * passes each apply callback on to this dialog's listener field. The static show overloads end in
 * one that creates a dialog, loads the given pool and locale, attaches the listener and draws it
 * through the current UiFactory.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

public class TranslateSettingsDialog extends ViewProvider {

    /**
     * May be null; the forwarder checks it before calling and reads it on every event, so it can
     * be set after construction.
     */
    TranslationListener listener;

    public TranslateSettingsDialog() {
        this((TranslatorBase) DelegatingView.DEFAULT.resolve(TranslatorBase.FACTORY));
    }

    public TranslateSettingsDialog(TranslatorBase panel) {
        super(panel);

        // our own listener that forwards changes
        panel.setListener(new SettingsChangeForwarder(this));
    }

    public TranslatorBase getSettings() {
        // Must call super.getPainter, because the getPainter override below calls this method, and
        // a plain call would recurse without end.
        return (TranslatorBase) super.getPainter();
    }

    @Override
    public Painter getPainter() {
        return getSettings();
    }


    /**
     * Delegates to another overload with the session's callback.
     */
    public static void show(Session session) {
        show(session.getCallback());
    }

    /**
     * The listener here is a new TranslatorCallback wrapping the settings object.
     */
    public static void show(Settings settings) {
        show(settings.getTheme(), settings.getStartPage(), new TranslatorCallback(settings));
    }


    public static void show(TranslatorPool config, Locale language, TranslationListener listener) {
        // make
        TranslateSettingsDialog dialog = new TranslateSettingsDialog();
        // The settings are loaded into the view before the listener is attached.
        dialog.getSettings().translate(config, language);

        // listener
        dialog.setListener(listener);

        UiFactory.getCurrent().draw(dialog);
    }


    public TranslateSettingsDialog setListener(TranslationListener l) {
        this.listener = l;
        return this;
    }

}
