// Stand-in for the maker's properties library.
package com.norbebex.properties.ee;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.enterprise.util.Nonbinding;
import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationProperties {

	@Nonbinding
	String name();

	@Nonbinding
	ApplicationProperty[] defaults() default {};
}
