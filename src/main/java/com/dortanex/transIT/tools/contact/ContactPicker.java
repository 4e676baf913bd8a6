package com.dortanex.transIT.tools.contact;

import java.util.List;

import com.dortanex.transit._2008a.contact.CommunicationChannel;

/**
 * Picks a person's primary contact of a kind.
 */
public class ContactPicker {

	/**
	 * The primary contact is the first channel of the type whose role is {@code roleUri}; failing
	 * that, the first channel of the type whatever its role (so one channel may be picked for two
	 * roles).
	 *
	 * @throws NoSuitableCommunicationChannelFound if there is no channel of the type
	 */
	public <T> T pickPrimaryContact(List<CommunicationChannel> contacts, Class<T> type, String roleUri) throws NoSuitableCommunicationChannelFound {
		T fallback = null;
		if (contacts != null) {
			for (CommunicationChannel channel : contacts) {
				if (type.isInstance(channel)) {
					if (roleUri != null && roleUri.equals(channel.getRole())) {
						return type.cast(channel);
					}
					if (fallback == null) {
						fallback = type.cast(channel);
					}
				}
			}
		}
		if (fallback == null) {
			throw new NoSuitableCommunicationChannelFound("No " + type.getSimpleName() + " contact for role " + roleUri);
		}
		return fallback;
	}
}
