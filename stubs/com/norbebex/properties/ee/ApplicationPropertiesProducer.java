// Stand-in for the maker's properties library.
package com.norbebex.properties.ee;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

public class ApplicationPropertiesProducer {

	@Produces
	@ApplicationProperties(name = "")
	public Properties getProperties(InjectionPoint injectionPoint) throws IOException {
		ApplicationProperties applicationProperties = injectionPoint.getAnnotated().getAnnotation(ApplicationProperties.class);
		Properties properties = new Properties();
		for (ApplicationProperty applicationProperty : applicationProperties.defaults()) {
			properties.setProperty(applicationProperty.key(), applicationProperty.value());
		}
		try (InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream(applicationProperties.name())) {
			if (inputStream != null) {
				properties.load(inputStream);
			}
		}
		return properties;
	}
}
