/*
 * Declares a Dagger subcomponent with one member-injection method per screen. Each call fills that
 * activity's injected fields from the shared application graph, so it must run before the activity
 * reads those fields.
 */
package com.jalrarix.rent.di.component;

import com.jalrarix.rent.MainActivity;
import com.jalrarix.rent.ui.activity.index.IndexActivity;
import com.jalrarix.rent.ui.activity.my.ChangePasswordActivity;
import com.jalrarix.rent.ui.activity.my.ChangeUserActivity;
import com.jalrarix.rent.ui.activity.my.SettingActivity;
import com.jalrarix.rent.ui.activity.sign.SignInActivity;
import com.jalrarix.rent.ui.activity.sign.SplashActivity;

import dagger.Subcomponent;

@Subcomponent
public interface ActivityComponent {

    void inject(MainActivity view);

    void inject(SplashActivity view);

    void inject(SignInActivity view);

    void inject(ChangeUserActivity view);

    void inject(IndexActivity view);

    void inject(SettingActivity view);

    void inject(ChangePasswordActivity view);
}
