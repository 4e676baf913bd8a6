/**
 * Client classes of DorneFen's PNR cancel service (OTA_CancelRQ / OTA_CancelRS).
 */
@XmlSchema(namespace = "http://dornefen.com/wsPNRCancel", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
