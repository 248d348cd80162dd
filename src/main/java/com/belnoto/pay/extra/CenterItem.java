/*
 * An item type built from a label, with getType returning 0.
 */
package com.belnoto.pay.extra;

public class CenterItem extends AbstractItem{
    public CenterItem(String label) {
        super(label);
    }

    @Override
    public int getType() {
        return 0;
    }

}
