/*
 * Assembles an HttpError from a servlet request and a throwable. The two with-methods store their
 * arguments and return the builder for chaining, and build() turns the throwable into its full
 * stack-trace text, parses the request into its own form, and stores the trace alongside its hash.
 */
package com.norbebex.exception.handler.ee.strategy;

import com.norbebex.http.info.se.HttpRequestParser;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class HttpErrorBuilder {

	private HttpServletRequest httpServletRequest;

	private Throwable throwable;

	private HttpErrorBuilder() {

	}

	public static HttpErrorBuilder newBuilder() {
		return new HttpErrorBuilder();
	}

	public HttpErrorBuilder withHttpServletRequest(HttpServletRequest httpServletRequest) {
		this.httpServletRequest = httpServletRequest;
		return this;
	}

	public HttpErrorBuilder withThrowable(Throwable throwable) {
		this.throwable = throwable;
		return this;
	}

	public HttpError build() {
		String stackTrace = ExceptionUtils.getStackTrace(throwable);
		HttpError httpError = new HttpError();
		httpError.setHttpRequest(
				HttpRequestParser.newParser().withHttpServletRequest(httpServletRequest).build());
		// The hash is taken from the trace text, so two errors with identical traces get equal
		// hash codes.
		httpError.setHashCode(stackTrace.hashCode());
		httpError.setStackTrace(stackTrace);
		return httpError;
	}
}
