package com.jalrarix.rent.repository;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.jalrarix.rent.beans.ChangePwdRequest;
import com.jalrarix.rent.beans.EmptyRequest;
import com.jalrarix.rent.beans.SignIn2Response;
import com.jalrarix.rent.beans.SignInRequest;
import com.jalrarix.rent.beans.SignInResponse;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.utils.BaseObserver2;
import com.jalrarix.rent.utils.UserConfig;
import com.lanberen.commonlibrary.network.other.AllInfoResponse;
import com.lanberen.commonlibrary.network.other.Resource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Repos through the app's Retrofit client (TokenInterceptor, ParamsEncryptionInterceptor) against the
 * backend stand-in, seen by the screens' observer BaseObserver2. A -2 answer signing the user out is
 * SessionEndTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ReposTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * BackendRule clears this singleton after each test, so every test's instance builds a client
     * for its own server.
     */
    private final Repos repos = Repos.Companion.reposInstance();

    /** What an observer of the call got: the success or the error resource, whichever came. */
    private static <T> Resource<T> observe(LiveData<Resource<T>> call) {
        // Slot 0 takes onSucess and slot 1 onError; the array lets the anonymous observer hand
        // results to the waiting lambda, and a success wins if both fire.
        @SuppressWarnings("unchecked") Resource<T>[] got = new Resource[2];
        call.observeForever(new BaseObserver2<T>() {
            @Override
            public void onSucess(Resource<T> r) {
                got[0] = r;
            }

            @Override
            public void onError(Resource<T> r) {
                got[1] = r;
            }
        });
        Idle.until(() -> got[0] != null || got[1] != null);
        return got[0] != null ? got[0] : got[1];
    }

    private Resource<SignInResponse> signIn(String password) {
        SignInRequest r = new SignInRequest();
        r.setUsername(SignedIn.USERNAME);
        r.setPassword(password);
        r.setCity(SignedIn.CITY);
        return observe(repos.signIn(r));
    }

    private JsonObject account() {
        return SignedIn.account(backend.server, SignedIn.CITY, SignedIn.USERNAME, SignedIn.PASSWORD, SignedIn.TRUENAME, SignedIn.TELNO);
    }

    @Test
    public void anAnswerWithResultOneGivesItsDataToOnSucess() {
        JsonObject u = account();
        Resource<SignInResponse> r = signIn(SignedIn.PASSWORD);
        assertEquals(Resource.Status.SUCESS, r.getStatus());
        assertEquals(u.get("uid").getAsString(), r.getData().getUid());
        assertEquals(u.get("token").getAsString(), r.getData().getToken());
    }

    @Test
    public void aRefusalGivesItsResultAndMessageToOnError() {
        account();
        Resource<SignInResponse> r = signIn("wrong999");
        assertEquals(Resource.Status.ERROR, r.getStatus());
        // A refused sign-in carries result 0 and the backend's message, and no data.
        assertEquals(0, r.getException().getResult());
        assertEquals("用户名或密码错误", r.getException().getMessage());
        assertNull(r.getData());
    }

    @Test
    public void anUnreachableServerGivesResultMinusOne() {
        backend.server.stop();
        // With the server stopped no answer ever comes, and the observer reports result -1.
        assertEquals(-1, signIn(SignedIn.PASSWORD).getException().getResult());
    }

    @Test
    public void theEncryptedFormCarriesWhatWasTyped() {
        account();
        // The text mixes a non-ASCII character, a space, &, =, +, %20 and brackets, so any loss
        // while encoding or decoding the form would change the stored value.
        String typed = "新 a&b=c+d%20[1]";
        backend.server.codes.put(SignedIn.TELNO, "246810");
        ChangePwdRequest r = new ChangePwdRequest();
        r.setPhone(SignedIn.TELNO);
        r.setCode("246810");
        r.setNewpwd(typed);
        assertEquals(Resource.Status.SUCESS, observe(repos.editPwd(r)).getStatus());
        // The store holds only this one user, so the first match is that account.
        assertEquals(typed, backend.server.store.find("user", x -> true).get("password").getAsString());
    }

    @Test
    public void afterSignInEveryCallCarriesTheUsersToken() {
        JsonObject u = SignedIn.user(backend);
        // Sign-in saved the user's token in UserConfig; signIn2 sends it, and the backend answers
        // with that same user's uid.
        assertEquals(u.get("token").getAsString(), UserConfig.INSTANCE.readToken());
        Resource<AllInfoResponse<SignIn2Response>> r = observe(repos.signIn2(new EmptyRequest()));
        assertEquals(u.get("uid").getAsString(), r.getData().getData().getUid());
    }
}
