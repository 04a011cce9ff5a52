/*
 * Handles the file chosen in the test-translation dialog. It remembers the file's location, then
 * checks that the name has the form msg_bundle_XX.properties with a two-character language code. A
 * wrong name gets a failure message; a valid one starts an asynchronous bundle load for the locale
 * taken from the name.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.host.file.FileEntry;
import com.elvovex.lib.core.desktop.FileSelectListener;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.locale.model.Language;
import com.elvovex.lib.i18n.BundleMessages;
import com.elvovex.lib.core.ui.Gui;
import com.elvovex.lib.core.ui.view.message.MessageType;

class LanguageFileSelectListener implements FileSelectListener {

    final TestTranslationAction action;

    LanguageFileSelectListener(TestTranslationAction action) {
       this.action = action;
    }

    @Override
    public void onFilesSelected(FileEntry[] files) {
        // A null or empty selection is ignored, and only the first file is used when several are
        // chosen.
        if ((files != null) && (files.length >= 1)) {
            // The browse location is saved before validation, so the next dialog opens in this
            // folder even if this file is rejected.
            FileEntry file = files[0];

            // remember location
            action.context.setBrowseLocation(file.toFile());

            // check file
            String filename = file.getName();

            // The underscore is searched backward from the first dot. For msg_bundle_fr.properties
            // the dot is at 13 and the underscore at 10, so dot == underscore + 3 passes only for
            // a two-character code. For msg_bundle.properties the dot is at 10 and the underscore
            // at 3, so it is rejected.
            int dot = filename.indexOf(".");
            int underscore = filename.lastIndexOf("_", dot);
            if (!filename.startsWith("msg_bundle") || !filename.endsWith(".properties") || (dot != underscore + 3)) {
                // check failed, wrong input file
                Gui.showMessage(MessageType.FAILURE, "Wrong File", "You have selected the wrong file, please make sure you select your {BOLD}msg_bundle_??.properties{/BOLD} file where {BOLD}??{/BOLD} represents your language such as {BOLD}fr{/BOLD} for French, {BOLD}ja{/BOLD} for Japanese, etc.");
            } else {
                // check passed, determine language
                String shortLanguage = filename.substring(underscore + 1, dot);
                // With the example above, substring(11, 13) yields the code, which is mapped to a
                // Language and wrapped in a Locale. The same locale is passed to the load task and
                // to the loader.
                Locale language = Locale.of(Language.forCode(shortLanguage));

                // load file
                BundleMessages.load(new LanguageFileLoadTask(this, language), file.toFile(), language);
            }
        }
    }

}
