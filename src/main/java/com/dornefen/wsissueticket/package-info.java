/**
 * Client classes of DorneFen's ticket issue service (TT_IssueTicketRQ / TT_IssueTicketRS).
 */
@XmlSchema(namespace = "http://dornefen.com/wsIssueTicket", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
