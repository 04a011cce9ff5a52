/*
 * Wraps a bundle and an optional locale in a comparable pair so the pair can serve as a key; the
 * locale is kept only as its compact code inside a branch node and is parsed back with
 * Locale.parse each time getLocale is called.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.tree.BranchNode;
import com.elvovex.lib.tree.Wrapper;

/**
 * Key made of a bundle and an optional locale.
 * 
 */
public final class BundleKey extends Wrapper {
	
	public final static AbstractSerializer serializer = new BundleKeySerializer();

	public BundleKey(Version2 bundle, Locale locale) {
		// A null locale stores null as the pair's second element, which getLocale then maps back
		// to null.
		super(new ComparablePair(bundle, locale != null ? new BranchNode(locale.getCompactCode()) : null));
	}
		
	public Version2 getBundle() {
		return (Version2) ((ComparablePair) getValue()).getFirst();
	}

	public Locale getLocale() {
		if (((ComparablePair) getValue()).getSecond() != null) {
			String code = (String) ((BranchNode) ((ComparablePair) getValue()).getSecond()).getValue();
			return Locale.parse(code);
		} else {
			return null;
		}
	}

}
