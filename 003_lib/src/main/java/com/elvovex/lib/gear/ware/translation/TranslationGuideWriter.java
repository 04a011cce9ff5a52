/*
 * Builds the instructions document for translators as rich text and hands it to the loader
 * callback. Each section is a heading added with addItalic, followed by paragraphs and bullet
 * lists. Inline tags such as BOLD, CODE, LINE and LINK inside the strings are markup for the rich
 * text, not literal text. The whole document is built synchronously inside load and is rebuilt
 * from scratch on every call, since nothing is stored between loads.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.clipboard.DocumentLoader;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.h.f.plural.PluralCategory;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text2.RichText;

/**
 * Holds the InstructionsPanel it was created with and supplies the guide text through the
 * DocumentLoader contract.
 */
class TranslationGuideWriter implements DocumentLoader {

  /**
   * The panel given at construction; it is final and is never reassigned.
   */
  final InstructionsPanel guide;

  TranslationGuideWriter(final InstructionsPanel guide) {
    this.guide = guide;
  }

  /**
   * Sections are appended in a fixed order, from the title to troubleshooting, so the order of the
   * calls below is the order readers see. If any builder call throws, succeed is never reached.
   */
  @Override
  public void load(final Callback callback) {
    // Every section below is appended to this single RichText before it is passed to the callback.
    final RichText text = RichText.create(8);
    // The title is the only heading added in bold; every later section heading uses addItalic.
    text.addBold("Translation Guide");
    // The intro walks through steps (a) to (d), then lists the two kinds of work as bullets, each
    // opening with a bold lead phrase.
    text.addText("Thank you for helping out with translations. To translate, (a) select your language in the dropdown list, then (b) choose a phrase and (c) enter your translation in the input field. Once you are done, (d) click [Submit] to send it for approval. Pending coins will be applied to your account once approved.")
      .addText("You are encouraged to both do the following:")
      .addList(new String[]{"{BOLD}Untranslated{/BOLD}: Please translate missing texts.",
                            "{BOLD}Fix Existing{/BOLD}: Fix existing translations, even if just a period '{CODE}.{/CODE}' is missing. Please note that making the translation worse by simply adding or removing periods for example will get you banned from translations."}, ListType.BULLET);
    // The Formatting section lists one rule per bullet, with the rule's name in bold followed by
    // its explanation.
    text.addItalic("Formatting");
    // escapeMarkup turns the sample TAG and /TAG strings into literal text, so readers see the tag
    // names in braces instead of the builder treating them as markup.
    text.addText("Please follow the following formatting rules when translating.")
      .addList(new String[]{"{BOLD}Parameters{/BOLD}: {CODE}{0}{/CODE}, {CODE}{1}{/CODE}, etc. are used for parameters. Those can be numbers or names. Preserve them when you are translating.",
                            "{BOLD}Markup{/BOLD}: Please preserve markup for texts enclosed in {CODE}" + StringUtil.escapeMarkup("{TAG}") + "{/CODE} and {CODE}" + StringUtil.escapeMarkup("{/TAG}") + "{/CODE}. Do {LINE}not{/LINE} translate the tag. Also make sure the curly brackets are the regular characters, not some specific unicode alternative forms.",
                            "{BOLD}Uppercase/Lowercase{/BOLD}: Please preserver capitalization (if your language supports it. For example \"eat\" \u2260 \"Eat\".",
                            "{BOLD}Keep it Short{/BOLD}: Some UI components such as buttons don't look nice with long texts. Use short texts if possible, i.e. \"Info\" rather than \"Information\".",
                            "{BOLD}Punctuations{/BOLD}: Don't forget the punctuation. If a sentence ends in a question mark '{CODE}?{/CODE}', make sure your translation does so too (unless you language doesn't have them.",
                            "{BOLD}Spaces{/BOLD}: Don't add unnecessary spaces or line breaks. "}, ListType.BULLET);
    // The Characters section pairs each symbol, written as a Unicode escape, with its meaning in
    // the input field. The closing paragraph notes that these symbols appear only while text is
    // being entered.
    text.addItalic("Characters");
    text.addText("Please take note of the following characters.")
      .addList(new String[]{"\u2423 = Character cannot be rendered. Please contact us to have the character added. If this is a rarely used character try to replace it with something more common.",
                            "\u2300 = Do not use that character. This is a special character that we won't support.",
                            "\u2348 = Marker for LTR text.",
                            "\u2347 = Marker for RTL text.",
                            "\u2344 = Embedded LTR text start (push).",
                            "\u2343 = Embedded RTL text start (push).",
                            "\u2341 = Embedded LTR or RTL text end (pop)."}, ListType.BULLET)
      .addText("Please note that the above characters are only rendered during text input and won't appear in the final output.");
    // The Plural Forms section explains the plural selector syntax with one worked sentence.
    text.addItalic("Plural Forms");
    // Category names are concatenated from PluralCategory constants, so the keywords shown follow
    // those constants' string form. The single example line uses the addList overload that takes
    // no list type.
    text.addText("Plural forms are supported for all types of numbers and languages. Rather than writing \"You finished 3 game(s).\", the text can be encoded into both \"You finished 3 games.\" or \"You finished 1 game.\" In order to do so, the text has to be written as follows:")
      .addList(new String[]{"You finished ^[{CODE}0{/CODE}, {CODE}plural{/CODE}, {CODE}one{/CODE}{{CODE}#{/CODE} game} {CODE}other{/CODE}{{CODE}#{/CODE} games}^]."})
      .addText("The first part with '{CODE}0{/CODE}' indicates the argument, i.e. the inputted number. The '{CODE}#{/CODE}' parameter is the place where the number is written to. {CODE}plural{/CODE} indicates it's a plural text. Please take care to properly format the string. The following plural forms are supported:")
      .addList(new String[]{"{CODE}" + PluralCategory.OTHER + "{/CODE} = General plural form. ALWAYS add to the list.",
                            "{CODE}" + PluralCategory.ZERO + "{/CODE} = Zero.",
                            "{CODE}" + PluralCategory.ONE + "{/CODE} = One (or Singular).",
                            "{CODE}" + PluralCategory.TWO + "{/CODE} = Two (or Dual).",
                            "{CODE}" + PluralCategory.FEW + "{/CODE} = Few (or Paucal).",
                            "{CODE}" + PluralCategory.MANY + "{/CODE} = Many (also used for fractions, e.g. {CODE}3.1415{/CODE})."}, ListType.BULLET)
      .addText("You can lookup the plural forms available for your language via Unicode's {LINK:http://cldr.unicode.org/index/cldr-spec/plural-rules}Plural Rules Table{/LINK}.")
      .addText("IMPORTANT: do {LINE}not{/LINE} translate {CODE}plural{/CODE}, {CODE}" + PluralCategory.OTHER + "{/CODE}, {CODE}" + PluralCategory.ONE + "{/CODE} and such. Those are special markers that have to stay untranslated in English exactly as written above.");
    // The Genders section mirrors the plural section but uses the select keyword.
    text.addItalic("Genders");
    // The Gender constants O, M and F supply the keyword names, and the He, She and It samples are
    // passed through escapeMarkup so their braces display as literal text.
    text.addText("Genders are implemented to make a text valid for e.g. both male and female forms. It allows encoding a text into e.g. both \"He plays games.\" or \"She plays games.\". In order to do so, the text has to be written as follows:")
      .addList(new String[]{"^[{CODE}0{/CODE}, {CODE}select{/CODE}, {CODE}male{/CODE}" + StringUtil.escapeMarkup("{He}") + " {CODE}female{/CODE}" + StringUtil.escapeMarkup("{She}") + " {CODE}other{/CODE}" + StringUtil.escapeMarkup("{It}") + "^] plays games."})
      .addText("The first part with '{CODE}0{/CODE}' indicates the argument, i.e. if male or female. {CODE}select{/CODE} indicates it's a text with gender-specific input. Please take care to properly format the string. The following gender forms are supported:")
      .addList(new String[]{"{CODE}" + Gender.O + "{/CODE} = Neutral/Unspecified form. ALWAYS add to the list.",
                            "{CODE}" + Gender.M + "{/CODE} = Male form.",
                            "{CODE}" + Gender.F + "{/CODE} = Female form."}, ListType.BULLET)
      .addText("IMPORTANT: gender forms only work if the original string that you are translating has the gender forms! Do {LINE}not{/LINE} use gender formatting if the original string does not have them.");
    // This and the following sections are one heading with one or more paragraphs; the keys,
    // approval and troubleshooting sections also include bullet lists.
    text.addItalic("Code Sections");
    text.addText("Code sections enclosed in {CODE}^[CODE^]{/CODE} ... {CODE}^[/CODE^]{/CODE} should generally not be translated. They indicate specific values that should stay as written.");
    // Auto Translation describes the Translate button and warns that its output may break the
    // formatting rules above, so it is for reference only.
    text.addItalic("Auto Translation");
    text.addText("If you need assistance, the system offers help via {LINE}[Translate...]{/LINE} button. It will generate an automatic translation via e.g. Google Translate API or MyMemory API. Please note that the auto-translated texts can be wrong/very different from the actual meaning. Please use only for reference.")
      .addText("The auto translation APIs might also break all the formatting rules described in the previous section, i.e. parameters missing, markup wrong, punctuations wrong etc. Use carefully.");
    // The Translation Keys section explains how to show keys in the interface and lists the key
    // suffixes ETC, TIP and ABB so translators can judge what kind of text a key holds.
    text.addItalic("Translation Keys");
    text.addText("If you are not sure where the various keys are used when you are translating, the game allows displaying the translation keys in the interface. To enable (1) go to the game's settings and (2) enable the checkbox for \"Translation Keys\".")
      .addText("Translation keys generally have the following ending.")
      .addList(new String[]{"{CODE}ETC{/CODE}: Usually a sentence ending in a period '{CODE}.{/CODE}'.",
                            "{CODE}TIP{/CODE}: Usually a tooltip.",
                            "{CODE}ABB{/CODE}: Usually an abbreviation."}, ListType.BULLET);
    // The Approval & Rejection section states the acceptance rules, lists the behaviours that lead
    // to a ban, and notes that accepted texts only appear after a later update.
    text.addItalic("Approval & Rejection");
    text.addText("Please don't translate for languages which you are not fluent in. We'll reject if we find your texts to be deficient. You will not receive any coins and we might just ban you from the game. Please discuss with the moderator team beforehand if you are in doubt. Accepted translations will have the corresponding pending coins applied to the user's account.")
      .addText("The following behaviors will get you banned from translating and/or the game (depending on severity). Please use common sense when submitting translations. You are not doing the translation for us or for yourself, you are doing it for other players. It's quality over quantity.")
      .addList(new String[]{"Submitting obviously bogus texts such as \"sdf\" or the like.",
                            "Making existing translations worse by e.g. appending random texts.",
                            "Using any type of automatic translation systems such as Google Translate.",
                            "Non-native speakers trying to translate a language they don't understand.",
                            "Submitting low quality translations (punctuation wrong, formatting problems, etc.).",
                            "Other submissions with malicious intent."}, ListType.BULLET)
      .addText("Please note, although your translations are accepted, they will not be available in the game until a new update has been released. Sorry for the delay.");
    // The Troubleshooting section covers missing languages, missing glyphs and right-to-left
    // rendering, then gives a contact entry.
    text.addItalic("Troubleshooting");
    // The contact entry is a LINK whose mail subject is built from the app name in
    // BootController's build config, uppercased with StringUtil2.toUpper.
    text.addText("If you cannot find your language, contact the developer/moderators and they will add it to the system.")
      .addText("It is possible that some or even all glyphs for your language are missing/not rendering. We can fix that. Send us the list of characters that don't display. Message us also if your language is not rendering correctly. Arabic/Hebrew are rendered from right-to-left which might not work correctly on all screens. Please contact us as follows.")
      .addList(new String[]{"{LINK:mailto:contact@studio.example?subject=Translate:%20" + StringUtil2.toUpper(BootController.systemInfo.getBuildConfig().getAppName()) + "}contact@studio.example{/LINK}"}, ListType.BULLET)
      .addText("Feel free to contact us also for general inquiries about the translation system.");
    // The finished text is delivered through the callback rather than returned, which completes
    // the load.
    callback.succeed(text);
  }

}
