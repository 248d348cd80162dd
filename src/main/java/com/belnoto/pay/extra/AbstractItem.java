/*
 * Base type for items that report an int type through getType; the label is set once at
 * construction.
 */
package com.belnoto.pay.extra;

public abstract class AbstractItem {
    private String label;

    public AbstractItem(String label) {
        this.label = label;
    }

    abstract public int getType();

}
