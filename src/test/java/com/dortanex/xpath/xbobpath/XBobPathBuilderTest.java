/*
 * Runs XBobPathBuilder expressions against one small POS document, built in either the low-fare or
 * the travel-build namespace. Each test compares evaluate's string result with an attribute value,
 * an element's text, or the empty string when nothing matches.
 */
package com.dortanex.xpath.xbobpath;

import static org.junit.Assert.assertEquals;

import com.dortanex.xml.utilities.NodeUtility;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.w3c.dom.Element;

public class XBobPathBuilderTest {

	private static final String LOW_FARE = "http://dornefen.com/wsLowFare";
	private static final String BUILD = "http://dornefen.com/wsTravelBuild";
	private final XBobPathBuilder builder = XBobPathBuilder.newInstance();

	/**
	 * The document's default namespace is set from the argument, so every element lives in that
	 * namespace while the local names stay the same.
	 */
	private static Element credential(String namespace) throws Exception {
		String xml = "<POS xmlns='" + namespace + "'><Source PseudoCityCode='69KS'><RequestorID Type='5'/></Source>"
				+ "<TPA_Extensions><Provider><Name>Galileo</Name></Provider></TPA_Extensions></POS>";
		return NodeUtility.getNewDOMParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	@Test
	public void inlineNamespaceBlocks() throws Exception {
		assertEquals("69KS", builder.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='" + LOW_FARE + "'}").evaluate(credential(LOW_FARE)));
		// Several namespace blocks can follow one expression. Here tt is bound but unused, and
		// only ttBuild matches the BUILD document.
		assertEquals("Galileo", builder.parse("//ttBuild:POS/ttBuild:TPA_Extensions/ttBuild:Provider/ttBuild:Name"
				+ "{xmlns:tt='" + LOW_FARE + "'}{xmlns:ttBuild='" + BUILD + "'}").evaluate(credential(BUILD)));
	}

	@Test
	public void localNameAndAnyNamespaceSteps() throws Exception {
		// local-name() predicates match elements whatever their namespace.
		assertEquals("5", builder.parse("//*[local-name() = 'POS']/*[local-name() = 'Source']/*[local-name() = 'RequestorID']/@Type").evaluate(credential(BUILD)));
		// The *: prefix matches any namespace. [1] picks the first Source.
		assertEquals("69KS", builder.parse("//*:Source[1]/@PseudoCityCode").evaluate(credential(LOW_FARE)));
		// Evaluating to an element gives its text content, here the nested Name's text.
		assertEquals("Galileo", builder.parse("//*:POS/*:TPA_Extensions/*:Provider").evaluate(credential(BUILD)));
	}

	@Test
	public void absentGivesEmptyString() throws Exception {
		// Neither a missing attribute nor a namespace mismatch raises an error; both give the
		// empty string.
		assertEquals("", builder.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='" + LOW_FARE + "'}").evaluate(credential(LOW_FARE)));
		// right local names, wrong namespace
		assertEquals("", builder.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='" + LOW_FARE + "'}").evaluate(credential(BUILD)));
	}
}
