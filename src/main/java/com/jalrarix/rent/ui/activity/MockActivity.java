/*
 * Hosts a single fragment whose class name is taken from the path of the intent's data URI, giving
 * it the intent extras as arguments. genIntent builds such an intent, with a URI in the fragment
 * scheme whose path is the class name. onCreate strips a leading slash from that path, loads and
 * instantiates the class and adds it to the content view. When a fragment already sits in the
 * content view, as after recreation, none of this runs.
 */
package com.jalrarix.rent.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class MockActivity extends FragmentActivity {
    private final static boolean DEBUG = false;
    private static final String TAG = MockActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(android.R.id.content);

        if (fragment == null) {
            Intent intent = getIntent();
            // Null when the intent has no extras, in which case the fragment gets no arguments.
            Bundle args = intent.getExtras();
            Uri uri = intent.getData();
            Class<? extends Fragment> fragmentToShow = null;

            try {
                // A missing data URI, an unknown class or one that is not a Fragment all land in
                // the catch and become the same RuntimeException.
                String tagretFragemnt=uri.getPath();
                // only Fragment subclasses may be loaded from the intent's path
                fragmentToShow = Class.forName(tagretFragemnt.startsWith("/")?tagretFragemnt.substring(1): tagretFragemnt).asSubclass(Fragment.class);
            }  catch (Exception e) {
                throw new RuntimeException("Target class must be a subclass of android.support.v4.app.Fragment. Or directly use StubFragmentActivity.genIntent(Class<? extends Fragment> fragmentClass, Bundle dateForFragment) to to generate intent.");
            }

            if (fragmentToShow == null) {
                throw new NullPointerException("Target Fragment class can not be NULL,Target type must not be empty, use intent.putExtra (StubFragmentActivity.TARGET_FRAGMENT_CLASS, fragmentClass) method to add target Fragment. Or directly use StubFragmentActivity.genIntent(Class<? extends Fragment> fragmentClass, Bundle dateForFragment) to to generate intent.");
            }

            try {
                // Needs a public no-argument constructor; any failure is wrapped in a
                // RuntimeException.
                fragment = fragmentToShow.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            fragment.setArguments(args);
            fm.beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    public static Uri getFragemtUri(Class<? extends Fragment> fragmentClass) {
        Uri.Builder uriBuild = new Uri.Builder();
        uriBuild.scheme("fragment");
        // Uses the fully qualified name, which onCreate passes to Class.forName after dropping any
        // leading slash.
        uriBuild.path(fragmentClass.getName());
        return uriBuild.build();
    }

    public static Intent genIntent(Class<? extends Fragment> fragmentClass, Bundle dateForFragment) {
        Intent intent = new Intent("com.jalrarix.intent.action.Fragment");
        intent.setData(getFragemtUri(fragmentClass));
        // Extras are copied only when a bundle is given; they become the fragment's arguments in
        // onCreate.
        if(dateForFragment!=null)
            intent.putExtras(dateForFragment);
        return intent;
    }
}
