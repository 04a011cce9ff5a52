/*
 * Carries out the editor's file menu commands for one MapEditorScreen. Closing returns to a menu
 * chosen by the screen's mode. The other commands start chains of dialogs and callbacks, and each
 * link keeps a reference back to this object so the last step can reach the screen and its model.
 * Creating a bundle goes through the modding notice, the pack dialog and a template file picker;
 * loading and saving use ModuleLoader.
 */
package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.dialogs.EditorCallback;
import com.brineno.app.mapdownload.DownloadMenu;
import com.brineno.app.mapdownload.HomeMenu;
import com.brineno.app.mapdownload.ModdingMenu;
import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.base.net.web.link.WebLinks;
import com.elvovex.lib.gear.ware.dialog.NoticeDialog;

class EditorMenuActions implements EditorCallback {

    @Override
    public void close() {
        // For example, a screen opened with no slot has mode HOME and returns to HomeMenu, one
        // opened from a DownloadMenu returns there, and EDIT falls to the default ModdingMenu.
        switch(this.screen.mode) {
            case HOME:
                Launcher.launch(new HomeMenu());
                break;
            case EDIT_INSPECT:
                Launcher.launch(new DownloadMenu());
                break;
            default:
                Launcher.launch(new ModdingMenu());
        }
    }

    @Override
    public void onApply() {
        // The template URL fills the {0} placeholder of the link in the message.
        // ModdingNoticeCallback's run opens the pack dialog, which leads on to template selection
        // and bundle generation.
        NoticeDialog.show(new ModdingNoticeCallback(this), BrineNoApp.getSettings(), Messages.translate("BundleMaker[i18n]: Bundle Maker"), Messages.translateFormat("BundleMakerETC[i18n]: Do you want to create a new map? You need to download the map-template first:\n\n 1. Download the latest bundle {LINK:{0}}template.zip{/LINK}.\n 2. Unzip the {BOLD}template.zip{/BOLD}.\n 3. Press [Continue] and select {BOLD}bundle.config{/BOLD}.\n\nIMPORTANT: if you are planning to upload your map for others to play, be aware that we will reject any maps that fall under copyright protection, unless you have written permission (please forward it to us). We will also reject maps that are offensive, generally low-quality maps or duplicates maps. Refer to the modding guide for more information. Feel free to contact the moderator team also if in doubt. Sorry for the inconvenience.", WebLinks.getInstance().getTemplateUrl()), Messages.translate("ModdingOnly[i18n]: Modding ONLY"), Messages.translate("ModdingOnlyETC[i18n]: You did not purchase modding support! You can use the editor without limitations. However, if you ever decide to upload the map and make it available for others to play, be aware that you will need to purchase \"Modding\" in order to do so."));
    }

    @Override
    public void onCancel() {
        // The picker opens in the "pack" folder, while bundle creation starts in "pack-build".
        FileOpenDialog.openFile(new PackLoadCallback(this), BrineNoApp.getSettings().getCallback().getNetworkSetup().getPath("pack"));
    }

    @Override
    public void onConfirm() {
        OptionMenu text = Alerts.showProgress(Messages.translate("saving[i18n]: saving") + "...");
        // The model is prepared before its bundle and bundle file are handed to the loader, and
        // the progress menu goes with DialogCloseCallback. Like onDismiss, this expects the screen
        // to have a model.
        this.screen.mapModel.prepareSave();
        ModuleLoader.getInstance().loadScenario(new DialogCloseCallback(this, text), this.screen.mapModel.getBundle(), this.screen.mapModel.getBundleFile());
    }

    @Override
    public void onDismiss() {
        FileOpenDialog.openFile(new SaveAction(this), BrineNoApp.getSettings().getCallback().getNetworkSetup().getPath("pack"), ModuleLoader.getInstance().suggestFile(this.screen.mapModel.getBundle().getConfig().getName()));
    }

    final MapEditorScreen screen;

    EditorMenuActions(final MapEditorScreen screen) {
        super();
        this.screen = screen;
    }
}
