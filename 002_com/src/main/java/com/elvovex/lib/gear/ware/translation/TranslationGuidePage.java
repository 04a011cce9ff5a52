/*
 * Builds a scrollable, titled view of translator instructions once, in the constructor, and adds
 * it to a page's content on request. The constructor writes a rich-text Document section by
 * section. It wraps the document in a hyperlink-aware button whose listener opens the legacy
 * instructions window, then nests that button in a scroll bar, a padded box and a sized toggle
 * item. addContent only attaches this prebuilt view. The text is therefore fixed when the page is
 * built, including values computed at that moment, such as the application name and the plural
 * marker names.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.core.locale.model.grammar.Gender;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.core.text.document.Document;
import com.elvovex.lib.core.text.document.style.ListStyle;
import com.elvovex.lib.core.text.i18n.plural.PluralForm;
import com.elvovex.lib.core.ui.Gui;
import com.elvovex.lib.core.ui.screen.Skin;
import com.elvovex.lib.core.ui.screen.Skins;
import com.elvovex.lib.core.ui.view.Container;
import com.elvovex.lib.ui.pan.PaddedCheckBox;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.control.HyperlinkButton;
import com.elvovex.lib.ui.menu.ToggleItem;
import com.elvovex.lib.gear.daemon.DaemonSession;

public class TranslationGuidePage extends TranslationPageBase {

    /**
     * Created once in the constructor and added unchanged by each addContent call.
     */
    private ToggleItem instructionsView;

    private DaemonSession context;

    /**
     * Delegates to the main constructor with the default skin.
     */
    public TranslationGuidePage() {
        this(Skins.DEFAULT);
    }

    /**
     * super(parent) must run first because every widget built below takes its style from
     * getSkin().
     */
    public TranslationGuidePage(Skin parent) {
        super(parent);

        // Sections are appended in display order. Each title is followed by paragraph and list
        // calls chained on the returned value, so one section reads as a single expression.
        Document instructions = Document.create(8);
        instructions.title("Translation Guide");
        instructions.paragraph("Thank you for helping out with translations. To translate, (a) select your language in the dropdown list, then (b) choose a phrase and (c) enter your translation in the input field. Once you are done, (d) click [Submit] to send it for approval. Pending coins will be applied to your account once approved.");

        instructions.title("Formatting");
        // Braced tags such as BOLD and LINE in these strings are markup for the rich-text button
        // built below; they are not shown as literal text.
        instructions.paragraph("Please follow the following formatting rules when translating.").list(new String[]{
                "{BOLD}Parameters{/BOLD}: {0}, {1}, etc. are used for parameters. Those can be numbers or names. Preserve them when you are translating.",
                "{BOLD}Markup{/BOLD}: Please preserve markup for texts enclosed in {TAG} and {/TAG}. Do {LINE}not{/LINE} translate the tag. Also make sure the curly brackets are the regular characters, not some specific unicode alternative forms.",
                "{BOLD}Uppercase/Lowercase{/BOLD}: Please preserver capitalization (if your language supports it. For example \"eat\" \u2260 \"Eat\".",
                "{BOLD}Keep it Short{/BOLD}: Some UI components such as buttons don't look nice with long texts. Use short texts if possible, i.e. \"Info\" rather than \"Information\".",
                "{BOLD}Punctuations{/BOLD}: Don't forget the punctuation. If a sentence ends in a question mark '?', make sure your translation does so too (unless you language doesn't have them.",
                "{BOLD}Spaces{/BOLD}: Don't add unnecessary spaces or line breaks. "
        }, ListStyle.BULLET);

        // Each item starts with a Unicode escape for the marker glyph it describes, kept as an
        // escape in the source.
        instructions.title("Characters");
        instructions.paragraph("Please take note of the following characters.").list(new String[]{
                "\u2423 = Character cannot be rendered. Please contact us to have the character added. If this is a rarely used character try to replace it with something more common.",
                "\u2300 = Do not use that character. This is a special character that we won't support.",
                "\u2348 = Marker for LTR text.",
                "\u2347 = Marker for RTL text.",
                "\u2344 = Embedded LTR text start (push).",
                "\u2343 = Embedded RTL text start (push).",
                "\u2341 = Embedded LTR or RTL text end (pop)."
        }, ListStyle.BULLET).paragraph("Please note that the above characters are only rendered during text input and won't appear in the final output.");

        // The single example line uses the one-argument list overload, while the keyword list
        // below is bulleted. Keyword labels are built from PluralForm constants at run time, so
        // the text shows whatever those constants turn into as strings.
        instructions.title("Plural Forms");
        instructions.paragraph("Plural forms are supported for all types of numbers and languages. Rather than writing \"You finished 3 game(s).\", the text can be encoded into both \"You finished 3 games.\" or \"You finished 1 game.\" In order to do so, the text has to be written as follows:").list(new String[]{
                "You finished {0, plural, one{# game} other{# games}}."
        }).paragraph("The first part with '0' indicates the argument, i.e. the inputted number. The '#' parameter is the place where the number is written to. 'plural' indicates it's a plural text. Please take care to properly format the string. The following plural forms are supported:").list(new String[]{
                PluralForm.OTHER + " = General plural form. ALWAYS add to the list.",
                PluralForm.ZERO + " = Zero.",
                PluralForm.ONE + " = One (or Singular).",
                PluralForm.TWO + " = Two (or Dual).",
                PluralForm.FEW + " = Few (or Paucal).",
                PluralForm.MANY + " = Many (also used for fractions, e.g. 3.1415.",
        }, ListStyle.BULLET).paragraph("You can lookup the plural forms available for your language via Unicode's {LINK:http://www.unicode.org/cldr/charts/latest/supplemental/language_plural_rules.html}Plural Rules Table{/LINK}.")
                .paragraph("IMPORTANT: do {LINE}not{/LINE} translate 'plural', '" + PluralForm.OTHER + "', '" + PluralForm.ONE + "' and such. Those are special markers that have to stay untranslated in English exactly as written above.");

        // As with the plural section, the keyword labels are concatenated from Gender constants,
        // so the words shown are those constants' string forms.
        instructions.title("Genders");
        instructions.paragraph("Genders are implemented to make a text valid for e.g. both male and female forms. It allows encoding a text into e.g. both \"He plays games.\" or \"She plays games.\". In order to do so, the text has to be written as follows:").list(new String[]{
                "{0, select, male{He} female{She} other{It}} plays games."
        }).paragraph("The first part with '0' indicates the argument, i.e. if male or female. 'select' indicates it's a text with gender-specific input. Please take care to properly format the string. The following gender forms are supported:").list(new String[]{
                Gender.O + " = Neutral/Unspecified form. ALWAYS add to the list.",
                Gender.M + " = Male form.",
                Gender.F + " = Female form."
        }, ListStyle.BULLET).paragraph("IMPORTANT: gender forms only work if the original string that you are translating has the gender forms! Do {LINE}not{/LINE} use gender formatting if the original string does not have them.");

        instructions.title("Auto Translation");
        instructions.paragraph("If you need assistance, the system offers help via [Translate...] button. It will generate an automatic translation via e.g. Google Translate API or MyMemory API. Please note that the auto-translated texts can be wrong/very different from the actual meaning. Please use only for reference.").paragraph("The auto translation APIs might also break all the formatting rules described in the previous section, i.e. parameters missing, markup wrong, punctuations wrong etc. Use carefully.");

        // The closing note is chained after the bullet list, so it renders below the list of
        // banned behaviours.
        instructions.title("Approval & Rejection");
        instructions.paragraph("Please don't translate for languages which you are not fluent in. We'll reject if we find your texts to be deficient. You will not receive any coins and we might just ban you from the game. Please discuss with the moderator team beforehand if you are in doubt. Accepted translations will have the corresponding pending coins applied to the user's account.")
                .paragraph("The following behaviors will get you banned from translating and/or the game (depending on severity). Please use common sense when submitting translations. You are not doing the translation for us or for yourself, you are doing it for other players. It's quality over quantity.")
                .list(new String[]{
                        "Submitting obviously bogus texts such as \"sdf\" or the like.",
                        "Making existing translations worse by e.g. appending random texts.",
                        "Using any type of automatic translation systems such as Google Translate.",
                        "Non-native speakers trying to translate a language they don't understand.",
                        "Submitting low quality translations (punctuation wrong, formatting problems, etc.).",
                        "Other submissions with malicious intent."
                }, ListStyle.BULLET)
                .paragraph("Please note, although your translations are accepted, they will not be available in the game until a new update has been released. Sorry for the delay.");

        // The contact link's subject is built at construction from the running app's name,
        // upper-cased via StringUtils, so AppHost.get() must already return a host with an app
        // when this page is built.
        instructions.title("Troubleshooting");
        instructions.paragraph("If you cannot find your language, contact the developer/moderators and they will add it to the system.")
                .paragraph("It is possible that some or even all glyphs for your language are missing/not rendering. We can fix that. Send us the list of characters that don't display. Message us also if your language is not rendering correctly. Arabic/Hebrew are rendered from right-to-left which might not work correctly on all screens. Please contact us as follows.")
                .list(new String[]{
                        "{LINK:mailto:translate@studio.example?subject=Translate:%20" + StringUtils.toUpperCase(AppHost.get().getApp().getName()) + "}translate@studio.example{/LINK}",
                }, ListStyle.BULLET)
                .paragraph("Feel free to contact us also for general inquiries about the translation system.");

        // The link target here is not a web address. The only link handler shown is the listener
        // set on the button below.
        instructions.title("Legacy Method").paragraph("Please note, we also support translating the message bundles directly. Just use a tool of your choosing for the translation and send us the completed file when done.").list(new String[]{
                "{LINK:legacy://}Legacy Instructions{/LINK}",
        }, ListStyle.BULLET).paragraph("Don't email us for questions about the legacy method. Use this in-game provided translation system instead.");

        // The document is placed in a HyperlinkButton, so LINK tags become clickable and are
        // routed to its listener.
        HyperlinkButton button = new HyperlinkButton(getSkin().richText(), instructions);
        // The listener receives a location string but does not check it. It always opens a new
        // legacy instructions window.
        button.setListener(new LegacyInstructionsLink(this));

        // The toggle item uses the skin's window style and is created once for the page's
        // lifetime.
        instructionsView = new ToggleItem(getSkin().window());
        // Unlike the section text, which is literal English, the title is looked up through
        // Messages.getMessage.
        instructionsView.setTitle(Messages.getMessage("Instructions[i18n]: Instructions"));
        // The wrapping order from inside out is: rich-text button, scroll bar, padded box, then a
        // 520 by 420 sized element as the toggle's content.
        instructionsView.setContent(Gui.sized(new PaddedCheckBox(getSkin().box(), new ScrollBar(getSkin().scroll(), button)), 520, 420));
    }

	@Override
	public void addContent(Container content) {
        // The same view instance is added on each call; no new instance is created.
        content.add(instructionsView);
	}
	
    @Override
    public void setContext(DaemonSession context) {
        this.context = context;
    }

}
