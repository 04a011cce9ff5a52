package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.markup.Element;
import com.elvovex.lib.text.markup.MarkupCodec;
import com.elvovex.lib.text.markup.RootElement;

/**
 * A translator that uses one specific translation API or engine.
 * 
 * @see TranslatorPool
 */
public abstract class TypedTranslator extends BaseTranslator {
	
	public final static AbstractSerializer serializer = new TypedTranslatorSerializer();
	
	/**
	 * Filled lazily without synchronization; concurrent first calls may each build an equal array.
	 */
	private static TranslationType[] types = null;
	
	/**
	 * Default constructor.
	 */
	protected TypedTranslator() {
	}
	
	/**
	 * Returns the available translation APIs.
	 */
	public static TranslationType[] getTypes() {
		if (types == null) {
			// only when we need this
			types = new TranslationType[] {
				GoogleTranslator.type,
				YandexTranslator.engine,
				MicrosoftTranslator.engine,
				MyMemoryTranslator.engine,
			};
		}
		return types;
	}
	
	/**
	 * Returns the type (API) of this existing translator.
	 */
	public abstract TranslationType getType();
	
	/**
	 * Handles the actual translation of the translatable text, segment by segment.
	 * @param callback The callback with the translated text.
	 * @param text The markup text to translate.
	 * @param from The input language.
	 * @param to The output language.
	 * @param forceRefresh If not cache should be chosen even if an earlier version is there.
	 */
	public abstract void doTranslate(Callback callback, String text, Locale from, Locale to, boolean forceRefresh);
	
	/**
	 * Translates a given text from a given language into another language.
	 * @param callback The callback with the translated text.
	 * @param text The markup text to translate.
	 * @param from The input language.
	 * @param to The output language.
	 * @param forceRefresh If force refresh (don't use cache) is desired.
	 */
	@Override
	public void translate(Callback callback, String text, Locale from, Locale to, boolean forceRefresh) {
		try {
			// check if nothing to do
			if (forceRefresh || from == null || !from.equals(to)) {
				// parse the markup to safeguard it
				MarkupCodec codec = MarkupCodec.WRAPPED;
				// The text is parsed as markup so that only text nodes go to the API and tags are
				// kept as they are.
				RootElement root = Element.parse(codec, text);

				// let each translate their part (in parallel)
				final ObjectList<SettableHolder> results = new ObjectList<SettableHolder>(16);
				RootLoader loader = RootLoader.create();
				// All segment requests are registered on the loader before the combining task is
				// added.
				translateTree(loader, root, results, from, to, forceRefresh);

				// now combine results
				loader.attachDoneCallback(new TranslationTask(this, callback, codec, root, results, from, to));
				
			} else {
				// same, no translation needed => revert
				callback.succeed(text);
			}
			
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
	/**
	 * Depth-first walk. It adds one result holder per text node in document order, which
	 * renderText relies on to consume them in the same order.
	 */
	private void translateTree(Loader loader, Element e, ObjectList<SettableHolder> results, Locale from, Locale to, boolean forceRefresh) {
		for (int i = 0; i<e.getChildCount(); i++) {
			Element child = e.getChild(i);
			if (child.isTag()) {
				translateTree(loader, child, results, from, to, forceRefresh);
			} else {
				// pad the placeholders {n} to {0000n} before translating
				String s = child.getName();
				// Covers placeholders {0} through {99}. Example: "Hi {3}" becomes "Hi {00003}".
				for (int j = 0; j<100; j++) {
					s = StringUtil2.replace(s, "{" + j +"}", "{0000" + j +"}");
				}
				
				// launch actual translation
				results.add(new SettableHolder());  // added first so the order matches renderText()
				final Callback callback = loader.createTracker(results.get(results.size() - 1));
				this.doTranslate(callback, s, from, to, forceRefresh);
			}
		}
	}
	
	/**
	 * Consumes results from the front of the list, so it must walk the tree in the same order as
	 * translateTree, and it can be run only once per result list.
	 */
	String renderText(MarkupCodec codec, Element e, ObjectList<SettableHolder> results, Locale from, Locale to) throws FullException {
		// depth first traversal of the tree
		StringBuilder code = new StringBuilder(256);
		for (int i = 0; i<e.getChildCount(); i++) {
			Element child = e.getChild(i);
			if (child.isTag()) {
				// child element
				codec.writeTag(code, child);
				code.append(renderText(codec, child, results, from, to));
				codec.writeCloseTag(code, child);
				
			} else {
				// text content => take the next translated result
				String value = (String) results.remove(0).value;
				
				// empty text or empty result => nothing is added
				if (child.getName().length() > 0 && value.length() > 0) {
					// fail if the result contains an escape marker that the source text did not have
					String marker = "\\u00";
					if (value.contains(marker) &&
						!child.getName().contains(marker)) {
						throw new FullException("Translation result seems wrong, i.e. {0} found.", marker);
					}
					
					// add a space previous to this node if needed
					if (to.getLanguage() != Language.JA && to.getLanguage() != Language.ZH &&
						child.getName().charAt(0) == ' ' && value.charAt(0) != ' ') {
						code.append(' ');
					}
					
					// restore the padded placeholders {0000n} to {n}
					for (int j = 0; j<100; j++) {
						value = StringUtil2.replace(value, "{0000" + j +"}", "{" + j +"}");
					}
					
					// set plain text to content
					String s = codec.getSyntax().unescape(value);
					
					// restore placeholders written as ^[n^] to {n}
					for (int j = 0; j<100; j++) {
						s = StringUtil2.replace(s, "^" + "[" + j + "^" + "]", "{" + j +"}");
					}
					
					// add actual text content
					code.append(s);
					
					// add a space after this node if needed
					if (child.getName().length() >= 2 && 
						to.getLanguage() != Language.JA && to.getLanguage() != Language.ZH &&
						child.getName().charAt(child.getName().length() - 1) == ' ' && s.charAt(s.length() - 1) != ' ') {
						code.append(' ');
					}
				}
			}
		}
	
		return code.toString();
	}

	/**
	 * Returns the text description of the translation engine.
	 */
	@Override
	public String toString() {
		return getType().toString();
	}
	
}
