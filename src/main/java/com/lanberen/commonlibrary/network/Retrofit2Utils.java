package com.lanberen.commonlibrary.network;

import com.lanberen.commonlibrary.network.impl.IResponse;
import com.lanberen.commonlibrary.network.other.AllInfoListResponse;
import com.lanberen.commonlibrary.network.other.AllInfoResponse;
import com.lanberen.commonlibrary.network.other.EmptyResponse;
import com.lanberen.commonlibrary.network.other.NetworkException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Transformers for server answers. Each unwraps the envelope when its result equals sucessedCode;
 * any other result becomes a NetworkException with that result and message, and any other failure
 * a NetworkException with result -1 and the failure's message.
 */
public class Retrofit2Utils {
    /** The result code of a successful answer. */
    public static int sucessedCode = 1;

    /** Works on an io thread, answers on the main thread. */
    public static <T> ObservableTransformer<T, T> withSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The data. An EmptyResponse gets the answer's message; an answer without data gives a new
     * EmptyResponse with the message (answers that carry nothing but their message).
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<IResponse<T>, T> background() {
        return unwrap(response -> {
            T data = response.getData();
            if (data == null) {
                data = (T) new EmptyResponse();
            }
            if (data instanceof EmptyResponse) {
                ((EmptyResponse) data).setMessage(response.getMessage());
            }
            return data;
        });
    }

    /** The list; an answer without data gives an empty list. */
    public static <T> ObservableTransformer<IResponse<List<T>>, List<T>> backgroundList() {
        return unwrap(response -> response.getData() == null ? new ArrayList<>() : response.getData());
    }

    /** The whole answer: result, message and data. */
    public static <T> ObservableTransformer<IResponse<T>, AllInfoResponse<T>> backgroundWithAllInfo() {
        return unwrap(response -> {
            AllInfoResponse<T> allInfoResponse = new AllInfoResponse<>();
            allInfoResponse.setResult(response.getResult());
            allInfoResponse.setMessage(response.getMessage());
            allInfoResponse.setData(response.getData());
            return allInfoResponse;
        });
    }

    /** The whole answer of a list request: result, message and list. */
    public static <T> ObservableTransformer<IResponse<List<T>>, AllInfoListResponse<T>> backgroundListWithAllInfo() {
        return unwrap(response -> {
            AllInfoListResponse<T> allInfoListResponse = new AllInfoListResponse<>();
            allInfoListResponse.setResult(response.getResult());
            allInfoListResponse.setMessage(response.getMessage());
            allInfoListResponse.setData(response.getData());
            return allInfoListResponse;
        });
    }

    /** Only the message of a list answer, as an EmptyResponse. */
    public static <T> ObservableTransformer<IResponse<List<T>>, EmptyResponse> emptyBackgroundList() {
        return unwrap(response -> {
            EmptyResponse emptyResponse = new EmptyResponse();
            emptyResponse.setMessage(response.getMessage());
            return emptyResponse;
        });
    }

    private static <R extends IResponse<?>, D> ObservableTransformer<R, D> unwrap(Function<R, D> success) {
        return upstream -> upstream.flatMap(response -> {
            if (response.getResult() == sucessedCode) {
                return Observable.just(success.apply(response));
            }
            NetworkException networkException = new NetworkException();
            networkException.setResult(response.getResult());
            networkException.setMessage(response.getMessage());
            return Observable.<D>error(networkException);
        }).onErrorResumeNext(throwable -> {
            if (throwable instanceof NetworkException) {
                return Observable.error(throwable);
            }
            NetworkException networkException = new NetworkException();
            networkException.setResult(-1);
            networkException.setMessage(throwable.getMessage());
            return Observable.error(networkException);
        });
    }
}
