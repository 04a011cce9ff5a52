/*
 * Returns without a check for three reflection-related permission names and for any name
 * containing "accessClassInPackage", so every package suffix passes. Every other permission goes
 * to the default SecurityManager check.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.security.Permission;

class RestrictedSecurityManager extends SecurityManager {
	
	// reflection related permissions are always granted, all others are checked:
	@Override
	public void checkPermission(Permission perm) {
		if ((perm.getName().equals("accessDeclaredMembers")) ||
			(perm.getName().equals("suppressAccessChecks")) ||
			(perm.getName().equals("getProtectionDomain")) ||
			(perm.getName().contains("accessClassInPackage"))) {
			return;
		}
		else {
			super.checkPermission(perm);
		}
	}
	
}
