/*
 * Keys a translation by nesting a BundleKey of bundle and optional locale as the first element of
 * a comparable pair and the text, wrapped in a branch node, as the second; the getters unwrap that
 * same nesting, so the locale comes back re-parsed from its compact code.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.tree.BranchNode;
import com.elvovex.lib.tree.Wrapper;

/**
 * Key made of a bundle, an optional locale and a text.
 */
public final class TranslationKey extends Wrapper {
	
	public final static AbstractSerializer serializer = new TranslationKeySerializer();
	
	public TranslationKey(Version2 bundle, Locale locale, String text) {
		super(new ComparablePair(new BundleKey(bundle, locale), new BranchNode(text)));
	}
		
	public Version2 getBundle() {
		return ((BundleKey) ((ComparablePair) getValue()).getFirst()).getBundle();
	}

	public Locale getLocale() {
		return ((BundleKey) ((ComparablePair) getValue()).getFirst()).getLocale();
	}

	public String getText() {
		return (String) ((BranchNode) ((ComparablePair) getValue()).getSecond()).getValue();
	}

}
