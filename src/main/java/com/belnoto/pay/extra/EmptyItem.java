/*
 * A labelled item whose getType returns 2.
 */
package com.belnoto.pay.extra;

public class EmptyItem extends AbstractItem {
    public EmptyItem(String label) {
        super(label);
    }

    @Override
    public int getType() {
        return 2;
    }

}
