package com.elvovex.lib.boot.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.collection.ObjectList;

/** Load failures combined into one (loaders collect the failures of their parts). */
class SuppressedExceptionsTest {

	@Test
	void theSameFailureReportedTwiceIsReturnedWithoutSuppressingItself() {
		SystemFacade saved = BootController.systemInfo;
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> PlatformCategory.DESKTOP);
		try {
			IllegalStateException failure = new IllegalStateException("bundle missing");
			ObjectList exceptions = new ObjectList();
			exceptions.add(failure);
			exceptions.add(failure);
			assertSame(failure, SuppressedExceptions.combineExceptions(exceptions));
			assertEquals(0, failure.getSuppressed().length);
		} finally {
			BootController.systemInfo = saved;
		}
	}
}
