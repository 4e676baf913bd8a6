/*
 * Links one participant to the confirmation number it received. Because Entity is abstract, the
 * participant is always a concrete subclass such as Person, which JAXB names with xsi:type when
 * writing.
 */
package com.dortanex.transit._2008a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParticipantConfirmation")
public class ParticipantConfirmation {

	protected Entity participant;
	protected String confirmationNumber;

	public Entity getParticipant() {
		return participant;
	}

	public void setParticipant(Entity participant) {
		this.participant = participant;
	}

	public String getConfirmationNumber() {
		return confirmationNumber;
	}

	public void setConfirmationNumber(String confirmationNumber) {
		this.confirmationNumber = confirmationNumber;
	}
}
