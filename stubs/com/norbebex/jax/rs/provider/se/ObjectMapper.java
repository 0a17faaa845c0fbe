// Stand-in for the maker's JAX-RS provider library.
package com.norbebex.jax.rs.provider.se;

import com.fasterxml.jackson.core.JsonProcessingException;

public class ObjectMapper extends com.fasterxml.jackson.databind.ObjectMapper {

	public String serialize(Object object) throws JsonProcessingException {
		return writeValueAsString(object);
	}
}
