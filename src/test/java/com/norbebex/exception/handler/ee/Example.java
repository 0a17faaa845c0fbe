/*
 * Runs the handler once by hand. It starts a Weld container, activates the request context, then
 * passes handle() an error built from a mock request (method args[0], URI args[1]) and an
 * IllegalStateException with message args[2]. Fewer than three arguments throw
 * ArrayIndexOutOfBoundsException.
 */
package com.norbebex.exception.handler.ee;

import com.norbebex.exception.handler.ee.strategy.ExceptionHandlerProvider;
import com.norbebex.exception.handler.ee.strategy.HttpErrorBuilder;

import javax.enterprise.context.control.RequestContextController;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.springframework.mock.web.MockHttpServletRequest;

public class Example {

	public static void main(String[] args) throws Exception {
		try (WeldContainer container = new Weld().initialize()) {
			// Activated before handle, so any request-scoped bean reached from it has an active
			// context even though no real HTTP request is in progress.
			container.select(RequestContextController.class).get().activate();
			container.select(ExceptionHandlerProvider.class).get().handle(HttpErrorBuilder.newBuilder()
					.withHttpServletRequest(new MockHttpServletRequest(args[0], args[1]))
					.withThrowable(new IllegalStateException(args[2])).build());
			// The test polls for the stored document, so storing can finish after handle returns.
			// This pause keeps the container open until then, before try-with-resources shuts Weld
			// down.
			Thread.sleep(2000);
		}
	}
}
