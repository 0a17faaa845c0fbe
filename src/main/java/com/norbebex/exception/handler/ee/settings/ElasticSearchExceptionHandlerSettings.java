/*
 * Holds the Elasticsearch index name and type behind plain accessors. ExceptionHandlerSettings
 * reads both values through its own getters.
 */
package com.norbebex.exception.handler.ee.settings;

public class ElasticSearchExceptionHandlerSettings {

	private String indexName;

	private String indexType;

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getIndexType() {
		return indexType;
	}

	public void setIndexType(String indexType) {
		this.indexType = indexType;
	}
}
