/*
 * Hands out one shared EntityCounter through a single factory instance; the counter has no fields,
 * so sharing it adds no state.
 */
package com.dortanex.transIT.tools.core.entity;

public class EntityCounterFactory {

	private static final EntityCounterFactory INSTANCE = new EntityCounterFactory();
	private final EntityCounter counter = new EntityCounter();

	public static EntityCounterFactory getInstance() {
		return INSTANCE;
	}

	public EntityCounter getEntityCounter() {
		return counter;
	}
}
