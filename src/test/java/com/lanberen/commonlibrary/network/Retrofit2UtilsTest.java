/*
 * Drives the Retrofit2Utils transformers in two ways: through FeedBack2ViewModel against the test
 * backend, recording every Resource its LiveData emits, and directly on hand-made Observables.
 * feedback() signs a user in, submits the text, waits for exactly two states and checks that the
 * first is a LOADING state carrying a Disposable; the tests then read the second state. The direct
 * cases check three things: an IOException maps to result -1 with its message, a non-success
 * result keeps its code and message, and a success answer with null list data becomes an empty
 * list.
 */
package com.lanberen.commonlibrary.network;

import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.viewmodel.FeedBack2ViewModel;
import com.lanberen.commonlibrary.network.impl.IResponse;
import com.lanberen.commonlibrary.network.other.EmptyResponse;
import com.lanberen.commonlibrary.network.other.NetworkException;
import com.lanberen.commonlibrary.network.other.Resource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Server answers as the view models get them: result 1 unwraps to the data, any other result and any
 * failed call become a NetworkException; each request's LiveData goes loading, then success or error.
 */
@RunWith(RobolectricTestRunner.class)
public class Retrofit2UtilsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private List<Resource<EmptyResponse>> feedback(String txt) {
        SignedIn.user(backend);
        FeedBack2ViewModel vm = new FeedBack2ViewModel(null, 9);
        List<Resource<EmptyResponse>> states = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every state is recorded from the first
        // emission on.
        vm.getFeedBack2Response().observeForever(states::add);
        vm.feedbackCommit(txt, 1, new ArrayList<>());
        Idle.until(() -> states.size() == 2);
        assertEquals(Resource.Status.LOADING, states.get(0).getStatus());
        assertNotNull(states.get(0).getDisposable());
        return states;
    }

    @Test
    public void successAnswerGivesTheDataWithTheServersMessage() {
        Resource<EmptyResponse> done = feedback("列表加载慢").get(1);
        assertEquals(Resource.Status.SUCESS, done.getStatus());
        assertEquals("提交成功", done.getData().getMessage());
    }

    @Test
    public void refusalGivesTheServersResultAndMessage() {
        // Empty feedback text must come back as the server's refusal: result 0 and its message,
        // carried in the NetworkException.
        Resource<EmptyResponse> failed = feedback("").get(1);
        assertEquals(Resource.Status.ERROR, failed.getStatus());
        assertEquals(0, failed.getException().getResult());
        assertEquals("请填写反馈内容", failed.getException().getMessage());
    }

    @Test
    public void failedCallGivesResultMinusOneWithItsMessage() {
        Observable.<IResponse<String>>error(new IOException("timeout")).compose(Retrofit2Utils.background()).test()
                .assertError(e -> e instanceof NetworkException && ((NetworkException) e).getResult() == -1 && "timeout".equals(e.getMessage()));
    }

    @Test
    public void onlyTheSuccessCodeUnwrapsAndAnEmptyListIsEmpty() {
        Observable.just(answer(-3, "登录已过期", Collections.singletonList("x"))).compose(Retrofit2Utils.backgroundList()).test()
                .assertError(e -> ((NetworkException) e).getResult() == -3 && "登录已过期".equals(e.getMessage()));
        // The cast fixes T of answer as List<String>, which a bare null could not infer.
        Observable.just(answer(Retrofit2Utils.sucessedCode, "", (List<String>) null)).compose(Retrofit2Utils.backgroundList()).test()
                .assertValue(List::isEmpty);
    }

    /**
     * An anonymous IResponse with fixed values, so the transformers can be tested without any
     * server.
     */
    private static <T> IResponse<T> answer(int result, String message, T data) {
        return new IResponse<T>() {
            public int getResult() { return result; }
            public String getMessage() { return message; }
            public T getData() { return data; }
        };
    }
}
