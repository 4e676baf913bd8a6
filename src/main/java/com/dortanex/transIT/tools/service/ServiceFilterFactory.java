/*
 * Eagerly builds one factory and one ServiceFilter inside it, so every getServiceFilter call hands
 * out the same filter instance.
 */
package com.dortanex.transIT.tools.service;

public class ServiceFilterFactory {

	private static final ServiceFilterFactory INSTANCE = new ServiceFilterFactory();
	private final ServiceFilter filter = new ServiceFilter();

	public static ServiceFilterFactory getInstance() {
		return INSTANCE;
	}

	public ServiceFilter getServiceFilter() {
		return filter;
	}
}
