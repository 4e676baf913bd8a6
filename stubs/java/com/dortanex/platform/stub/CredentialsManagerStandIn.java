package com.dortanex.platform.stub;

import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stands in for the platform's CredentialsManager service: the login credentials of
 * stubs/resources/platform/credentials.xml, found by supplier URI (the request's supplierInfo) and
 * company URI (corporateInfo). Each credential is the XML element the adapter's POS factories read,
 * held as the root of a document of its own, so that their "//" paths see only that credential.
 */
public class CredentialsManagerStandIn implements CredentialsManager {

	private record Login(String supplier, CredentialInfo info) {
	}

	private final List<Login> logins = new ArrayList<>();

	/** The credentials of platform/credentials.xml on the class path. */
	public static CredentialsManagerStandIn load() {
		try (InputStream in = CredentialsManagerStandIn.class.getResourceAsStream("/platform/credentials.xml")) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			CredentialsManagerStandIn manager = new CredentialsManagerStandIn();
			NodeList entries = builder.parse(in).getElementsByTagName("login");
			for (int i = 0; i < entries.getLength(); i++) {
				Element login = (Element) entries.item(i);
				CredentialInfo info = new CredentialInfo();
				info.setCorporateInfo(login.getAttribute("company"));
				info.setUri(login.getAttribute("uri"));
				info.setName(login.getAttribute("name"));
				info.setRateType(RateType.valueOf(login.getAttribute("rateType")));
				Document own = builder.newDocument();
				own.appendChild(own.importNode(firstElement(login), true));
				info.setCredential(own.getDocumentElement());
				manager.logins.add(new Login(login.getAttribute("supplier"), info));
			}
			return manager;
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read platform/credentials.xml", e);
		}
	}

	private static Element firstElement(Element parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("login " + parent.getAttribute("uri") + " holds no credential");
	}

	/** The credential with this URI, whatever its supplier, or null. */
	public CredentialInfo byUri(String uri) {
		return logins.stream().map(Login::info).filter(c -> c.getUri().equals(uri)).findFirst().orElse(null);
	}

	@Override
	public FindAllLoginCredentialsResponse findAllLoginCredentials(FindAllLoginCredentialsRequest request) {
		FindAllLoginCredentialsResponse response = new FindAllLoginCredentialsResponse();
		for (Login login : logins) {
			if (login.supplier().equals(request.getSupplierInfo())
					&& login.info().getCorporateInfo().equals(request.getCorporateInfo())) {
				response.getLoginCredentials().add(login.info());
			}
		}
		return response;
	}
}
