/*
 * Converts a stream of wrapped server responses into AllInfoResponse values and sorts failures
 * into two error types. Each IResponse is flatMapped into a one-shot Observable. It either emits a
 * copy of the data, message and result and then completes, or it errors with an XException that
 * carries the same fields. The trailing onErrorResumeNext passes XException through untouched and
 * rewraps every other Throwable as a NetworkException. Subscribers can then tell a server-side
 * rejection from any other failure by the exception type alone.
 */
package com.jalrarix.rent.repository;

import com.lanberen.commonlibrary.network.Retrofit2Utils;
import com.lanberen.commonlibrary.network.impl.IResponse;
import com.lanberen.commonlibrary.network.other.AllInfoResponse;
import com.lanberen.commonlibrary.network.other.NetworkException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

public class XUtils {
    public static <T> ObservableTransformer<IResponse<T>, AllInfoResponse<T>> backgroundWithAllInfo() {
        return new ObservableTransformer<IResponse<T>, AllInfoResponse<T>>() {
            @Override // io.reactivex.rxjava3.core.ObservableTransformer
            public ObservableSource<AllInfoResponse<T>> apply(Observable<IResponse<T>> upstream) {
                // flatMap rather than map, so a non-success response can become an error signal
                // instead of a value.
                return upstream.flatMap(new Function<IResponse<T>, ObservableSource<AllInfoResponse<T>>>() {
                    @Override // io.reactivex.rxjava3.functions.Function
                    public ObservableSource<AllInfoResponse<T>> apply(IResponse<T> response) {
                        return Observable.create(new ObservableOnSubscribe<AllInfoResponse<T>>() {
                            @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
                            public void subscribe(ObservableEmitter<AllInfoResponse<T>> emitter) {
                                // Any result other than Retrofit2Utils.sucessedCode, whatever its
                                // value, takes the XException branch below.
                                if (response.getResult() == Retrofit2Utils.sucessedCode) {
                                    AllInfoResponse<T> allInfoResponse = new AllInfoResponse<>();
                                    allInfoResponse.setData(response.getData());
                                    allInfoResponse.setMessage(response.getMessage());
                                    allInfoResponse.setResult(response.getResult());
                                    emitter.onNext(allInfoResponse);
                                    emitter.onComplete();
                                    // Returning here keeps the success path from also reaching
                                    // onError after onComplete.
                                    return;
                                }
                                XException e = new XException();
                                e.setMessage(response.getMessage());
                                e.setResult(response.getResult());
                                // The payload is kept on the exception as well, so error handlers
                                // can still read the data of a rejected response.
                                e.setObj(response.getData());
                                emitter.onError(e);
                            }
                        });
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AllInfoResponse<T>>>() {
                    @Override // io.reactivex.rxjava3.functions.Function
                    public ObservableSource<? extends AllInfoResponse<T>> apply(Throwable throwable) {
                        // An XException can only come from the check above, so rethrowing it as-is
                        // keeps the server's result code and message.
                        if (throwable instanceof XException) {
                            return Observable.error(throwable);
                        }
                        NetworkException networkException = new NetworkException();
                        networkException.setMessage(throwable.getMessage());
                        // -1 marks failures that never produced a server result; only the original
                        // Throwable's message survives, not its type.
                        networkException.setResult(-1);
                        return Observable.error(networkException);
                    }
                });
            }
        };
    }
}
