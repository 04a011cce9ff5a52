package com.elvovex.lib.gear.api.reference;

import com.elvovex.lib.collection.ObjectList;

/**
 * One function of a resource group: its path (or several alias paths for the same call), the HTTP
 * method, an untranslated description key and its parameters in the order they were added.
 */
final class ResourceEndpoint {

	final String[] paths;
	final String method;
	final String description;
	final ObjectList<ResourceParameter> parameters = new ObjectList<ResourceParameter>(4);

	private ResourceEndpoint(String[] paths, String method, String description) {
		this.paths = paths;
		this.method = method;
		this.description = description;
	}

	static ResourceEndpoint create(String path, String method, String description) {
		return new ResourceEndpoint(new String[] {path}, method, description);
	}

	/** The paths array is kept as given (callers share alias arrays between endpoints). */
	static ResourceEndpoint createWithAliases(String[] paths, String method, String description) {
		return new ResourceEndpoint(paths, method, description);
	}

	/** Adds a required parameter. */
	ResourceEndpoint addParameter(String name, String description) {
		return addOptionalParameter(name, description, false);
	}

	/** Adds a parameter that is optional when the flag is true. */
	ResourceEndpoint addOptionalParameter(String name, String description, boolean optional) {
		parameters.add(new ResourceParameter(name, description, optional));
		return this;
	}

}
