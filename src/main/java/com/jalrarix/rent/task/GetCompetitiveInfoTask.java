/*
 * Fetches competitive-bid information for one bid id, given at construction rather than as a task
 * argument. It calls getCompetitiveInfo on the API held by RentApp, then parses the JSON into
 * Response<Competitive>. Every failure, including any other Exception, is caught and stored as an
 * IOException on the returned Response, so doInBackground does not throw. Most cases share one
 * message; only network loss and connect timeout get their own.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.Competitive;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetCompetitiveInfoTask extends Async<Void, Void, Response<Competitive>> {

    /**
     * The bid id is set once in the constructor and passed unchanged to the API on each run,
     * including null.
     */
    private String bid_id;

    public GetCompetitiveInfoTask(Activity activity, String bid_id) {
        super(activity);
        this.bid_id = bid_id;
    }

    @Override
    protected Response<Competitive> doInBackground(Void... params) {
        Response<Competitive> result = new Response<Competitive>();
        try {
            String resultInfo = RentApp.getInstance().getApi().getCompetitiveInfo(bid_id);
            // A null reply gets the same message as server and parse errors, so the caller cannot
            // tell these cases apart.
            if (resultInfo != null) {
                Gson gson = SoapService.getGson();
                Type typeOfT = new TypeToken<Response<Competitive>>() {
                }.getType();
                result = gson.fromJson(resultInfo, typeOfT);
            } else {
                result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
            }
        } catch (HtppApiException e) {
            e.printStackTrace();
            result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
        } catch (NetworkUnavailableException e) {
            e.printStackTrace();
            result.setError(new IOException("网络不可用"));
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            result.setError(new IOException("网络不给力哦，请稍侯重试！"));
        } catch (HttpParseException e) {
            e.printStackTrace();
            result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
        } catch (ParseException e) {
            e.printStackTrace();
            result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
        } catch (Exception e) {
            e.printStackTrace();
            result.setError(new IOException("竞投的小伙伴太热情了，攒足人品再试试吧！"));
        }
        return result;
    }

}
