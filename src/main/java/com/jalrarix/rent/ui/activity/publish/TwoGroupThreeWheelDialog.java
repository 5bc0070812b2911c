/*
 * Shows a bottom-aligned, non-cancelable dialog with two swipeable pages, each a set of linked
 * wheel pickers over one list of numbered entries, and reports the chosen values through
 * DialogClickListener. Page 0 has two wheels, and the first is capped by the second. Page 1 has
 * three wheels chained so that the third caps the first and the first caps the second. Tabs
 * labelled from vpList and the page indicator stay in step with the pager. setTitle and
 * setCurrentVisiableItem only take effect if called before the dialog is first shown, because
 * onCreate reads their fields when it builds the pages.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrarix.core.view.viewpager.UnderlinePageIndicator;
import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.KeyValueWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class TwoGroupThreeWheelDialog extends AlertDialog implements
        View.OnClickListener {
    private ViewPager vp_content;
    private List<View> listViews;
    private SingleFloorWheelView view1;
    private JumpFloorWheelView view2;
    private DialogClickListener dialogClickListener;
    private List<KeyValueBean> floorList;
    private RadioGroup rg_tab;
    private List<KeyValueBean> vpList;
    /**
     * Page and keys applied when the pages are built; an empty or unknown key puts its wheel on
     * index 0.
     */
    private int currentPage;
    private String currentkey1;
    private String currentkey2;
    private String currentkey3;
    /**
     * Wheel captions copied into the page views in onCreate; a null caption shows as the text
     * "null" because of the "" + concatenation.
     */
    private String leftTitle1;
    private String rightTitle1;
    private String leftTitle2;
    private String middleTitle2;
    private String rightTitle2;


    /**
     * vpList supplies the two tab labels and the tab bean passed to postiveListner, so it needs at
     * least two entries. floorList feeds every wheel, and its keys must parse as integers no
     * larger than its size.
     */
    public TwoGroupThreeWheelDialog(Activity context, List<KeyValueBean> vpList, List<KeyValueBean> floorList) {
        super(context, R.style.choose_picture);

        this.floorList = floorList;
        this.vpList = vpList;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_group_two_wheel);
        // Back presses and outside taps cannot cancel the dialog; it closes only through the
        // buttons or onKeyDown.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        vp_content = (ViewPager) findViewById(R.id.vp_content);
        listViews = new ArrayList<View>();
        view1 = new SingleFloorWheelView(getContext(), leftTitle1, rightTitle1);
        listViews.add(view1);
        view2 = new JumpFloorWheelView(getContext(), leftTitle2, middleTitle2, rightTitle2);
        listViews.add(view2);
        MyPagerAdapter adapter = new MyPagerAdapter(listViews);
        vp_content.setAdapter(adapter);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // The tab labels read vpList entries 0 and 1. Tab 0 is checked before the change listener
        // below is attached, so checking it does not move the pager.
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        ((RadioButton) rg_tab.getChildAt(0)).setChecked(true);
        ((RadioButton) rg_tab.getChildAt(0)).setText(vpList.get(0).getValue());
        ((RadioButton) rg_tab.getChildAt(1)).setText(vpList.get(1).getValue());
        UnderlinePageIndicator indicator = (UnderlinePageIndicator) findViewById(R.id.indicator);
        indicator.setFades(false);
        // A limit of 2 keeps both pages attached, so their wheel state survives swiping back and
        // forth.
        vp_content.setOffscreenPageLimit(2);
        indicator.setSelectedColor(getContext().getResources().getColor(R.color.active_color));
        indicator.setViewPager(vp_content);
        // The listener is registered on the indicator, which is bound to the pager, so page
        // changes arrive here and check the matching tab. The isChecked test stops this from
        // re-entering the tab listener below.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!((RadioButton) rg_tab.getChildAt(position)).isChecked()) {
                    ((RadioButton) rg_tab.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Checking a tab moves the pager only if it is on another page, which ends the loop with
        // the page listener above.
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (R.id.rb_tab1 == id) {
                    if (vp_content.getCurrentItem() != 0)
                        vp_content.setCurrentItem(0);
                } else if (R.id.rb_tab2 == id) {
                    if (vp_content.getCurrentItem() != 1)
                        vp_content.setCurrentItem(1);
                }

            }
        });
        // This runs after both listeners are wired, so a stored page of 1 also checks the second
        // tab.
        vp_content.setCurrentItem(currentPage);
    }

    /**
     * Stores values only, so call it before show for onCreate to hand them to the pages. key1 and
     * key3 are used by both pages; key2 is used only by page 1.
     */
    public void setCurrentVisiableItem(int currentPage,String key1,String key2,String key3){
        this.currentPage=currentPage;
        this.currentkey1=key1;
        this.currentkey2=key2;
        this.currentkey3=key3;
    }

    /**
     * Returns the index of the first entry whose key equals key, or 0 for an empty or null key or
     * no match. For example, key "4" among keys "1".."10" gives 3.
     */
    private int getPostion(String key, List<KeyValueBean> list) {
        if (!TextUtils.isEmpty(key)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (key.equals(list.get(i).getKey())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void setTitle(String left1, String right1, String left2, String middle2, String right2) {
        this.leftTitle1 = left1;
        this.leftTitle2 = left2;
        this.rightTitle1 = right1;
        this.rightTitle2 = right2;
        this.middleTitle2 = middle2;
    }

    @Override
    public void show() {
        // Gravity is set before super.show so the dialog opens at the bottom.
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs, for either button, and also when no
        // listener is set.
        dismiss();
        if (dialogClickListener != null) {
            switch (view.getId()) {
                case R.id.btn_ok:
                    // Results come from whichever page is showing. Page 0 passes its two wheel
                    // selections with a new KeyValueBean("0","0") as middle, and page 1 passes all
                    // three wheels. The tab argument is the vpList entry at the current page.
                    if (vp_content.getCurrentItem() == 0) {
                        SingleFloorWheelView view1 = (SingleFloorWheelView) listViews.get(0);
                        //第一个单选
                        dialogClickListener.postiveListner(vpList.get(vp_content.getCurrentItem()), (KeyValueBean) view1.getWv_1().getSelectedItem(), new KeyValueBean("0", "0"), (KeyValueBean) view1.getWv_2().getSelectedItem());
                    } else if (1 == vp_content.getCurrentItem()) {
                        JumpFloorWheelView view1 = (JumpFloorWheelView) listViews.get(1);
                        //第二个跳楼选择器
                        dialogClickListener.postiveListner(vpList.get(vp_content.getCurrentItem()), (KeyValueBean) view1.getWv_1().getSelectedItem(), (KeyValueBean) view1.getWv_2().getSelectedItem(), (KeyValueBean) view1.getWv_3().getSelectedItem());
                    }
                    break;
                case R.id.btn_cancel:
                    dialogClickListener.negativeListner();
                    break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog without calling negativeListner.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Three chained wheels over floorList. wv_3 holds the whole list, and wv_1 is rebuilt to the
     * first n entries, where n is the key chosen on wv_3. wv_2 is rebuilt to the first m entries,
     * where m is wv_1's key, so the keys keep wv_2 ≤ wv_1 ≤ wv_3.
     */
    class JumpFloorWheelView extends FrameLayout {
        private KeyValueWheelAdapter adapter1;
        private KeyValueWheelAdapter adapter2;
        private KeyValueWheelAdapter adapter3;
        private WheelView wv_1;
        private WheelView wv_2;
        private WheelView wv_3;
        private String leftTitle;
        private String middleTitle;
        private String rightTitle;
        public JumpFloorWheelView(Context context, String left, String middle, String right) {
            super(context);
            this.leftTitle = left;
            this.middleTitle = middle;
            this.rightTitle = right;
            initView();
        }

        /**
         * Each key is searched in the adapter its wheel holds at call time, so the adapters must
         * already be built by initView.
         */
        public void setCurrentVisiableItem(String key1,String key2,String key3){
            wv_1.setCurrentItem(getPostion(key1,adapter1.getList()));
            wv_2.setCurrentItem(getPostion(key2,adapter2.getList()));
            wv_3.setCurrentItem(getPostion(key3,adapter3.getList()));
        }

        private void initView() {
            LayoutInflater.from(getContext()).inflate(R.layout.item_three_wheel, this);
            wv_1 = (WheelView) findViewById(R.id.wv_1);
            wv_2 = (WheelView) findViewById(R.id.wv_2);
            wv_3 = (WheelView) findViewById(R.id.wv_3);
            // wv_3 starts at the last entry, so the first updateWv_1 builds wv_1 from the full
            // list.
            adapter3 = new KeyValueWheelAdapter(getContext(), floorList);
            wv_3.setViewAdapter(adapter3);
            wv_3.setVisibleItems(3);
            wv_3.setCurrentItem(adapter3.getList().size() - 1);
            updateWv_1();
            ((TextView) findViewById(R.id.tv_left)).setText("" + leftTitle);
            ((TextView) findViewById(R.id.tv_middle)).setText("" + middleTitle);
            ((TextView) findViewById(R.id.tv_right)).setText("" + rightTitle);
            // While wv_1 is being dragged, its change events are skipped, and updateWv_2 runs once
            // when scrolling finishes. Changes made without a drag rebuild wv_2 at once.
            wv_1.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (!scrolling1) {
                        updateWv_2();
                    }
                }
            });


            wv_1.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    scrolling1 = true;
                }

                public void onScrollingFinished(WheelView wheel) {
                    scrolling1 = false;
                    updateWv_2();
                }
            });

            wv_3.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (!scrolling3) {
                        updateWv_1();
                    }
                }
            });

            wv_3.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    scrolling3 = true;
                }

                public void onScrollingFinished(WheelView wheel) {
                    scrolling3 = false;
                    updateWv_1();
                }
            });
            // Restores the stored keys only after every adapter and listener is in place.
            setCurrentVisiableItem(currentkey1,currentkey2,currentkey3);
        }

        /**
         * These are true between onScrollingStarted and onScrollingFinished of wv_1 and wv_3,
         * which stops a drag from rebuilding adapters on every step.
         */
        private boolean scrolling1 = false;
        private boolean scrolling3 = false;

        /**
         * Rebuilds wv_2 from the first t3 entries, t3 being wv_1's key, and keeps the old wv_2 key
         * t4 when it fits; key k is treated as the entry at index k-1. For example, wv_1 key 5
         * with old key 3 gives five entries with index 2 selected, while old key 7 selects index
         * 4, the last. Before adapter2 exists, t4 is 1 and index 0 is chosen.
         */
        private void updateWv_2() {
            int t3=Integer.parseInt(((KeyValueBean) adapter1.getItemByIndex(wv_1.getCurrentItem())).getKey());
            int t4 = (adapter2 == null) ? 1 : Integer.parseInt(((KeyValueBean) adapter2.getItemByIndex(wv_2.getCurrentItem())).getKey());
            adapter2=new KeyValueWheelAdapter(getContext(),floorList.subList(0,t3));
            wv_2.setViewAdapter(adapter2);
            wv_2.setVisibleItems(3);
            if (t4 <= t3) {
                wv_2.setCurrentItem(t4 - 1);
            } else {
                wv_2.setCurrentItem(adapter2.getList().size() - 1);
            }

        }

        /**
         * Applies the same clamp to wv_1 against wv_3's key, then always cascades into updateWv_2
         * so wv_2 follows the new wv_1. A key that is not an integer throws NumberFormatException,
         * and a key above floorList.size() makes subList throw.
         */
        private void updateWv_1() {
            int t3=Integer.parseInt(((KeyValueBean) adapter3.getItemByIndex(wv_3.getCurrentItem())).getKey());
            int t4 = (adapter1 == null) ? 1 : Integer.parseInt(((KeyValueBean) adapter1.getItemByIndex(wv_1.getCurrentItem())).getKey());
            adapter1=new KeyValueWheelAdapter(getContext(),floorList.subList(0,t3));
            wv_1.setViewAdapter(adapter1);
            wv_1.setVisibleItems(3);
            if(t4<t3){
                wv_1.setCurrentItem(t4-1);
            }else{
                wv_1.setCurrentItem(adapter1.getList().size()-1);
            }
            updateWv_2();
        }

        /**
         * The wheels are exposed so that onClick can read each selected KeyValueBean.
         */
        public WheelView getWv_1() {
            return wv_1;
        }

        public WheelView getWv_2() {
            return wv_2;
        }

        public WheelView getWv_3() {
            return wv_3;
        }
    }


    /**
     * Two wheels over floorList. wv_2 holds the whole list, and wv_1 is rebuilt to the first n
     * entries, where n is wv_2's key, so wv_1's key never exceeds wv_2's.
     */
    class SingleFloorWheelView extends FrameLayout {
        private WheelView wv_1;
        private WheelView wv_2;
        private String leftTitle;
        private String rightTitle;
        private KeyValueWheelAdapter adapter1;
        private KeyValueWheelAdapter adapter2;
        public SingleFloorWheelView(Context context, String left, String right) {
            super(context);
            this.leftTitle = left;
            this.rightTitle = right;
            initView();

        }

        private void initView() {
            LayoutInflater.from(getContext()).inflate(R.layout.item_two_wheel, this);
            wv_1 = (WheelView) findViewById(R.id.wv_1);
            // wv_1 gets no adapter here; updateWv_1 below creates it.
            wv_1.setVisibleItems(3);
            wv_2 = (WheelView) findViewById(R.id.wv_2);
            adapter2 = new KeyValueWheelAdapter(getContext(), floorList);
            wv_2.setViewAdapter(adapter2);
            wv_2.setVisibleItems(3);
            // Starting at the last entry makes the first updateWv_1 offer the full list.
            wv_2.setCurrentItem(floorList.size() - 1);
            updateWv_1();
            ((TextView) findViewById(R.id.tv_left)).setText("" + leftTitle);
            ((TextView) findViewById(R.id.tv_right)).setText("" + rightTitle);
            // As on page 1, changes during a drag are skipped, and wv_1 is rebuilt once when
            // scrolling of wv_2 finishes.
            wv_2.addChangingListener(new OnWheelChangedListener() {
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (!scrolling2) {
                        updateWv_1();
                    }
                }
            });

            wv_2.addScrollingListener(new OnWheelScrollListener() {
                public void onScrollingStarted(WheelView wheel) {
                    scrolling2 = true;
                }

                public void onScrollingFinished(WheelView wheel) {
                    scrolling2 = false;
                    updateWv_1();
                }
            });
            // key2 is passed empty because this page has no middle wheel; key3 selects wv_2.
            setCurrentVisiableItem(currentkey1,"",currentkey3);
        }
        /**
         * key2 is ignored. wv_1 is searched in the full floorList, and the index lines up with
         * adapter1 because adapter1 holds a leading sublist of floorList.
         */
        public void setCurrentVisiableItem(String key1,String key2,String key3){
            wv_1.setCurrentItem(getPostion(key1,floorList));
            wv_2.setCurrentItem(getPostion(key3,floorList));
        }
        private boolean scrolling2 = false;

        /**
         * Applies the same clamp as page 1's updateWv_1, without a further wheel to cascade into.
         * For example, wv_2 key 6 with old wv_1 key 6 falls to the else branch and selects index
         * 5, the last of six entries.
         */
        private void updateWv_1() {
            int t3=Integer.parseInt(((KeyValueBean) adapter2.getItemByIndex(wv_2.getCurrentItem())).getKey());
            int t4 = (adapter1 == null) ? 1 : Integer.parseInt(((KeyValueBean) adapter1.getItemByIndex(wv_1.getCurrentItem())).getKey());
            adapter1=new KeyValueWheelAdapter(getContext(),floorList.subList(0,t3));
            wv_1.setViewAdapter(adapter1);
            wv_1.setVisibleItems(3);
            if (t4 < t3) {
                wv_1.setCurrentItem(t4 - 1);
            } else {
                wv_1.setCurrentItem(adapter1.getList().size() - 1);
            }
        }

        public WheelView getWv_1() {
            return wv_1;
        }

        public WheelView getWv_2() {
            return wv_2;
        }
    }

    /**
     * postiveListner receives the tab bean and then the wheel selections; negativeListner fires
     * only from the cancel button.
     */
    interface DialogClickListener {
        public void postiveListner(KeyValueBean tab, KeyValueBean result_1, KeyValueBean middle, KeyValueBean result_2);

        public void negativeListner();
    }


}
