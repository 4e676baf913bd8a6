package com.dortanex.integration.supplier.utilities.osgi.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a task parameter to the configuration value with this key (see {@link ConfigurationUtility}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ConfigKey {
	String value();
}
