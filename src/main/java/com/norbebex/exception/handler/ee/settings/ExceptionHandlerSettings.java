/*
 * Pairs the chosen provider name with the nested Elasticsearch settings. The index getters
 * delegate to that nested object, so setElasticSearchExceptionHandlerSettings must be called
 * before getIndexName or getIndexType, or they throw NullPointerException.
 */
package com.norbebex.exception.handler.ee.settings;

import javax.enterprise.inject.Vetoed;

@Vetoed
public class ExceptionHandlerSettings {

	private String provider;

	private ElasticSearchExceptionHandlerSettings elasticSearchExceptionHandlerSettings;

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setElasticSearchExceptionHandlerSettings(ElasticSearchExceptionHandlerSettings elasticSearchExceptionHandlerSettings) {
		this.elasticSearchExceptionHandlerSettings = elasticSearchExceptionHandlerSettings;
	}

	public String getIndexName() {
		return elasticSearchExceptionHandlerSettings.getIndexName();
	}

	public String getIndexType() {
		return elasticSearchExceptionHandlerSettings.getIndexType();
	}
}
