/*
 * Declares the city-picker screen's views and the four bindable values that drive them: a city
 * adapter, the current city text, its status text and a Boolean flag. The setters are abstract. A
 * subclass stores each value, marks it dirty and writes it into the views on the next binding
 * pass. The three view fields are final references resolved from the layout at construction.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.ui.adapter.CityAdapter;
import com.jalrarix.rent.ui.view.LetterView;

/**
 * Binding of activity_city: the city list (adapter), the located city (currentCity), its "not
 * operated yet" note (currentCityOpen) and whether it is the last chosen city (choiceCity).
 */
public abstract class ActivityCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCityLocation;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final LetterView viewCityLetter;

  @Bindable
  protected CityAdapter mAdapter;

  @Bindable
  protected String mCurrentCity;

  @Bindable
  protected String mCurrentCityOpen;

  /**
   * Boxed, so it can be null. The subclass unboxes null as false and hides the view it controls.
   */
  @Bindable
  protected Boolean mChoiceCity;

  protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCityLocation, RecyclerView rvCity, LetterView viewCityLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCityLocation = layoutCityLocation;
    this.rvCity = rvCity;
    this.viewCityLetter = viewCityLetter;
  }

  public abstract void setAdapter(@Nullable CityAdapter adapter);

  public abstract void setCurrentCity(@Nullable String currentCity);

  public abstract void setCurrentCityOpen(@Nullable String currentCityOpen);

  public abstract void setChoiceCity(@Nullable Boolean choiceCity);
}
