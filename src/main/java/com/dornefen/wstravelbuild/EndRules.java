/*
 * One rule entry in AgencyData's EndRules list, written as the RuleType and RuleName attributes;
 * both are free strings with no checking here.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndRules")
public class EndRules {
	@XmlAttribute(name = "RuleType")
	protected String ruleType;
	@XmlAttribute(name = "RuleName")
	protected String ruleName;

	public void setRuleType(String value) { this.ruleType = value; }
	public void setRuleName(String value) { this.ruleName = value; }
}
