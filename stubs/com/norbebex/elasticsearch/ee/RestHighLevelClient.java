// Stand-in for the maker's Elasticsearch library.
package com.norbebex.elasticsearch.ee;

import com.norbebex.properties.ee.ApplicationProperties;
import com.norbebex.properties.ee.ApplicationProperty;

import java.io.IOException;
import java.util.Properties;

import javax.annotation.PreDestroy;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClient;

@Singleton
public class RestHighLevelClient extends org.elasticsearch.client.RestHighLevelClient {

	@Inject
	public RestHighLevelClient(@ApplicationProperties(name = "elasticsearch.properties", defaults = @ApplicationProperty(key = "elasticsearch.host", value = "http://localhost:9200")) Properties properties) {
		super(RestClient.builder(HttpHost.create(properties.getProperty("elasticsearch.host"))));
	}

	@PreDestroy
	public void destroy() throws IOException {
		close();
	}
}
