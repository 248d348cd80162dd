/*
 * A labelled item whose getType returns 1.
 */
package com.belnoto.pay.extra;

public class EdgeItem extends AbstractItem{
    public EdgeItem(String label) {
        super(label);
    }

    @Override
    public int getType() {
        return 1;
    }

}
