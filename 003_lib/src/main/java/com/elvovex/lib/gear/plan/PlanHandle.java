/*
 * Holds a plan reference, the loaded Plan and its matching Record, and creates a new space key
 * each time a setter accepts a value. Identity comes from the plan reference alone: equals,
 * hashCode and getKey all use planId, so two handles for the same reference are equal whatever
 * they have loaded. setPlan must run before setTarget, because setTarget reads the plan's ware to
 * check the record.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * The PlanHandle holds a plan and its target record; a new space key
 * is created whenever either of them is set.
 */
public final class PlanHandle implements Keyed {
	
	private final PlanRef planId;
	private Key2 space;
	private Plan plan;
	private Record target;

	private PlanHandle(final PlanRef planId) {
		this.planId = planId;
	}
	
	/**
	 * Plan and target start null, and getSpace returns null until a setter first accepts a value.
	 * planId is not checked for null here.
	 */
	public static PlanHandle of(final PlanRef planId) {
		PlanHandle handle = new PlanHandle(planId);
		handle.plan = null;
		handle.target = null;
		return handle;
	}

	public PlanRef getPlanId() {
		return planId;
	}
	
	public PlanRef getId() {
		return getPlanId();
	}

	public Key2 getSpace() {
		return space;
	}

	private void initSpace() {
		this.space = new Key2(Suid.create());
	}

	public void setPlan(final Plan plan) {
		// A plan whose reference differs from planId is rejected with RuntimeBootException, and
		// plan and space stay unchanged. A null plan throws NullPointerException at this call.
		if (!planId.equals(plan.getPlan())) {
			throw new RuntimeBootException("Wrong plan ID.");
		}
		this.plan = plan;

		// set new space
		initSpace();
	}
	
	public void setTarget(final Record target) {
		// only a non-null target matching the plan is accepted
		if (target != null && plan.getWare().equals(target.getRefCopy())) {
			// When the check fails nothing changes, so passing null cannot clear an earlier
			// target.
			this.target = target;

			// set new space
			initSpace();
		}
	}
	
	public Plan getPlan() {
		return plan;
	}
	
	public Record getTarget() {
		return target;
	}

	@Override
	public int hashCode() {
		return (planId == null)? 0: planId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof PlanHandle) {
			PlanHandle handle = (PlanHandle) obj;
			if (planId == null) {
				return handle.planId == null;
			} else {
				return planId.equals(handle.planId);
			}
		} else {
			return false;
		}
	}
	
	public String toLocalizedString(Locale locale) {
		if (plan != null) {
			return plan.getLocalizedName(locale);
		} else {
			return Messages.translate("na[i18n]: n/a");
		}
	}

	@Override
	public String toString() {
		return toLocalizedString(Locale.getDefault());
	}

	@Override
	public Key getKey() {
		return getPlanId();
	}
}
