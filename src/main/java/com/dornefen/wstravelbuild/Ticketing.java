/*
 * Request ticketing element whose ticket type and time limit are both attributes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ticketing")
public class Ticketing {
	@XmlAttribute(name = "TicketType")
	protected TicketingTicketType ticketType;
	/**
	 * Printed in xs:dateTime form. The caller builds the XMLGregorianCalendar, for example through
	 * javax.xml.datatype.DatatypeFactory.
	 */
	@XmlAttribute(name = "TicketTimeLimit") @XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar ticketTimeLimit;

	public void setTicketType(TicketingTicketType value) { this.ticketType = value; }
	public void setTicketTimeLimit(XMLGregorianCalendar value) { this.ticketTimeLimit = value; }
}
