/*
 * Loads coupons off the main thread and reports through the loader: 0 when it starts, 1 with the
 * list, its size and the page count on a valid result, and -1 with the server's error text or a
 * generic text on an exception.
 */
package com.brabelio.lib.api.loader;

import com.brabelio.lib.bean.CouponList;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;

/**
 * Sends the inner list with its size in arg1 and the page count in arg2.
 */
class CouponListThread extends Thread {
    final CouponListLoader loader;

    CouponListThread(CouponListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在获取优惠券");
        try {
            HttpClient.init(this.loader.context);
            CouponList couponList = this.loader.fetchCoupons();
            if (this.loader.isValid(couponList)) {
                // 45 coupons at 20 a page make 3 pages.
                int totalPages = (this.loader.getTotal(couponList) + this.loader.pageSize - 1) / this.loader.pageSize;
                // arg1 is the size of this page, not the overall total, and a total of zero gives
                // zero pages.
                this.loader.sendMessage(1, couponList.getList(), couponList.getList().size(), totalPages);
                return;
            }
            LogUtil.log("发现服务器返回的错误" + couponList.getError_message());
            this.loader.sendMessage(-1, couponList.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
