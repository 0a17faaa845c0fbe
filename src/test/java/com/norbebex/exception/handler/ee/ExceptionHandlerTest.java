/*
 * Tests three things: the settings defaults, how the builder turns an exception and a servlet
 * request into an HttpError, and the full store path. In that last test, handle() sends to an
 * in-memory Elasticsearch on port 9200, which must end up holding exactly one document whose body
 * is the serialized HttpError. The final test only checks that a provider other than elasticsearch
 * handles the error without throwing.
 */
package com.norbebex.exception.handler.ee;

import static org.junit.Assert.assertEquals;

import com.norbebex.exception.handler.ee.settings.ExceptionHandlerSettings;
import com.norbebex.exception.handler.ee.strategy.ExceptionHandlerProvider;
import com.norbebex.exception.handler.ee.strategy.HttpError;
import com.norbebex.exception.handler.ee.strategy.HttpErrorBuilder;
import com.norbebex.exception.handler.ee.strategy.impl.DefaultExceptionHandlerProvider;
import com.norbebex.jax.rs.provider.se.ObjectMapper;

import elasticsearch.ElasticsearchServer;

import javax.enterprise.context.control.RequestContextController;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ExceptionHandlerTest {

	private final Exception exception = new IllegalStateException("Out of stock");

	private final HttpError httpError = HttpErrorBuilder.newBuilder()
			.withHttpServletRequest(new MockHttpServletRequest("GET", "/orders/7")).withThrowable(exception).build();

	@Test
	public void settingsHaveTheDefaults() {
		try (WeldContainer container = new Weld().initialize()) {
			ExceptionHandlerSettings settings = container.select(ExceptionHandlerSettings.class).get();
			assertEquals("elasticsearch", settings.getProvider());
			assertEquals("logs", settings.getIndexName());
			assertEquals("v1", settings.getIndexType());
		}
	}

	@Test
	public void builderTakesStackTraceAndRequest() {
		assertEquals(ExceptionUtils.getStackTrace(exception), httpError.getStackTrace());
		// The stored hash is that of the stack trace string, not of the exception or the HttpError
		// object.
		assertEquals(httpError.getStackTrace().hashCode(), httpError.getHashCode());
		assertEquals("GET", httpError.getHttpRequest().method);
		assertEquals("http://localhost/orders/7", httpError.getHttpRequest().url);
	}

	@Test
	public void handleStoresTheError() throws Exception {
		ElasticsearchServer server = new ElasticsearchServer(9200);
		try (WeldContainer container = new Weld().initialize()) {
			container.select(RequestContextController.class).get().activate();
			container.select(ExceptionHandlerProvider.class).get().handle(httpError);
			// Polls up to 100 times at 100 ms, about ten seconds, because the document may arrive
			// after handle returns. The loop stops as soon as one is stored.
			for (int i = 0; i < 100 && server.documents.isEmpty(); i++) {
				Thread.sleep(100);
			}
			assertEquals(1, server.documents.size());
			String path = server.documents.keySet().iterator().next();
			// The first nine characters of "/logs/v1/<id>" are the index, the type and a slash.
			// The id after them is not checked.
			assertEquals("/logs/v1/", path.substring(0, 9));
			// The stored body must equal, character for character, what ObjectMapper.serialize
			// gives for the same HttpError.
			assertEquals(new ObjectMapper().serialize(httpError), server.documents.get(path));
		} finally {
			// Stops the listener even when an assertion fails, so the port is released for later
			// tests and runs.
			server.httpServer.stop(0);
		}
	}

	@Test
	public void otherProviderSendsNothing() {
		ExceptionHandlerSettings settings = new ExceptionHandlerSettings();
		settings.setProvider("none");
		// Passes only if handle returns without throwing, despite null as the second argument and
		// no Elasticsearch settings set, which would make getIndexName throw.
		new DefaultExceptionHandlerProvider(new ObjectMapper(), null, settings).handle(httpError);
	}
}
