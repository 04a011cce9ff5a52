/*
 * When its button is released, opens an image chooser starting from the image source of the shared
 * Assets service. It passes the chosen image to a SceneryImageCallback, which sets terrain
 * features in the session.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.core.game.session.GameSession;
import com.elvovex.lib.base.dialog.ImageChooser;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class SceneryBrowseAction extends AbstractImageButtonListener {

    final MapSetupDialog setup;
    final GameSession app;

    SceneryBrowseAction(MapSetupDialog setup, GameSession app) {
        this.setup = setup;
        this.app = app;
    }

    @Override
    public void onRelease() {
        ImageChooser.open(new SceneryImageCallback(this), ((Assets)AppLocator.getInstance().getService()).getImageSource());
    }


}
