/*
 * Describes one invoice: identifiers and source, settlement status, a fixed total, a settle-by
 * date, settlement channels and mechanisms, and the client order. JAXB binds the fields directly.
 * Scalar values start null and have setters, while the two string lists are created on first
 * access and returned live.
 */
package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.payment.FixedCost;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Invoice")
public class Invoice {

	protected String uri;
	protected String source;
	protected String supplierInvoiceNumber;
	/**
	 * Null until set, which is distinct from both UNSETTLED and SETTLED, so code reading it should
	 * handle all three cases.
	 */
	protected SettlementStatus settlementStatus;
	/**
	 * A single fixed amount, unlike the list of cost components on a quote.
	 */
	protected FixedCost total;
	/**
	 * Same XML date-time type as Quote.settleBy, so a value can move between the two without
	 * conversion.
	 */
	protected XMLGregorianCalendar settleBy;
	protected List<String> settleVia;
	protected List<String> settlementMechanism;
	/**
	 * Uses the same Order type that BookingInstruction carries.
	 */
	protected Order clientOrder;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSupplierInvoiceNumber() {
		return supplierInvoiceNumber;
	}

	public void setSupplierInvoiceNumber(String supplierInvoiceNumber) {
		this.supplierInvoiceNumber = supplierInvoiceNumber;
	}

	public SettlementStatus getSettlementStatus() {
		return settlementStatus;
	}

	public void setSettlementStatus(SettlementStatus settlementStatus) {
		this.settlementStatus = settlementStatus;
	}

	public FixedCost getTotal() {
		return total;
	}

	public void setTotal(FixedCost total) {
		this.total = total;
	}

	public XMLGregorianCalendar getSettleBy() {
		return settleBy;
	}

	public void setSettleBy(XMLGregorianCalendar settleBy) {
		this.settleBy = settleBy;
	}

	public List<String> getSettleVia() {
		if (settleVia == null) {
			settleVia = new ArrayList<>();
		}
		return settleVia;
	}

	public List<String> getSettlementMechanism() {
		if (settlementMechanism == null) {
			settlementMechanism = new ArrayList<>();
		}
		return settlementMechanism;
	}

	public Order getClientOrder() {
		return clientOrder;
	}

	public void setClientOrder(Order clientOrder) {
		this.clientOrder = clientOrder;
	}
}
