// Stand-in for the maker's HTTP info library.
package com.norbebex.http.info.se;

import javax.servlet.http.HttpServletRequest;

public class HttpRequestParser {

	private HttpServletRequest httpServletRequest;

	public static HttpRequestParser newParser() {
		return new HttpRequestParser();
	}

	public HttpRequestParser withHttpServletRequest(HttpServletRequest httpServletRequest) {
		this.httpServletRequest = httpServletRequest;
		return this;
	}

	public HttpRequest build() {
		return new HttpRequest(httpServletRequest.getMethod(), httpServletRequest.getRequestURL().toString());
	}
}
