package com.dortanex.supplier.adapter.dornefen.utilities;

import com.dornefen.wspnrcancel.ArrayOfError;

/**
 * Helper class to allow dornefen errors to be easily turned into Java
 * Exceptions.
 * 
 * @see com.dornefen.wspnrcancel.Error
 */
public class ExceptionUtility {

	/**
	 * A null or empty error list gives "Error: (No details provided)". Otherwise each error value
	 * is followed by a space, so two errors A and B give "Error: A B ".
	 */
	public static Exception createException(ArrayOfError errorList) {

		String msg = null;
		if (errorList != null && errorList.getError() != null && errorList.getError().size() > 0) {
			msg = "";
			for (com.dornefen.wspnrcancel.Error e : errorList.getError()) {
				msg += e.getValue() + " ";
			}
		} else {
			msg = "(No details provided)";
		}

		String desc = String.format("%s: %s", "Error", msg);
		return new Exception(desc);
	}

}
