/** Platform model, namespace http://www.dortanex.com/location/airport/directory. */
@XmlSchema(namespace = "http://www.dortanex.com/location/airport/directory", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.location.airport.directory;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
