/*
 * Mutable holder that POSFactory.buildPOS returns, so that one credential parse yields a POS
 * together with the pricing and travel-preference settings read alongside it.
 */
package com.dortanex.supplier.adapter.dornefen.pos.lowFare;

import com.dornefen.wslowfare.POS;
import com.dornefen.wslowfare.PriceRequestInformation;
import com.dornefen.wslowfare.TravelPreferences;

public class CredentialResponse {

    /**
     * The fields are package-private, and the getters and setters do not check them; POSFactory
     * sets all three before returning the response.
     */
    PriceRequestInformation priceRequestInformation;
    POS pos;
    TravelPreferences travelPreferences;
    
    public PriceRequestInformation getPriceRequestInformation() {
        return priceRequestInformation;
    }

    public void setPriceRequestInformation(
            PriceRequestInformation priceRequestInformation) {
        this.priceRequestInformation = priceRequestInformation;
    }

    public POS getPos() {
        return pos;
    }

    public void setPos(POS pos) {
        this.pos = pos;
    }

    public TravelPreferences getTravelPreferences() {
        return travelPreferences;
    }

    public void setTravelPreferences(TravelPreferences travelPreferences) {
        this.travelPreferences = travelPreferences;
    }

    
   
}
