/** Client classes of the DorneFen travel-build (booking) service. */
@XmlSchema(namespace = "http://dornefen.com/wsTravelBuild", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
