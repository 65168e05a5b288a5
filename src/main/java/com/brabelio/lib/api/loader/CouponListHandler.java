/*
 * Passes each coupon-list message to the loader's listener on the handler's thread, casting obj to
 * the coupon list and passing arg1 and arg2 on as the count and the page total.
 */
package com.brabelio.lib.api.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.Coupon;

import java.util.List;

class CouponListHandler extends Handler {
    final CouponListLoader loader;

    CouponListHandler(CouponListLoader loader) {
        this.loader = loader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            this.loader.listener.onSuccess((List<Coupon>) msg.obj, msg.arg1, msg.arg2);
        }
    }
}
