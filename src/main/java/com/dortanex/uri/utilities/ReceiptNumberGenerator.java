package com.dortanex.uri.utilities;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives receipt numbers from invoice URIs.
 */
public class ReceiptNumberGenerator {

	/**
	 * An invoice is paid once, so the number is derived from its URI: the same URI always gives
	 * the same 12-digit number (the SHA-256 digest of the URI, modulo 10^12, zero-padded).
	 */
	public static String generateReceiptNumber(String invoiceUri) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(invoiceUri.getBytes(StandardCharsets.UTF_8));
			return String.format("%012d", new BigInteger(1, digest).mod(BigInteger.TEN.pow(12)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
