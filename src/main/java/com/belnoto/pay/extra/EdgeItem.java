package com.belnoto.pay.extra;

public class EdgeItem extends AbstractItem{
    public EdgeItem(String weekDay) {
        super(weekDay);
    }

    @Override
    public int getType() {
        return 1;
    }

}
