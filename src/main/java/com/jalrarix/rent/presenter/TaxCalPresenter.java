/*
 * Runs three tax-calculator requests as private CommonAsyncTask subclasses: loading the tax
 * configuration, and two calculations that send a caller-supplied query map. Each public method
 * builds a fresh task and executes it without keeping a reference, so none of these requests can
 * be cancelled from the presenter. The background methods catch every Exception, print it and
 * return null. The after-background hooks forward their value to ITaxCalView with code 10 when a
 * view is attached.
 */
package com.jalrarix.rent.presenter;

import android.content.Context;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.TaxConfig;
import com.jalrarix.rent.data.db.pojo.TaxNewResult;
import com.jalrarix.rent.data.db.pojo.TaxSecondResult;
import com.jalrarix.rent.net.api.HttpApi;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.iview.ITaxCalView;

import java.util.HashMap;
import java.util.Map;

public class TaxCalPresenter extends BasePresenter<ITaxCalView> {

    /**
     * ctx is handed to the task, which also passes R.string.loading as the second argument to
     * CommonAsyncTask.
     */
    public void getTaxConfig(final Context ctx) {
        new GetTaxConfig(ctx).execute();
    }

    /**
     * The HashMap is stored by reference, not copied, so the request sees any changes the caller
     * makes to it before the background call reads it.
     */
    public void getNewResult(final Context ctx, final HashMap<String, String> query) {
        new GetNewResult(ctx, query).execute();
    }

    public void getSecondResult(final Context ctx, final HashMap<String, String> query) {
        new GetSecondResult(ctx, query).execute();
    }

    /**
     * Declared as an inner, non-static class so that its hooks can call the enclosing presenter's
     * getRealView().
     */
    private class GetTaxConfig extends CommonAsyncTask<TaxConfig> {

        public GetTaxConfig(Context context) {
            super(context, R.string.loading);
        }

        @Override
        public void onAfterDoInBackgroup(TaxConfig taxConfig) {
            if (getRealView() != null)
                getRealView().showTaxConfigRsp(10, taxConfig);
        }

        @Override
        public TaxConfig onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            // Catching Exception also covers the declared network, API and parse exceptions, so
            // none of them leaves this method; a failure shows up only as a null TaxConfig.
            try {
                return RentApp.getInstance().getApi().getTaxConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private class GetNewResult extends CommonAsyncTask<TaxNewResult> {
        /**
         * Public field, assigned once in the constructor and read by onDoInBackgroup.
         */
        public Map<String, String> queryMap;

        public GetNewResult(Context context, Map<String, String> query) {
            // Passes R.string.calculating where GetTaxConfig passes R.string.loading.
            super(context, R.string.calculating);
            this.queryMap = query;
        }

        @Override
        public void onAfterDoInBackgroup(TaxNewResult result) {
            if (getRealView() != null)
                getRealView().showNewResultRsp(10, result);
        }

        @Override
        public TaxNewResult onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            try {
                // The getApi() result is cast to HttpApi to reach getTaxCalculateResultNew. If it
                // is another type, the ClassCastException is caught below and the method returns
                // null.
                return ((HttpApi) RentApp.getInstance().getApi()).getTaxCalculateResultNew(queryMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private class GetSecondResult extends CommonAsyncTask<TaxSecondResult> {
        /**
         * Package-private here, while GetNewResult exposes its map as public; both hold the
         * caller's map by reference.
         */
        Map<String, String> queryMap;

        public GetSecondResult(Context context, Map<String, String> query) {
            super(context, R.string.calculating);
            queryMap = query;
        }

        @Override
        public void onAfterDoInBackgroup(TaxSecondResult result) {
            if (getRealView() != null)
                getRealView().showSecondRsp(10, result);
        }

        @Override
        public TaxSecondResult onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
            try {
                // Same cast and null fallback as GetNewResult, but calls
                // getTaxCalculateResultSecond.
                return ((HttpApi) RentApp.getInstance().getApi()).getTaxCalculateResultSecond(queryMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
