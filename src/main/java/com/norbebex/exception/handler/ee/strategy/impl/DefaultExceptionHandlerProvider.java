/*
 * Serializes each HttpError to JSON and, when the settings name elasticsearch as the provider,
 * sends it as a new document to the configured index and type under a random UUID id. Indexing is
 * asynchronous: handle returns before the write finishes, and the listener only logs the outcome.
 * JSON serialization failures are logged rather than thrown to the caller.
 */
package com.norbebex.exception.handler.ee.strategy.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.norbebex.elasticsearch.ee.RestHighLevelClient;
import com.norbebex.exception.handler.ee.settings.ExceptionHandlerSettings;
import com.norbebex.exception.handler.ee.strategy.ExceptionHandlerProvider;
import com.norbebex.exception.handler.ee.strategy.HttpError;
import com.norbebex.jax.rs.provider.se.ObjectMapper;

import java.util.UUID;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Default;
import javax.inject.Inject;

import org.elasticsearch.action.ActionListener;
import org.elasticsearch.action.DocWriteResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.common.xcontent.XContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RequestScoped
@Default
public class DefaultExceptionHandlerProvider implements ExceptionHandlerProvider {

	private static final Logger logger = LoggerFactory.getLogger(DefaultExceptionHandlerProvider.class);

	private ObjectMapper objectMapper;

	private RestHighLevelClient restHighLevelClient;

	private ExceptionHandlerSettings exceptionHandlerSettings;

	/**
	 * The container needs this no-arg constructor to create the proxy that request scope uses; it
	 * leaves all three fields null.
	 */
	public DefaultExceptionHandlerProvider() {

	}

	@Inject
	public DefaultExceptionHandlerProvider(ObjectMapper objectMapper, RestHighLevelClient restHighLevelClient,
			ExceptionHandlerSettings exceptionHandlerSettings) {
		this.objectMapper = objectMapper;
		this.restHighLevelClient = restHighLevelClient;
		this.exceptionHandlerSettings = exceptionHandlerSettings;
	}

	@Override
	public void handle(HttpError httpError) {
		logger.debug("Handling exception {}", httpError);
		try {
			String json = objectMapper.serialize(httpError);
			// Any other provider value, including null, skips sending, although the JSON has
			// already been built.
			if ("elasticsearch".equals(exceptionHandlerSettings.getProvider())) {
				request(json, exceptionHandlerSettings.getIndexName(), exceptionHandlerSettings.getIndexType());
			}
		} catch (JsonProcessingException jsonProcessingException) {
			logger.error("Could not write json to provider", jsonProcessingException);
		}
	}

	private void request(String json, String indexName, String indexType) {
		logger.debug("Request create log on elasticsearch: POST {}/{} => {}", indexName, indexType, json);
		// A fresh UUID for each request makes every error its own document rather than overwriting
		// an earlier one.
		IndexRequest indexRequest = new IndexRequest(indexName, indexType, key());
		indexRequest.source(json, XContentType.JSON);
		restHighLevelClient.indexAsync(indexRequest, RequestOptions.DEFAULT, new ActionListener<IndexResponse>() {
			@Override
			public void onResponse(IndexResponse indexResponse) {
				// UPDATED also counts as success; it would only occur if the generated id already
				// existed in the index.
				if (indexResponse.getResult() == DocWriteResponse.Result.CREATED
						|| indexResponse.getResult() == DocWriteResponse.Result.UPDATED) {
					logger.debug("Log was successfully created on elasticsearch");
				} else {
					logger.error("Could not create log {} on elasticsearch, response was {}", json,
							indexResponse.getResult());
				}
			}

			@Override
			public void onFailure(Exception exception) {
				// By the time this runs, handle may already have returned, so the failure can only
				// be logged here.
				logger.error("Could not create log {} on elasticsearch, because failed", json, exception);
			}
		});
	}

	private String key() {
		return UUID.randomUUID().toString();
	}
}
