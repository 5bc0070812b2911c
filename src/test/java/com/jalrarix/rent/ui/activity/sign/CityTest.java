/*
 * A Robolectric test of the city picker reached from the sign-in screen. It waits for the sign-in
 * view model to hold eight cities, opens CityActivity, checks that the list shows an
 * initial-letter header, taps a city and hands the result back. The chosen city then appears on
 * the sign-in screen and is the view model's current choice, with its pinyin code.
 */
package com.jalrarix.rent.ui.activity.sign;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.jalrarix.rent.R;
import com.jalrarix.rent.testing.BackendRule;
import com.jalrarix.rent.testing.Idle;
import com.jalrarix.rent.testing.Started;
import com.jalrarix.rent.testing.ViewText;
import com.jalrarix.rent.viewmodel.SignInViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Choosing the city on the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void citiesListedUnderTheirInitialAndTheChosenOneReturned() {
        SignInActivity in = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // A ViewModelProvider on the same activity returns that activity's own view model, so the
        // test sees the city list the screen itself loaded.
        SignInViewModel vm = new ViewModelProvider(in).get(SignInViewModel.class);
        Idle.until(() -> vm.getCityList().size() == 8);
        in.findViewById(R.id.tv_ss_city).performClick();
        CityActivity city = Started.screen(in, CityActivity.class);
        View rows = city.findViewById(R.id.rv_city);
        // N is the initial-letter header under which 南京 is listed.
        assertNotNull(ViewText.find(rows, "N"));
        ViewText.tap(rows, "南京");
        Started.answer(in, city);
        assertEquals("南京", ((TextView) in.findViewById(R.id.tv_ss_city)).getText().toString());
        assertEquals("nj", vm.getCurrentChoiceCity().getCity_py());
    }
}
