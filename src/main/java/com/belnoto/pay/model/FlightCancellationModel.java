/*
 * Holds one sourceDes string, fixed at construction and exposed only through its getter.
 */
package com.belnoto.pay.model;

public class FlightCancellationModel {
    String sourceDes;

    public FlightCancellationModel(String sourceDes) {
        this.sourceDes = sourceDes;
    }

    public String getSourceDes() {
        return sourceDes;
    }
}
