/*
 * Hands out one shared ContactPicker through a single factory instance; the picker keeps no state
 * between calls.
 */
package com.dortanex.transIT.tools.contact;

public class ContactPickerFactory {

	private static final ContactPickerFactory INSTANCE = new ContactPickerFactory();
	private final ContactPicker picker = new ContactPicker();

	public static ContactPickerFactory getInstance() {
		return INSTANCE;
	}

	public ContactPicker getContactPicker() {
		return picker;
	}
}
