package com.belnoto.pay.extra;

public class EmptyItem extends AbstractItem {
    public EmptyItem(String weekDay) {
        super(weekDay);
    }

    @Override
    public int getType() {
        return 2;
    }

}
