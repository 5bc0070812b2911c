package com.jalrarix.rent.ui.activity.sign;

import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.SignedIn;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.utils.UserConfig;

import com.netease.nimlib.sdk.NIMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Sign-in with user name and password, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void signInOpensIndexWithTheUsersNameAndCity() {
        NIMClient.account = null;
        String uid = SignedIn.user(backend).get("uid").getAsString();
        assertEquals(uid, UserConfig.INSTANCE.readUID());
        assertEquals(SignedIn.CITY_NAME, UserConfig.INSTANCE.readCityName());
        assertEquals("b" + uid, NIMClient.account);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Idle.until(() -> ((TextView) index.findViewById(R.id.tv_home_truename)).getText().toString().contains(SignedIn.TRUENAME));
    }
}
