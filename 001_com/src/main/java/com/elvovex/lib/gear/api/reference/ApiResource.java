package com.elvovex.lib.gear.api.reference;

import com.elvovex.lib.collection.ObjectList;

/**
 * One dataset of the web API (rendered as "io-" plus its name) with its groups of endpoints, in
 * the order they were added. The description is an untranslated key; ApiDocument translates it
 * when it renders the document.
 */
final class ApiResource {

	final String name;
	final String description;
	final ObjectList<ResourceGroup> groups = new ObjectList<ResourceGroup>(4);

	private ApiResource(String name, String description) {
		this.name = name;
		this.description = description;
	}

	static ApiResource create(String name, String description) {
		return new ApiResource(name, description);
	}

	/** Adds the group and returns this resource, so groups can be chained. */
	ApiResource addGroup(ResourceGroup group) {
		groups.add(group);
		return this;
	}

}
