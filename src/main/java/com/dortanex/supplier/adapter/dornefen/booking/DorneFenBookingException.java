/*
 * Checked exception carrying only a message; only this package can construct it.
 */
package com.dortanex.supplier.adapter.dornefen.booking;

public class DorneFenBookingException extends Exception
{

    DorneFenBookingException(String message)
    {
        super(message);
    }


}
