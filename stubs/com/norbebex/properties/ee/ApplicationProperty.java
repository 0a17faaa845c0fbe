// Stand-in for the maker's properties library.
package com.norbebex.properties.ee;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationProperty {

	String key();

	String value();
}
