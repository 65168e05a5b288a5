/*
 * Fetches one page of coupons on a background thread and reports to an optional listener through a
 * handler. submit starts a CouponListThread, which calls fetchCoupons. The messages it sends reach
 * CouponListHandler, which calls the listener unless interceptMessage consumes the message.
 */
package com.brabelio.lib.api.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Coupon;
import com.brabelio.lib.bean.CouponList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.AsyncLoader;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.loader.LoadCallback;
import com.brabelio.lib.util.ValueUtil;

import java.util.List;

/**
 * Loads one page of the user's coupons. The page number and page size are fixed when the loader
 * is constructed.
 */
public class CouponListLoader extends AsyncLoader {
    Listener listener;
    int pageNo;
    int pageSize;

    public CouponListLoader(AppContext context, int pageNo, int pageSize) {
        super(context);
        // The handler is created once here, and createHandler hands back the same instance on
        // later calls.
        this.handler = createHandler();
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        // The null guard makes a second call reuse the existing handler instead of replacing it.
        if (this.handler == null) {
            this.handler = new CouponListHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new CouponListThread(this).start();
    }

    /**
     * Returns a list object even on failure: an exception leaves the empty list with a
     * network-failure message, so the thread gets an error result rather than an exception.
     */
    protected CouponList fetchCoupons() {
        CouponList list = new CouponList();
        try {
            CouponListParams params = new CouponListParams(this);
            // The response text is trimmed before it is parsed, and the pageno and pagesize fields
            // come from CouponListParams.
            list = (CouponList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=order&a=coupons", params)).trim(), CouponList.class);
        } catch (Exception e) {
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }

    public interface Listener extends LoadCallback {
        void onSuccess(List<Coupon> coupons, int returnCount, int totalPages);
    }
}
