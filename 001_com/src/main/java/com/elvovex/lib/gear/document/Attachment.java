package com.elvovex.lib.gear.document;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.identity.Binding;

/**
 * An attachment of a binding with an enabled flag.
 */
public final class Attachment implements Keyed {

	public static final AbstractSerializer serializer = new AttachmentSerializer();

	// binding of the attachment
	final Binding binding;
	
	// additional attachment settings
	boolean enabled;
	
	public Attachment(final Binding binding) {
		this.binding = binding;
	}
	
	public Binding getBinding() {
		return binding;
	}
	
	/**
	 * Attachments are keyed by their binding, so two attachments with equal bindings collide in
	 * keyed collections.
	 */
	@Override
	public Key getKey() {
		return getBinding();
	}

}
