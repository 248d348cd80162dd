package com.belnoto.pay.extra;

public class CenterItem extends AbstractItem{
    public CenterItem(String weekDay) {
        super(weekDay);
    }

    @Override
    public int getType() {
        return 0;
    }

}
