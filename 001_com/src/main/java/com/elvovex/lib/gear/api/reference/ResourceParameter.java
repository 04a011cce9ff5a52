package com.elvovex.lib.gear.api.reference;

/**
 * A named parameter of an endpoint; the description is an untranslated key.
 */
final class ResourceParameter {

	final String name;
	final String description;
	final boolean optional;

	ResourceParameter(String name, String description, boolean optional) {
		this.name = name;
		this.description = description;
		this.optional = optional;
	}

}
