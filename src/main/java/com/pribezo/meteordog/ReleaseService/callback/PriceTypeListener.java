package com.pribezo.meteordog.ReleaseService.callback;

/**
 * singlePrice arrives as text, so callers parse it before arithmetic.
 */
public interface PriceTypeListener {
    /**
     * 点击后算价格的回调
     * @param type 价格类型
     * @param singlePrice 训导单项价格
     */
    void priceType(int type,String singlePrice);
}
