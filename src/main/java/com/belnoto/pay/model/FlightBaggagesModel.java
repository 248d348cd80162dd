/*
 * Holds one sourceDes string, set in the constructor and only read after that.
 */
package com.belnoto.pay.model;

public class FlightBaggagesModel {
    String sourceDes;

    public FlightBaggagesModel(String sourceDes) {
        this.sourceDes = sourceDes;
    }

    public String getSourceDes() {
        return sourceDes;
    }
}
