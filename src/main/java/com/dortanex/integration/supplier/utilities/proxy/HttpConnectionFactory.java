package com.dortanex.integration.supplier.utilities.proxy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens connections for posting SOAP 1.1 XML over plain HTTP.
 */
public class HttpConnectionFactory {

	/**
	 * A POST connection with output and input enabled, Content-Type text/xml in UTF-8 and an empty
	 * SOAPAction (the service is told by the URL). Nothing is sent until the output is written.
	 */
	public static HttpURLConnection openXmlOverHttpConnection(URL url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"\"");
		return connection;
	}
}
