// Stand-in for the maker's HTTP info library.
package com.norbebex.http.info.se;

public class HttpRequest {

	public final String method;

	public final String url;

	public HttpRequest(String method, String url) {
		this.method = method;
		this.url = url;
	}
}
