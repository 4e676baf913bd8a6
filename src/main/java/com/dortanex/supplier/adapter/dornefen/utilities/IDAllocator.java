/*
 * Gives each object a small integer ID, counted separately for each runtime class. allocateId
 * returns the stored ID when it gets the same instance again, or an object of the same class whose
 * reflective getUri returns an equal non-null string. The IDs live in idMap for the life of the
 * allocator instance, so repeat calls stay consistent.
 */
package com.dortanex.supplier.adapter.dornefen.utilities;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IDAllocator {
	
	/**
	 * Joins the IDs with single spaces. For example, three new objects of one class give "1 2 3",
	 * and an empty collection gives "".
	 */
	public String allocateIds(Collection<? extends Object> objects){
		String rphList = "";
		int i=0;
		for(Object o : objects){
			if (i++ > 0){
				rphList += " ";
			}
			rphList += allocateId(o);
		}
		return rphList;
	}
	

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Integer allocateId(Object o) throws NullPointerException {
		
		Map<Object, Integer> typeMap = idMap.get(o.getClass());
		if (typeMap == null) {
			typeMap = new HashMap<Object, Integer>();
			idMap.put(o.getClass(), typeMap);
		}
		
		for(Map.Entry<Object, Integer> entry : typeMap.entrySet()) {
			if (entry.getKey() == o) {
				return entry.getValue();
			} else {
				String entryKeyUri = getUri(entry.getKey());
				String oUri = getUri(o);
				if (oUri != null
						&& (entryKeyUri != null && oUri.equals(entryKeyUri))) {
					return entry.getValue();
				}
			}
		}
		
		// The new ID is one more than the largest ID already given for this class, so the first
		// object of each class gets 1.
		int nextId = typeMap.isEmpty() ? 1 : 
			Collections.max(typeMap.values()) + 1;
		typeMap.put(o, nextId);
		return nextId;
	}
	
	
	/**
	 * Uses the first public method named getUri. Gives null if no such method exists, or if the
	 * call throws or returns a non-String, because the cast is inside the try.
	 */
	private String getUri(Object o){
		Method[] methods =  o.getClass().getMethods();
		String uri = null;
		for (Method method : methods) {
			if (method.getName().equals("getUri")) {
				try {
					uri = (String) method.invoke(o);
				} catch (Exception e) {
					return null;
				}
				break;
			}
		}
		return uri;
	}

	private Map<Class, Map<Object, Integer> > idMap = new HashMap<Class, Map<Object, Integer>>();

}
