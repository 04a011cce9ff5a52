/*
 * Shows load progress on a notice as the translated preparing text followed by a padded number. On
 * completion it dismisses the notice and then runs the callback. On error it dismisses the notice
 * and shows the error instead, without running the callback.
 */
package com.elvovex.lib.core.data;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.core.tool.Localizer;
import com.elvovex.lib.core.tool.TextFormat;
import com.elvovex.lib.core.ui.Notice;
import com.elvovex.lib.core.ui.Notices;
import com.elvovex.lib.core.util.math.number.NumberMath;

/**
 * Load progress indicator callback.
 */
final class LoadTextListener extends MainThreadVoidCallback {

    final Notice label;

    final SimpleCallback callback;

    LoadTextListener(Notice label, SimpleCallback callback) {
        this.label = label;
        this.callback = callback;
    }

    @Override
    public void doProgress(float progress) {
        // The progress fraction is scaled by 10000 and truncated before being divided by 100, e.g.
        // 0.4567 gives 4567 and 100.
        this.label.setText(Localizer.translate("preparing[i18n]: preparing") + "... "
                + TextFormat.padStart(NumberMath.divide((int) (progress * 10000), 100L), 6, '0'));
    }

    @Override
    public void doDone() {
        this.label.dismiss();
        this.callback.call();
    }

    @Override
    public void doError(Exception error) {
        this.label.dismiss();
        Notices.showError(error);
    }

}
