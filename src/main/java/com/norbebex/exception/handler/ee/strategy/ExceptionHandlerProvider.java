/*
 * Contract for recording an HttpError captured from a failed request.
 */
package com.norbebex.exception.handler.ee.strategy;

public interface ExceptionHandlerProvider {

	void handle(HttpError httpError);

}
