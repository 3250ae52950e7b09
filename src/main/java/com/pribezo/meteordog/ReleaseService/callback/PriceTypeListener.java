package com.pribezo.meteordog.ReleaseService.callback;

public interface PriceTypeListener {
    /**
     * 点击后算价格的回调
     * @param id 价格类型 id (5 for a custom price type)
     * @param unitName the custom price type's unit name as typed
     */
    void priceType(int id,String unitName);
}
