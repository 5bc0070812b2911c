/*
 * Fetches competitive-bid information for one house on a background thread and returns a Response
 * instead of throwing any Exception. The constructor values go straight to the API call. A
 * non-null JSON reply is parsed with the shared SoapService Gson into
 * Response<HadedHouseCompetitive>, and that parsed object replaces the empty Response created
 * first. A null reply and every caught exception instead set an IOException with a user-facing
 * message on that empty Response.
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
import com.jalrarix.rent.model.HadedHouseCompetitive;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.ParseException;
import org.apache.http.conn.ConnectTimeoutException;

public class GetHadedHouseCompetitiveInfoTask extends Async<Void, Void, Response<HadedHouseCompetitive>> {

    private String bid;
    private String type;
    private String     house_id;

    public GetHadedHouseCompetitiveInfoTask(Activity activity, String type, String house_id,
                                            String bid) {
        super(activity);
        this.bid = bid;
        this.type=type;
        this.house_id = house_id;
    }

    @Override
    protected Response<HadedHouseCompetitive> doInBackground(Void... arg0) {
        Response<HadedHouseCompetitive> result = new Response<HadedHouseCompetitive>();
        try {
            // This reads the field named type. From the next lines on, the local Type named type
            // shadows it, so the API arguments have to be gathered before that declaration.
            String resultInfo = RentApp.getInstance().getApi().getHadedHouseCompetitiveInfo(type,house_id,bid);
            if(resultInfo!=null){
                Gson gson = SoapService.getGson();
                Type type = new TypeToken<Response<HadedHouseCompetitive>>() {
                }.getType();
                // A successful parse replaces result entirely, so the returned Response is exactly
                // what the server sent.
                result = gson.fromJson(resultInfo, type);
            }else {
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
