/*
 * Builds one application-scoped ExceptionHandlerSettings bean from the injected
 * "exception.handler.properties", whose declared defaults give provider "elasticsearch", index
 * name "logs" and index type "v1". The producer sets the provider first, then passes the partly
 * built settings to a helper that adds Elasticsearch index settings only when that provider is
 * "elasticsearch".
 */
package com.norbebex.exception.handler.ee.settings;

import com.norbebex.properties.ee.ApplicationProperties;
import com.norbebex.properties.ee.ApplicationProperty;

import java.util.Properties;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

public class ExceptionHandlerSettingsCreator {

	@Inject
	@ApplicationProperties(name = "exception.handler.properties", defaults = { @ApplicationProperty(key = "exception.handler.provider", value = "elasticsearch"),
			@ApplicationProperty(key = "exception.handler.provider.elasticsearch.index.name", value = "logs"),
			@ApplicationProperty(key = "exception.handler.provider.elasticsearch.index.type", value = "v1") })
	private Properties properties;

	/**
	 * Being application scoped, this producer runs once per application context rather than once
	 * per injection point.
	 */
	@Produces
	@ApplicationScoped
	public ExceptionHandlerSettings getInstance() {
		ExceptionHandlerSettings exceptionHandlerSettings = new ExceptionHandlerSettings();
		exceptionHandlerSettings.setProvider(properties.getProperty("exception.handler.provider"));
		// The provider must already be set here, because the helper chooses its branch by reading
		// it back.
		exceptionHandlerSettings.setElasticSearchExceptionHandlerSettings(elasticSearchExceptionHandlerSettings(exceptionHandlerSettings));
		return exceptionHandlerSettings;
	}
	
	private ElasticSearchExceptionHandlerSettings elasticSearchExceptionHandlerSettings(ExceptionHandlerSettings exceptionHandlerSettings) {
		// The literal comes first so that a null provider yields false rather than a
		// NullPointerException; a provider such as "kafka" leads to the else branch.
		if("elasticsearch".equals(exceptionHandlerSettings.getProvider())) {
			ElasticSearchExceptionHandlerSettings elasticSearchExceptionHandlerSettings = new ElasticSearchExceptionHandlerSettings();
			elasticSearchExceptionHandlerSettings.setIndexName(properties.getProperty("exception.handler.provider.elasticsearch.index.name"));
			elasticSearchExceptionHandlerSettings.setIndexType(properties.getProperty("exception.handler.provider.elasticsearch.index.type"));
			return elasticSearchExceptionHandlerSettings;
		} else {
			// For any provider other than "elasticsearch", the settings carry no Elasticsearch
			// part, so users of that getter must handle null.
			return null;
		}
	}
}
