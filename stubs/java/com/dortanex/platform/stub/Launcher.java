package com.dortanex.platform.stub;

import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.Supplier;
import com.dornefen.stub.DorneFenStandIn;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.ws.Endpoint;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.service.cm.ConfigurationAdmin;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Does the host's part of the start (run by the README's start command): starts the DorneFen
 * supplier stand-in; starts Apache Felix with SCR and ConfigAdmin; registers the platform
 * stand-ins as OSGi services; installs the built bundle (target/dornefen-adapter-*.jar);
 * configures its component with the stand-in's six URLs; and publishes the Supplier service that
 * the component registers as a SOAP endpoint (see SupplierEndpoint), until stopped.
 * System properties: platform.port (the endpoint's port, default 8090) and dornefen.port (the
 * supplier stand-in's, default 8091).
 * <p>
 * The platform's types and the supplier's client classes come from this class path: the system
 * bundle exports every package the bundle imports that the JDK and the framework do not have,
 * with the lowest version the import accepts.
 */
public class Launcher {

	/** The component's name in OSGI-INF/dornefen-adapter.xml, which is its configuration PID. */
	private static final String PID = "com.dortanex.supplier.adapter.dornefen.osgi.Component";

	private static final String[] CONTAINER_BUNDLES = { "org.osgi.util.function", "org.osgi.util.promise",
			"org.osgi.service.component", "org.apache.felix.scr", "org.apache.felix.configadmin" };

	public static void main(String[] args) throws Exception {
		// JAX-WS finds its provider through the thread context class loader. Felix's, SCR's and
		// ConfigAdmin's threads, which activate the component, inherit this one.
		Thread.currentThread().setContextClassLoader(Launcher.class.getClassLoader());
		int port = Integer.getInteger("platform.port", 8090);

		// The DorneFen supplier stand-in (stubs/java/com/dornefen/stub): its six URLs configure
		// the component.
		DorneFenStandIn dorneFen = DorneFenStandIn.start(Integer.getInteger("dornefen.port", 8091));

		File bundle = bundleJar();
		Map<String, String> properties = new HashMap<>();
		properties.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		properties.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		properties.put("felix.resolver.parallelism", "1");
		properties.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, hostPackages(bundle));
		Framework framework = new FrameworkFactory().newFramework(properties);
		framework.init();
		BundleContext context = framework.getBundleContext();
		for (String name : CONTAINER_BUNDLES) {
			context.installBundle(new File("target/bundles", name + ".jar").toURI().toString()).start();
		}
		framework.start();

		PersistenceStandIn persistence = new PersistenceStandIn();
		CredentialsManagerStandIn credentials = CredentialsManagerStandIn.load();
		BookingCredentialManagerStandIn bookingCredentials = new BookingCredentialManagerStandIn();
		context.registerService(Persistence.class, persistence, null);
		context.registerService(CredentialsManager.class, credentials, null);
		context.registerService(BookingCredentialManager.class, bookingCredentials, null);
		context.registerService(AirportDirectory.class, AirportDirectoryStandIn.load(), null);

		ServiceTracker<ConfigurationAdmin, ConfigurationAdmin> configAdmin = new ServiceTracker<>(context,
				ConfigurationAdmin.class, null);
		configAdmin.open();
		configAdmin.waitForService(30000).getConfiguration(PID, null).update(new Hashtable<String, Object>(dorneFen.urls()));
		context.installBundle(bundle.toURI().toString()).start();

		ServiceTracker<Supplier, Supplier> adapter = new ServiceTracker<>(context, Supplier.class, null);
		adapter.open();
		if (adapter.waitForService(30000) == null) {
			throw new IllegalStateException("The DorneFen adapter registered no Supplier service");
		}
		String address = "http://localhost:" + port + "/supplier";
		Endpoint endpoint = Endpoint.publish(address,
				new SupplierEndpoint(adapter, persistence, credentials, bookingCredentials));
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			endpoint.stop();
			try {
				framework.stop();
				framework.waitForStop(10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			dorneFen.stop();
		}));
		System.out.println("DorneFen adapter's Supplier endpoint: " + address + " (WSDL at " + address
				+ "?wsdl); supplier stand-in: " + dorneFen.urls() + ". Stop with Ctrl-C.");
		framework.waitForStop(0);
	}

	private static File bundleJar() {
		File[] jars = new File("target").listFiles((dir, name) -> name.startsWith("dornefen-adapter-") && name.endsWith(".jar"));
		if (jars == null || jars.length == 0) {
			throw new IllegalStateException("No target/dornefen-adapter-*.jar: build the bundle first (mvn package)");
		}
		return jars[0];
	}

	/**
	 * The bundle's imports that neither the JDK nor the framework provides, as system-bundle
	 * exports. Each carries the lowest version its import accepts: without one the system bundle
	 * would export 0.0.0, which a versioned import (javax.xml.ws;version="[2.3,3)") rejects. Also
	 * ConfigAdmin's API, so that ConfigAdmin and this class share it.
	 */
	static String hostPackages(File bundle) throws Exception {
		String imports;
		try (JarFile jar = new JarFile(bundle)) {
			imports = jar.getManifest().getMainAttributes().getValue(Constants.IMPORT_PACKAGE);
		}
		Pattern version = Pattern.compile(";version=\"?[\\[(]?([0-9.]+)");
		TreeSet<String> exports = new TreeSet<>();
		for (String clause : imports.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
			String name = clause.split(";")[0].trim();
			if (name.startsWith("java.") || name.startsWith("org.osgi.") || ModuleLayer.boot().modules().stream()
					.anyMatch(module -> module.getPackages().contains(name))) {
				continue;
			}
			Matcher range = version.matcher(clause);
			exports.add(range.find() ? name + ";version=" + range.group(1) : name);
		}
		exports.add("org.osgi.service.cm;version=1.6.0");
		return String.join(",", exports);
	}
}
