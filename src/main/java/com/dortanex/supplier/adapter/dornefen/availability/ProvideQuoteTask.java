package com.dortanex.supplier.adapter.dornefen.availability;

import com.dortanex.transit._2008a.availability.QuoteResponse;

import java.util.concurrent.Callable;

/**
 * Performs work (which could be concurrently) in order to provide a quote for an
 * availability request.
 * 
 */
public abstract class ProvideQuoteTask implements Callable<QuoteResponse> {
}
