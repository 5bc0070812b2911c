/*
 * Shows one TaskPointFragment per task point in a ViewPager, with each page titled by its point's
 * title. Only the current page's fragment is resumed; the others stay below the resumed state.
 */
package com.jalrarix.rent.pages.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.jalrarix.rent.beans.HomeResponse

class PointsPagerAdapter(
  private val taskPoints: List<HomeResponse.TaskPoint>,
  fm: FragmentManager
) :
  FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
  ) {

  override fun getItem(position: Int): Fragment {
    return TaskPointFragment.newInstance(taskPoints[position])
  }

  override fun getPageTitle(position: Int): CharSequence {
    return taskPoints[position].title
  }

  override fun getCount(): Int {
    return taskPoints.size
  }

  /**
   * Returning POSITION_NONE for every item makes notifyDataSetChanged rebuild all pages instead of
   * reusing existing fragments.
   */
  override fun getItemPosition(`object`: Any): Int {
    return PagerAdapter.POSITION_NONE
  }
}
