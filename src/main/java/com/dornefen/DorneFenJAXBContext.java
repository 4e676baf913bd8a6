package com.dornefen;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * One JAXB context over all DorneFen client packages, created on first use and then shared
 * (JAXBContext is thread-safe). Built from a context path, so this class does not depend on the
 * packages at compile time; each package must hold an ObjectFactory.
 */
public final class DorneFenJAXBContext {

	private static final String CONTEXT_PATH = "com.dornefen.wslowfare:com.dornefen.wslowfareplus:com.dornefen.wstravelbuild"
			+ ":com.dornefen.wspnrcancel:com.dornefen.wsissueticket:com.dornefen.wsupdate";

	private static volatile JAXBContext context;

	private DorneFenJAXBContext() {
	}

	/**
	 * @throws JAXBException if the context cannot be built; a later call tries again
	 */
	public static JAXBContext getContext() throws JAXBException {
		JAXBContext result = context;
		if (result == null) {
			synchronized (DorneFenJAXBContext.class) {
				result = context;
				if (result == null) {
					// The bundle's loader, not the thread's, sees the client packages under OSGi.
					result = JAXBContext.newInstance(CONTEXT_PATH, DorneFenJAXBContext.class.getClassLoader());
					context = result;
				}
			}
		}
		return result;
	}
}
