/*
 * Carries one failure to be stored: the failed request, its stack trace as text, and an int hash.
 * The test checks that the builder sets that hash to the trace's String.hashCode().
 */
package com.norbebex.exception.handler.ee.strategy;

import com.norbebex.http.info.se.HttpRequest;

public class HttpError {

	private HttpRequest httpRequest;

	private int hashCode;

	private String stackTrace;

	public HttpRequest getHttpRequest() {
		return httpRequest;
	}

	public void setHttpRequest(HttpRequest httpRequest) {
		this.httpRequest = httpRequest;
	}

	public int getHashCode() {
		return hashCode;
	}

	public void setHashCode(int hashCode) {
		this.hashCode = hashCode;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}
}
