package com.elvovex.lib.gear.event.template.exec;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.plan.TableRef;

/**
 * Service that applies and deletes event templates (the template editor's actions).
 */
public interface TemplateExecutor {

	/**
	 * Applies the template under the given reference for the owner, under the given title.
	 */
	void apply(VoidCallback callback, TableRef ref, UserId owner, String title);

	/**
	 * Deletes the template under the given reference.
	 */
	void delete(VoidCallback callback, TableRef ref);
}
