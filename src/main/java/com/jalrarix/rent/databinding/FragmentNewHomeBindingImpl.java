/*
 * Binds a home-screen layout of 68 views to a NewHomeFragmentViewModel by observing 36 of its
 * LiveData fields and pushing their values into texts, visibilities, lists, marquees and a banner.
 * Each LiveData has a slot number from 0 to 35, used both for its observer registration and as its
 * bit in mDirtyFlags. onFieldChange and the per-field handlers set those bits, setVm sets bit 36
 * and invalidateAll sets bit 38. executeBindings takes and clears the flags, re-reads only the
 * LiveData whose own bit or one of the two refresh bits is set, derives visibilities, and writes
 * each view only when one of its source bits is set.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gongwen.marqueen.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HomeIcons;
import com.jalrarix.rent.beans.HomeResponse;
import com.jalrarix.rent.beans.Icon;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.PopupTipsResponse;
import com.jalrarix.rent.beans.Tab2Bean;
import com.jalrarix.rent.beans.config.Fdhd;
import com.jalrarix.rent.beans.config.PackageModule;
import com.jalrarix.rent.beans.config.Poster;
import com.jalrarix.rent.beans.config.PosterItem;
import com.jalrarix.rent.pages.home.NewHomeBindingAdapter;
import com.jalrarix.rent.pages.home.NewHomeFragmentViewModel;
import com.jalrarix.rent.pages.home.NonClickableRecyclerview;
import com.jalrarix.rent.ui.view.InsideSwipyRefreshLayout;
import com.lanberen.commonlibrary.views.LineIndicatorView;

import java.util.List;

/**
 * Concrete binding that keeps the views which have expressions but no id, and carries out the
 * dirty-bit scheme described above. The superclass keeps the views that do have ids, along with
 * the mVm and mParams references that the setters here fill in.
 */
public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views into the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 40 to 67, for views found by id rather than by binding tag.
        // These slots are handed to the superclass but never receive a value in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 40);
        sViewsWithIds.put(R.id.iv_change_account, 41);
        sViewsWithIds.put(R.id.iv_scan, 42);
        sViewsWithIds.put(2131298115, 43);
        sViewsWithIds.put(R.id.view, 44);
        sViewsWithIds.put(R.id.close, 45);
        sViewsWithIds.put(R.id.sell_rent_title, 46);
        sViewsWithIds.put(R.id.publish_sell, 47);
        sViewsWithIds.put(R.id.publish_rent, 48);
        sViewsWithIds.put(R.id.sell_rent_divider, 49);
        sViewsWithIds.put(R.id.hs_icon, 50);
        sViewsWithIds.put(R.id.title, 51);
        sViewsWithIds.put(R.id.divider_poster, 52);
        sViewsWithIds.put(R.id.ll_p1, 53);
        sViewsWithIds.put(R.id.ll_p2, 54);
        sViewsWithIds.put(R.id.ll_p3, 55);
        sViewsWithIds.put(R.id.poster_click_area, 56);
        sViewsWithIds.put(R.id.vp_points, 57);
        sViewsWithIds.put(R.id.tab_points, 58);
        sViewsWithIds.put(R.id.pec_title, 59);
        sViewsWithIds.put(R.id.tv_cep_more_data, 60);
        sViewsWithIds.put(R.id.bg_cep, 61);
        sViewsWithIds.put(R.id.cep_click_area, 62);
        sViewsWithIds.put(R.id.tv_check_more_data, 63);
        sViewsWithIds.put(R.id.bg, 64);
        sViewsWithIds.put(R.id.divider_4, 65);
        sViewsWithIds.put(R.id.divider_5, 66);
        sViewsWithIds.put(R.id.divider_6, 67);
    }
    /**
     * Root of the layout at slot 0. Its visibility follows the loaded flag, so the whole screen is
     * hidden until the view model reports it is loaded.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Each mboundViewN field is the view in slot N of the bindings array. These views have bound
     * expressions but no id, so only this class holds a reference to them.
     */
    private final ImageView mboundView10;
    private final RecyclerView mboundView11;
    private final RecyclerView mboundView12;
    private final TextView mboundView15;
    /**
     * Receives the clue list through NewHomeBindingAdapter.loadClue. The same value also drives
     * the visibility of layoutPointsExchangeCustomer.
     */
    private final NonClickableRecyclerview mboundView22;
    private final TextView mboundView31;
    private final TextView mboundView32;
    private final TextView mboundView33;
    private final TextView mboundView35;
    private final TextView mboundView36;
    private final TextView mboundView37;
    /**
     * Together, mboundView7 to mboundView10 show or hide the sell and rent variants, depending on
     * which tab names the publish list contains.
     */
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;

    /**
     * mapBindings walks the root view and fills a 68-slot array, covering the tagged views 0 to 39
     * and the id-only views 40 to 67. The private constructor then picks the views out of that
     * array.
     */
    public FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and sorts each slot into either a superclass field or a local
     * mboundView field. Every cast must match the view type in the layout, or construction fails
     * with a ClassCastException.
     */
    private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 36 passed here is the number of observer slots. It matches slots 0 to 35, used by
        // updateLiveDataRegistration and onFieldChange. The views that follow are in the order the
        // superclass constructor declares them.
        super(bindingComponent, root, 36
            , (SimpleDraweeView) bindings[1]
            , (ConvenientBanner) bindings[23]
            , (LineIndicatorView) bindings[24]
            , (View) bindings[64]
            , (View) bindings[61]
            , (View) bindings[62]
            , (ImageView) bindings[45]
            , (View) bindings[65]
            , (View) bindings[66]
            , (View) bindings[67]
            , (View) bindings[52]
            , (ConstraintLayout) bindings[40]
            , (HorizontalScrollView) bindings[50]
            , (ImageView) bindings[41]
            , (ImageView) bindings[39]
            , (ImageView) bindings[42]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[17]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[54]
            , (LinearLayout) bindings[55]
            , (MarqueeView) bindings[18]
            , (MarqueeView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[59]
            , (View) bindings[56]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[47]
            , (RecyclerView) bindings[38]
            , (RecyclerView) bindings[27]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[13]
            , (NonClickableRecyclerview) bindings[16]
            , (View) bindings[49]
            , (TextView) bindings[46]
            , (TextView) bindings[3]
            , (InsideSwipyRefreshLayout) bindings[43]
            , (TabLayout) bindings[58]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[51]
            , (TextView) bindings[26]
            , (TextView) bindings[60]
            , (TextView) bindings[63]
            , (TextView) bindings[29]
            , (TextView) bindings[34]
            , (TextView) bindings[30]
            , (TextView) bindings[20]
            , (View) bindings[44]
            , (ViewPager) bindings[57]
            );
        // Clears the tag that mapBindings used to find each bound view. This leaves the view tag
        // free for other code after binding.
        this.avatar.setTag(null);
        this.banner.setTag(null);
        this.bannerIndicator.setTag(null);
        this.ivHouseBean.setTag(null);
        this.layoutCep.setTag(null);
        this.layoutImportantData.setTag(null);
        this.layoutMyCustomer.setTag(null);
        this.layoutMyPoints.setTag(null);
        this.layoutPointsExchangeCustomer.setTag(null);
        this.layoutPoster.setTag(null);
        // The fields are final, so each must be assigned exactly once here, before invalidateAll
        // can trigger a pass that reads them.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView22 = (NonClickableRecyclerview) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mvPoster.setTag(null);
        this.mvTips.setTag(null);
        this.name.setTag(null);
        this.recyclerview.setTag(null);
        this.rvCep.setTag(null);
        this.rvData.setTag(null);
        this.rvIconImportant.setTag(null);
        this.rvMyCustomer.setTag(null);
        this.shop.setTag(null);
        this.tips.setTag(null);
        this.tvCepData.setTag(null);
        this.tvImportantData.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvPointAll.setTag(null);
        // Links the root view to this binding, so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass. If setVm runs before that pass executes, the pass reads
        // the new view model, because executeBindings reads mVm only when it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000000L;
        }
        // Only schedules executeBindings; the view writes happen on a later pass, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 54 is the same id that setVm announces through notifyPropertyChanged. The id 1 is routed
        // to setParams.
        if (54 == variableId) {
            setVm((NewHomeFragmentViewModel) variable);
        }
        else if (1 == variableId) {
            setParams((Params) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(NewHomeFragmentViewModel Vm) {
        this.mVm = Vm;
        // The flags are shared with observer callbacks and with executeBindings, so each
        // read-modify-write is done while holding this object's lock.
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        // Notifies listeners on this binding that the vm variable changed, then schedules a rebind
        // so the views catch up.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setParams(Params Params) {
        this.mParams = Params;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCepItemsLiveData((LiveData<List<Tab2Bean>>) object, fieldId);
            case 1 :
                return onChangeVmNameLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmAnalysisVal3LiveData((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmHomeCluesLiveData((LiveData<List<String>>) object, fieldId);
            case 4 :
                return onChangeVmPosterVisibilityLiveData((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeVmAnalysisTitleLiveData((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeVmAnalysisName3LiveData((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeVmAnalysisVal2LiveData((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeVmAnalysisVisibilityLiveData((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeVmPackageModuleLiveData((LiveData<PackageModule>) object, fieldId);
            case 10 :
                return onChangeVmAnalysisName2LiveData((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeVmPosterLiveData((LiveData<Poster>) object, fieldId);
            case 12 :
                return onChangeVmIconsListLiveData((LiveData<List<HomeIcons>>) object, fieldId);
            case 13 :
                return onChangeVmIsLoadedLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeVmBannerListLiveData((LiveData<List<HomeResponse.BannerBean>>) object, fieldId);
            case 15 :
                return onChangeVmCustomerLiveData((LiveData<HomeResponse.MyCustomer>) object, fieldId);
            case 16 :
                return onChangeVmAnalysisVal0LiveData((LiveData<String>) object, fieldId);
            case 17 :
                return onChangeVmHomeDataLiveData((MutableLiveData<HomeResponse>) object, fieldId);
            case 18 :
                return onChangeVmAvatarLiveData((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeVmCepVisibilityLiveData((LiveData<Integer>) object, fieldId);
            case 20 :
                return onChangeVmPublishTabLiveData((LiveData<List<String>>) object, fieldId);
            case 21 :
                return onChangeVmIconsHsLiveData((LiveData<List<Icon>>) object, fieldId);
            case 22 :
                return onChangeVmAgentNameLiveData((MutableLiveData<String>) object, fieldId);
            case 23 :
                return onChangeVmAnalysisName0LiveData((LiveData<String>) object, fieldId);
            case 24 :
                return onChangeVmIconsImportantLiveData((LiveData<List<Icon>>) object, fieldId);
            case 25 :
                return onChangeVmCepTitleLiveData((LiveData<String>) object, fieldId);
            case 26 :
                return onChangeVmCurrentBannerPositionLiveData((MutableLiveData<Integer>) object, fieldId);
            case 27 :
                return onChangeVmAnalysisVal1LiveData((LiveData<String>) object, fieldId);
            case 28 :
                return onChangeVmFdhdLiveData((LiveData<Fdhd>) object, fieldId);
            case 29 :
                return onChangeVmCustomerTitleLiveData((LiveData<String>) object, fieldId);
            case 30 :
                return onChangeVmTipsVisibilityLiveData((LiveData<Integer>) object, fieldId);
            case 31 :
                return onChangeVmCustomerItemsLiveData((LiveData<List<Tab2Bean>>) object, fieldId);
            case 32 :
                return onChangeVmAnalysisName1LiveData((LiveData<String>) object, fieldId);
            case 33 :
                return onChangeVmTipsLiveData((MutableLiveData<List<PopupTipsResponse>>) object, fieldId);
            case 34 :
                return onChangeVmTaskPointsVisibilityLiveData((LiveData<Integer>) object, fieldId);
            case 35 :
                return onChangeVmCustomerVisibilityLiveData((LiveData<Integer>) object, fieldId);
        }
        // A slot outside 0 to 35 is never registered, so it marks nothing and reports no change.
        return false;
    }
    /**
     * Each handler follows the same pattern. It acts only on fieldId 0, the whole-value change a
     * LiveData reports, and sets bit 1 << slot. Here slot 0 sets 0x1, which later selects only the
     * CEP-items block and the loadCepItems write.
     */
    private boolean onChangeVmCepItemsLiveData(LiveData<List<Tab2Bean>> VmCepItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true without touching a view is enough, because the base class schedules
            // the pass that consumes the bit.
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2. A pass whose flags contain only this bit re-reads the name LiveData and
     * writes only the name text view.
     */
    private boolean onChangeVmNameLiveData(MutableLiveData<String> VmNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisVal3LiveData(LiveData<String> VmAnalysisVal3LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which triggers both the clue list load and the recomputation of the
     * visibility of the points-exchange-customer layout.
     */
    private boolean onChangeVmHomeCluesLiveData(LiveData<List<String>> VmHomeCluesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPosterVisibilityLiveData(LiveData<Integer> VmPosterVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisTitleLiveData(LiveData<String> VmAnalysisTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisName3LiveData(LiveData<String> VmAnalysisName3LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisVal2LiveData(LiveData<String> VmAnalysisVal2LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisVisibilityLiveData(LiveData<Integer> VmAnalysisVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200. In the next pass the package module both feeds mboundView11 and decides
     * whether rvData is shown.
     */
    private boolean onChangeVmPackageModuleLiveData(LiveData<PackageModule> VmPackageModuleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisName2LiveData(LiveData<String> VmAnalysisName2LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPosterLiveData(LiveData<Poster> VmPosterLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIconsListLiveData(LiveData<List<HomeIcons>> VmIconsListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which re-reads the loaded flag and updates the root visibility.
     */
    private boolean onChangeVmIsLoadedLiveData(MutableLiveData<Boolean> VmIsLoadedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000. That bit reloads the banner pages and is also part of the indicator
     * mask, so the indicator is recomputed with the new list size.
     */
    private boolean onChangeVmBannerListLiveData(LiveData<List<HomeResponse.BannerBean>> VmBannerListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomerLiveData(LiveData<HomeResponse.MyCustomer> VmCustomerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisVal0LiveData(LiveData<String> VmAnalysisVal0LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets 0x20000. This bit shares a block with slot 12, so a new home response re-reads
     * the icon list as well, and loadIcons receives both values together.
     */
    private boolean onChangeVmHomeDataLiveData(MutableLiveData<HomeResponse> VmHomeDataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarLiveData(MutableLiveData<String> VmAvatarLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCepVisibilityLiveData(LiveData<Integer> VmCepVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets 0x100000, which re-reads the publish tab list and recomputes all four sell and
     * rent visibilities.
     */
    private boolean onChangeVmPublishTabLiveData(LiveData<List<String>> VmPublishTabLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIconsHsLiveData(LiveData<List<Icon>> VmIconsHsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgentNameLiveData(MutableLiveData<String> VmAgentNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisName0LiveData(LiveData<String> VmAnalysisName0LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIconsImportantLiveData(LiveData<List<Icon>> VmIconsImportantLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCepTitleLiveData(LiveData<String> VmCepTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 sets 0x4000000. This bit appears only in the banner block and indicator mask, not in
     * the loadBannerData mask, so a position change moves the indicator without reloading banner
     * pages.
     */
    private boolean onChangeVmCurrentBannerPositionLiveData(MutableLiveData<Integer> VmCurrentBannerPositionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAnalysisVal1LiveData(LiveData<String> VmAnalysisVal1LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFdhdLiveData(LiveData<Fdhd> VmFdhdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCustomerTitleLiveData(LiveData<String> VmCustomerTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTipsVisibilityLiveData(LiveData<Integer> VmTipsVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 sets 0x80000000, the highest bit that still fits in an int literal. It shares a
     * block with slot 15, so loadCustomerItems always gets the items and the app id from the same
     * pass.
     */
    private boolean onChangeVmCustomerItemsLiveData(LiveData<List<Tab2Bean>> VmCustomerItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 sets 0x100000000. From this slot on, the bit no longer fits in an int, so the
     * literal must stay long.
     */
    private boolean onChangeVmAnalysisName1LiveData(LiveData<String> VmAnalysisName1LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTipsLiveData(MutableLiveData<List<PopupTipsResponse>> VmTipsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaskPointsVisibilityLiveData(LiveData<Integer> VmTaskPointsVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35 sets 0x800000000, the last observer bit; bit 36 above it belongs to setVm.
     */
    private boolean onChangeVmCustomerVisibilityLiveData(LiveData<Integer> VmCustomerVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A LiveData change that
        // arrives during this pass sets fresh bits and schedules another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so every block in this pass uses the same instance, even if setVm runs
        // on another thread meanwhile.
        NewHomeFragmentViewModel vm = mVm;
        // Defaults left in place when a block is skipped are never written out, because each view
        // write uses the same mask as the block that computes its value.
        List<Tab2Bean> vmCepItemsLiveDataGetValue = null;
        String vmNameLiveDataGetValue = null;
        String vmAnalysisVal3LiveDataGetValue = null;
        List<String> vmHomeCluesGetValue = null;
        boolean vmHomeCluesNull = false;
        int vmPosterVisibilityGetValue = 0;
        String vmAnalysisTitleLiveDataGetValue = null;
        String vmAnalysisName3LiveDataGetValue = null;
        String vmAnalysisVal2LiveDataGetValue = null;
        int vmAnalysisVisibility = 0;
        PackageModule vmPackageModuleLiveDataGetValue = null;
        int packageModuleVisibility = 0;
        String vmAnalysisName2LiveDataGetValue = null;
        List<PosterItem> vmPosterLiveDataGetValuePosterList = null;
        List<HomeIcons> vmIconsListLiveDataGetValue = null;
        String vmHomeDataLiveDataGetValueShop = null;
        int isLoadedVisibility = 0;
        List<HomeResponse.BannerBean> vmBannerListLiveDataGetValue = null;
        int vmBannerListLiveDataGetValueSize = 0;
        int vmCurrentBannerPosition = 0;
        List<Tab2Bean> vmCustomerItemsLiveDataGetValue = null;
        String customerXcxAppId = null;
        String vmAnalysisVal0LiveDataGetValue = null;
        String vmAvatarLiveDataGetValue = null;
        int vmCepVisibility = 0;
        int hasSellViewGoneViewVisible = 0;
        int hasSellViewVisibleViewGone = 0;
        int hasRentViewGoneViewVisible = 0;
        int hasRentViewVisibleViewGone = 0;
        List<Icon> vmIconsHsGetValue = null;
        String vmAgentNameLiveDataGetValue = null;
        String vmAnalysisName0LiveDataGetValue = null;
        List<Icon> vmIconsImportantLiveDataGetValue = null;
        String vmCepTitleLiveDataGetValue = null;
        String vmAnalysisVal1LiveDataGetValue = null;
        int fdhdVisibility = 0;
        String vmCustomerTitleLiveDataGetValue = null;
        int vmTipsVisibility = 0;
        String vmAnalysisName1LiveDataGetValue = null;
        List<PopupTipsResponse> vmTipsLiveDataGetValue = null;
        int vmTaskPointsVisibility = 0;
        int vmCustomerVisibility = 0;

        // 0x5fffffffff covers observer bits 0 to 35 plus bits 36 and 38. If none of them is set,
        // the read phase is skipped entirely.
        if ((dirtyFlags & 0x5fffffffffL) != 0) {
            // Every block mask is the slot bit plus 0x5000000000, meaning bit 36 (new vm) and bit
            // 38 (full refresh). For example, flags of 0x2 from a name change give 0x2 &
            // 0x5000000001 = 0, so the CEP items are neither re-read nor rebound.
            if ((dirtyFlags & 0x5000000001L) != 0) {
                    LiveData<List<Tab2Bean>> vmCepItemsLiveData = null;
                    if (vm != null) {
                        vmCepItemsLiveData = vm.getCepItemsLiveData();
                    }
                    // Points slot 0 at the current LiveData and drops any observer on the previous
                    // one. When vm is null, the slot is emptied and the value stays null.
                    updateLiveDataRegistration(0, vmCepItemsLiveData);
                    if (vmCepItemsLiveData != null) {
                        vmCepItemsLiveDataGetValue = vmCepItemsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000000002L) != 0) {
                    MutableLiveData<String> vmNameLiveData = null;
                    if (vm != null) {
                        vmNameLiveData = vm.getNameLiveData();
                    }
                    updateLiveDataRegistration(1, vmNameLiveData);
                    if (vmNameLiveData != null) {
                        vmNameLiveDataGetValue = vmNameLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000000004L) != 0) {
                    LiveData<String> vmAnalysisVal3LiveData = null;
                    if (vm != null) {
                        vmAnalysisVal3LiveData = vm.getAnalysisVal3LiveData();
                    }
                    updateLiveDataRegistration(2, vmAnalysisVal3LiveData);
                    if (vmAnalysisVal3LiveData != null) {
                        vmAnalysisVal3LiveDataGetValue = vmAnalysisVal3LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000000008L) != 0) {
                    LiveData<List<String>> vmHomeCluesLiveData = null;
                    if (vm != null) {
                        vmHomeCluesLiveData = vm.getHomeCluesLiveData();
                    }
                    updateLiveDataRegistration(3, vmHomeCluesLiveData);
                    if (vmHomeCluesLiveData != null) {
                        vmHomeCluesGetValue = vmHomeCluesLiveData.getValue();
                    }
                    // Records whether the clue list is null before the branch bits are set. The
                    // later measuring step depends on this result.
                    vmHomeCluesNull = ((vmHomeCluesGetValue) == (null));

                // Sets bit 39 in the local copy when the list is non-null, or bit 40 when it is
                // null. Bit 39 is what later allows size() to be called.
                if((dirtyFlags & 0x5000000008L) != 0) {
                    if(vmHomeCluesNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x5000000010L) != 0) {
                    LiveData<Integer> vmPosterVisibilityLiveData = null;
                    if (vm != null) {
                        vmPosterVisibilityLiveData = vm.getPosterVisibilityLiveData();
                    }
                    updateLiveDataRegistration(4, vmPosterVisibilityLiveData);
                    // safeUnbox turns a missing Integer into 0, which is View.VISIBLE. The poster
                    // section is therefore shown until the view model posts a different
                    // visibility.
                    vmPosterVisibilityGetValue = ViewDataBinding.safeUnbox(vmPosterVisibilityLiveData != null ? vmPosterVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x5000000020L) != 0) {
                    LiveData<String> vmAnalysisTitleLiveData = null;
                    if (vm != null) {
                        vmAnalysisTitleLiveData = vm.getAnalysisTitleLiveData();
                    }
                    updateLiveDataRegistration(5, vmAnalysisTitleLiveData);
                    if (vmAnalysisTitleLiveData != null) {
                        vmAnalysisTitleLiveDataGetValue = vmAnalysisTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000000040L) != 0) {
                    LiveData<String> vmAnalysisName3LiveData = null;
                    if (vm != null) {
                        vmAnalysisName3LiveData = vm.getAnalysisName3LiveData();
                    }
                    updateLiveDataRegistration(6, vmAnalysisName3LiveData);
                    if (vmAnalysisName3LiveData != null) {
                        vmAnalysisName3LiveDataGetValue = vmAnalysisName3LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000000080L) != 0) {
                    LiveData<String> vmAnalysisVal2LiveData = null;
                    if (vm != null) {
                        vmAnalysisVal2LiveData = vm.getAnalysisVal2LiveData();
                    }
                    updateLiveDataRegistration(7, vmAnalysisVal2LiveData);
                    if (vmAnalysisVal2LiveData != null) {
                        vmAnalysisVal2LiveDataGetValue = vmAnalysisVal2LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000000100L) != 0) {
                    LiveData<Integer> vmAnalysisVisibilityLiveData = null;
                    if (vm != null) {
                        vmAnalysisVisibilityLiveData = vm.getAnalysisVisibilityLiveData();
                    }
                    updateLiveDataRegistration(8, vmAnalysisVisibilityLiveData);
                    vmAnalysisVisibility = ViewDataBinding.safeUnbox(vmAnalysisVisibilityLiveData != null ? vmAnalysisVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x5000000200L) != 0) {
                    LiveData<PackageModule> vmPackageModuleLiveData = null;
                    if (vm != null) {
                        vmPackageModuleLiveData = vm.getPackageModuleLiveData();
                    }
                    updateLiveDataRegistration(9, vmPackageModuleLiveData);
                    if (vmPackageModuleLiveData != null) {
                        vmPackageModuleLiveDataGetValue = vmPackageModuleLiveData.getValue();
                    }
                    // A null package module, including the case where vm is null, hides rvData. A
                    // non-null one shows it.
                    boolean vmPackageModuleLiveDataGetValueNull = ((vmPackageModuleLiveDataGetValue) == (null));

                if((dirtyFlags & 0x5000000200L) != 0) {
                    if(vmPackageModuleLiveDataGetValueNull) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }

                packageModuleVisibility = ((vmPackageModuleLiveDataGetValueNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x5000000400L) != 0) {
                    LiveData<String> vmAnalysisName2LiveData = null;
                    if (vm != null) {
                        vmAnalysisName2LiveData = vm.getAnalysisName2LiveData();
                    }
                    updateLiveDataRegistration(10, vmAnalysisName2LiveData);
                    if (vmAnalysisName2LiveData != null) {
                        vmAnalysisName2LiveDataGetValue = vmAnalysisName2LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000000800L) != 0) {
                    LiveData<Poster> vmPosterLiveData = null;
                    if (vm != null) {
                        vmPosterLiveData = vm.getPosterLiveData();
                    }
                    updateLiveDataRegistration(11, vmPosterLiveData);
                    // A null Poster leaves the poster list null, and loadPosters receives that
                    // null as it is.
                    Poster vmPosterLiveDataGetValue = null;
                    if (vmPosterLiveData != null) {
                        vmPosterLiveDataGetValue = vmPosterLiveData.getValue();
                    }
                    if (vmPosterLiveDataGetValue != null) {
                        vmPosterLiveDataGetValuePosterList = vmPosterLiveDataGetValue.getPoster_list();
                    }
            }
            // Either bit 12 (icons) or bit 17 (home data) re-reads both LiveData, because
            // loadIcons needs the icons and the shop string together. For example, 0x20000 &
            // 0x5000021000 is non-zero.
            if ((dirtyFlags & 0x5000021000L) != 0) {
                    LiveData<List<HomeIcons>> vmIconsListLiveData = null;
                    MutableLiveData<HomeResponse> vmHomeDataLiveData = null;
                    if (vm != null) {
                        vmIconsListLiveData = vm.getIconsListLiveData();
                        vmHomeDataLiveData = vm.getHomeDataLiveData();
                    }
                    updateLiveDataRegistration(12, vmIconsListLiveData);
                    updateLiveDataRegistration(17, vmHomeDataLiveData);
                    if (vmIconsListLiveData != null) {
                        vmIconsListLiveDataGetValue = vmIconsListLiveData.getValue();
                    }
                    // The shop string is taken from HomeResponse only when a response exists;
                    // otherwise it stays null.
                    HomeResponse vmHomeDataLiveDataGetValue = null;
                    if (vmHomeDataLiveData != null) {
                        vmHomeDataLiveDataGetValue = vmHomeDataLiveData.getValue();
                    }
                    if (vmHomeDataLiveDataGetValue != null) {
                        vmHomeDataLiveDataGetValueShop = vmHomeDataLiveDataGetValue.getShop();
                    }
            }
            if ((dirtyFlags & 0x5000002000L) != 0) {
                    MutableLiveData<Boolean> vmIsLoadedLiveData = null;
                    if (vm != null) {
                        vmIsLoadedLiveData = vm.isLoadedLiveData();
                    }
                    updateLiveDataRegistration(13, vmIsLoadedLiveData);
                    // A null Boolean unboxes to false, so the root stays INVISIBLE rather than
                    // GONE. INVISIBLE keeps its layout space while the content is not yet loaded.
                    boolean vmIsLoadedLiveDataGetValue = ViewDataBinding.safeUnbox(vmIsLoadedLiveData != null ? vmIsLoadedLiveData.getValue() : null);

                if((dirtyFlags & 0x5000002000L) != 0) {
                    if(vmIsLoadedLiveDataGetValue) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }

                    isLoadedVisibility = ((vmIsLoadedLiveDataGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Either bit 14 (list) or bit 26 (position) re-reads both values, because the
            // indicator needs the current position together with the page count.
            if ((dirtyFlags & 0x5004004000L) != 0) {
                    LiveData<List<HomeResponse.BannerBean>> vmBannerListLiveData = null;
                    MutableLiveData<Integer> vmCurrentBannerPositionLiveData = null;
                    if (vm != null) {
                        vmBannerListLiveData = vm.getBannerListLiveData();
                        vmCurrentBannerPositionLiveData = vm.getCurrentBannerPositionLiveData();
                    }
                    updateLiveDataRegistration(14, vmBannerListLiveData);
                    updateLiveDataRegistration(26, vmCurrentBannerPositionLiveData);
                    if (vmBannerListLiveData != null) {
                        vmBannerListLiveDataGetValue = vmBannerListLiveData.getValue();
                    }
                    Integer vmCurrentBannerPositionLiveDataGetValue = vmCurrentBannerPositionLiveData != null ? vmCurrentBannerPositionLiveData.getValue() : null;
                    // A null banner list gives a size of 0, so setCurrentPosition receives a count
                    // of 0 pages.
                    if (vmBannerListLiveDataGetValue != null) {
                        vmBannerListLiveDataGetValueSize = vmBannerListLiveDataGetValue.size();
                    }
                    // A null position unboxes to 0, which means the first page.
                    vmCurrentBannerPosition = ViewDataBinding.safeUnbox(vmCurrentBannerPositionLiveDataGetValue);
            }
            // Either bit 15 (customer) or bit 31 (items) re-reads both values, because
            // loadCustomerItems pairs the item list with the customer's app id.
            if ((dirtyFlags & 0x5080008000L) != 0) {
                    LiveData<HomeResponse.MyCustomer> vmCustomerLiveData = null;
                    LiveData<List<Tab2Bean>> vmCustomerItemsLiveData = null;
                    if (vm != null) {
                        vmCustomerLiveData = vm.getCustomerLiveData();
                        vmCustomerItemsLiveData = vm.getCustomerItemsLiveData();
                    }
                    updateLiveDataRegistration(15, vmCustomerLiveData);
                    updateLiveDataRegistration(31, vmCustomerItemsLiveData);
                    HomeResponse.MyCustomer vmCustomerLiveDataGetValue = null;
                    if (vmCustomerLiveData != null) {
                        vmCustomerLiveDataGetValue = vmCustomerLiveData.getValue();
                    }
                    if (vmCustomerItemsLiveData != null) {
                        vmCustomerItemsLiveDataGetValue = vmCustomerItemsLiveData.getValue();
                    }
                    // Without a customer, the app id passed to loadCustomerItems is null.
                    if (vmCustomerLiveDataGetValue != null) {
                        customerXcxAppId = vmCustomerLiveDataGetValue.getXcx_appId();
                    }
            }
            if ((dirtyFlags & 0x5000010000L) != 0) {
                    LiveData<String> vmAnalysisVal0LiveData = null;
                    if (vm != null) {
                        vmAnalysisVal0LiveData = vm.getAnalysisVal0LiveData();
                    }
                    updateLiveDataRegistration(16, vmAnalysisVal0LiveData);
                    if (vmAnalysisVal0LiveData != null) {
                        vmAnalysisVal0LiveDataGetValue = vmAnalysisVal0LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000040000L) != 0) {
                    MutableLiveData<String> vmAvatarLiveData = null;
                    if (vm != null) {
                        vmAvatarLiveData = vm.getAvatarLiveData();
                    }
                    updateLiveDataRegistration(18, vmAvatarLiveData);
                    if (vmAvatarLiveData != null) {
                        vmAvatarLiveDataGetValue = vmAvatarLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000080000L) != 0) {
                    LiveData<Integer> vmCepVisibilityLiveData = null;
                    if (vm != null) {
                        vmCepVisibilityLiveData = vm.getCepVisibilityLiveData();
                    }
                    updateLiveDataRegistration(19, vmCepVisibilityLiveData);
                    // As with the other visibility fields, a missing value binds 0, which is
                    // View.VISIBLE, so the CEP layout shows.
                    vmCepVisibility = ViewDataBinding.safeUnbox(vmCepVisibilityLiveData != null ? vmCepVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x5000100000L) != 0) {
                    LiveData<List<String>> vmPublishTabLiveData = null;
                    if (vm != null) {
                        vmPublishTabLiveData = vm.getPublishTabLiveData();
                    }
                    updateLiveDataRegistration(20, vmPublishTabLiveData);
                    List<String> vmPublishTabGetValue = null;
                    if (vmPublishTabLiveData != null) {
                        vmPublishTabGetValue = vmPublishTabLiveData.getValue();
                    }
                    // Membership uses the exact strings "sell" and "rent". A null list counts as
                    // containing neither.
                    boolean hasSell = ((vmPublishTabGetValue) != null) ? (vmPublishTabGetValue.contains("sell")) : false;
                    boolean hasRent = ((vmPublishTabGetValue) != null) ? (vmPublishTabGetValue.contains("rent")) : false;
                // These branch bits are set only in the local copy of the flags and are not stored
                // back into mDirtyFlags.
                if((dirtyFlags & 0x5000100000L) != 0) {
                    if(hasSell) {
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
                if((dirtyFlags & 0x5000100000L) != 0) {
                    if(hasRent) {
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                // For example, with ["sell"], hasSell is true and hasRent is false: mboundView7 is
                // GONE, mboundView8 is VISIBLE, mboundView9 is VISIBLE and mboundView10 is GONE.
                // With null, views 7 and 9 show while views 8 and 10 hide.
                hasSellViewGoneViewVisible = ((hasSell) ? (View.GONE) : (View.VISIBLE));
                hasSellViewVisibleViewGone = ((hasSell) ? (View.VISIBLE) : (View.GONE));
                hasRentViewGoneViewVisible = ((hasRent) ? (View.GONE) : (View.VISIBLE));
                hasRentViewVisibleViewGone = ((hasRent) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x5000200000L) != 0) {
                    LiveData<List<Icon>> vmIconsHsLiveData = null;
                    if (vm != null) {
                        vmIconsHsLiveData = vm.getIconsHsLiveData();
                    }
                    updateLiveDataRegistration(21, vmIconsHsLiveData);
                    if (vmIconsHsLiveData != null) {
                        vmIconsHsGetValue = vmIconsHsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000400000L) != 0) {
                    MutableLiveData<String> vmAgentNameLiveData = null;
                    if (vm != null) {
                        vmAgentNameLiveData = vm.getAgentNameLiveData();
                    }
                    updateLiveDataRegistration(22, vmAgentNameLiveData);
                    if (vmAgentNameLiveData != null) {
                        vmAgentNameLiveDataGetValue = vmAgentNameLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5000800000L) != 0) {
                    LiveData<String> vmAnalysisName0LiveData = null;
                    if (vm != null) {
                        vmAnalysisName0LiveData = vm.getAnalysisName0LiveData();
                    }
                    updateLiveDataRegistration(23, vmAnalysisName0LiveData);
                    if (vmAnalysisName0LiveData != null) {
                        vmAnalysisName0LiveDataGetValue = vmAnalysisName0LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5001000000L) != 0) {
                    LiveData<List<Icon>> vmIconsImportantLiveData = null;
                    if (vm != null) {
                        vmIconsImportantLiveData = vm.getIconsImportantLiveData();
                    }
                    updateLiveDataRegistration(24, vmIconsImportantLiveData);
                    if (vmIconsImportantLiveData != null) {
                        vmIconsImportantLiveDataGetValue = vmIconsImportantLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5002000000L) != 0) {
                    LiveData<String> vmCepTitleLiveData = null;
                    if (vm != null) {
                        vmCepTitleLiveData = vm.getCepTitleLiveData();
                    }
                    updateLiveDataRegistration(25, vmCepTitleLiveData);
                    if (vmCepTitleLiveData != null) {
                        vmCepTitleLiveDataGetValue = vmCepTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5008000000L) != 0) {
                    LiveData<String> vmAnalysisVal1LiveData = null;
                    if (vm != null) {
                        vmAnalysisVal1LiveData = vm.getAnalysisVal1LiveData();
                    }
                    updateLiveDataRegistration(27, vmAnalysisVal1LiveData);
                    if (vmAnalysisVal1LiveData != null) {
                        vmAnalysisVal1LiveDataGetValue = vmAnalysisVal1LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5010000000L) != 0) {
                    LiveData<Fdhd> vmFdhdLiveData = null;
                    if (vm != null) {
                        vmFdhdLiveData = vm.getFdhdLiveData();
                    }
                    updateLiveDataRegistration(28, vmFdhdLiveData);
                    Fdhd vmFdhdLiveDataGetValue = null;
                    if (vmFdhdLiveData != null) {
                        vmFdhdLiveDataGetValue = vmFdhdLiveData.getValue();
                    }
                    // A null Fdhd, which includes the case of no vm, hides ivHouseBean.
                    boolean vmFdhdLiveDataGetValueNull = ((vmFdhdLiveDataGetValue) == (null));

                if((dirtyFlags & 0x5010000000L) != 0) {
                    if(vmFdhdLiveDataGetValueNull) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }

                    fdhdVisibility = ((vmFdhdLiveDataGetValueNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x5020000000L) != 0) {
                    LiveData<String> vmCustomerTitleLiveData = null;
                    if (vm != null) {
                        vmCustomerTitleLiveData = vm.getCustomerTitleLiveData();
                    }
                    updateLiveDataRegistration(29, vmCustomerTitleLiveData);
                    if (vmCustomerTitleLiveData != null) {
                        vmCustomerTitleLiveDataGetValue = vmCustomerTitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5040000000L) != 0) {
                    LiveData<Integer> vmTipsVisibilityLiveData = null;
                    if (vm != null) {
                        vmTipsVisibilityLiveData = vm.getTipsVisibilityLiveData();
                    }
                    updateLiveDataRegistration(30, vmTipsVisibilityLiveData);
                    // The tips view shows by default, because a null value unboxes to
                    // View.VISIBLE.
                    vmTipsVisibility = ViewDataBinding.safeUnbox(vmTipsVisibilityLiveData != null ? vmTipsVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x5100000000L) != 0) {
                    LiveData<String> vmAnalysisName1LiveData = null;
                    if (vm != null) {
                        vmAnalysisName1LiveData = vm.getAnalysisName1LiveData();
                    }
                    updateLiveDataRegistration(32, vmAnalysisName1LiveData);
                    if (vmAnalysisName1LiveData != null) {
                        vmAnalysisName1LiveDataGetValue = vmAnalysisName1LiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5200000000L) != 0) {
                    MutableLiveData<List<PopupTipsResponse>> vmTipsLiveData = null;
                    if (vm != null) {
                        vmTipsLiveData = vm.getTipsLiveData();
                    }
                    updateLiveDataRegistration(33, vmTipsLiveData);
                    if (vmTipsLiveData != null) {
                        vmTipsLiveDataGetValue = vmTipsLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x5400000000L) != 0) {
                    LiveData<Integer> vmTaskPointsVisibilityLiveData = null;
                    if (vm != null) {
                        vmTaskPointsVisibilityLiveData = vm.getTaskPointsVisibilityLiveData();
                    }
                    updateLiveDataRegistration(34, vmTaskPointsVisibilityLiveData);
                    vmTaskPointsVisibility = ViewDataBinding.safeUnbox(vmTaskPointsVisibilityLiveData != null ? vmTaskPointsVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x5800000000L) != 0) {
                    LiveData<Integer> vmCustomerVisibilityLiveData = null;
                    if (vm != null) {
                        vmCustomerVisibilityLiveData = vm.getCustomerVisibilityLiveData();
                    }
                    updateLiveDataRegistration(35, vmCustomerVisibilityLiveData);
                    vmCustomerVisibility = ViewDataBinding.safeUnbox(vmCustomerVisibilityLiveData != null ? vmCustomerVisibilityLiveData.getValue() : null);
            }
        }

        // the clue list is only measured when it is not null
        boolean homeCluesEmpty = false;
        // Bit 39 is set only in a pass where the clue list was read as non-null, so the size is
        // measured only then. For example, ["a"] gives a size of 1, which is not empty.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                homeCluesEmpty = (vmHomeCluesGetValue != null ? vmHomeCluesGetValue.size() : 0) == 0;
        }
        int homeCluesVisibility = 0;
        // A null list is treated as empty here, so both null and [] give GONE, while ["a"] gives
        // VISIBLE for layoutPointsExchangeCustomer.
        if ((dirtyFlags & 0x5000000008L) != 0) {
                if (vmHomeCluesNull) {
                    homeCluesEmpty = true;
                }
            if((dirtyFlags & 0x5000000008L) != 0) {
                if(homeCluesEmpty) {
                        dirtyFlags |= 0x100000000000000L;
                } else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }
                homeCluesVisibility = ((homeCluesEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // This is the write phase. Each guard repeats the mask of the block that filled its value,
        // so a view is touched only when its source changed or a refresh bit is set.
        if ((dirtyFlags & 0x5000040000L) != 0) {
            NewHomeBindingAdapter.loadRoundImg(this.avatar, vmAvatarLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000004000L) != 0) {
            // Receives vm as well as the list. The banner reloads only on bits 14, 36 or 38; a
            // position change does not reload it.
            NewHomeBindingAdapter.loadBannerData(this.banner, vmBannerListLiveDataGetValue, vm);
        }
        if ((dirtyFlags & 0x5004004000L) != 0) {
            // Uses the combined mask, so the indicator is updated whether the page count or the
            // position changed.
            NewHomeBindingAdapter.setCurrentPosition(this.bannerIndicator, vmCurrentBannerPosition, vmBannerListLiveDataGetValueSize);
        }
        if ((dirtyFlags & 0x5010000000L) != 0) {
            this.ivHouseBean.setVisibility(fdhdVisibility);
        }
        if ((dirtyFlags & 0x5000080000L) != 0) {
            this.layoutCep.setVisibility(vmCepVisibility);
        }
        if ((dirtyFlags & 0x5000000100L) != 0) {
            this.layoutImportantData.setVisibility(vmAnalysisVisibility);
        }
        if ((dirtyFlags & 0x5800000000L) != 0) {
            this.layoutMyCustomer.setVisibility(vmCustomerVisibility);
        }
        // The points layout and tvPointAll share one visibility value, so they always show or hide
        // together.
        if ((dirtyFlags & 0x5400000000L) != 0) {
            this.layoutMyPoints.setVisibility(vmTaskPointsVisibility);
            this.tvPointAll.setVisibility(vmTaskPointsVisibility);
        }
        // The clue layout visibility and the clue list are written in the same pass, so the
        // section is never left showing an out-of-date list.
        if ((dirtyFlags & 0x5000000008L) != 0) {
            this.layoutPointsExchangeCustomer.setVisibility(homeCluesVisibility);
            NewHomeBindingAdapter.loadClue(this.mboundView22, vmHomeCluesGetValue);
        }
        if ((dirtyFlags & 0x5000000010L) != 0) {
            this.layoutPoster.setVisibility(vmPosterVisibilityGetValue);
        }
        // Hides or shows the whole screen according to the loaded flag.
        if ((dirtyFlags & 0x5000002000L) != 0) {
            this.mboundView0.setVisibility(isLoadedVisibility);
        }
        // The four publish views are written together from the flags derived above. This keeps
        // each sell and rent pair consistent: one view of each pair shows, the other hides.
        if ((dirtyFlags & 0x5000100000L) != 0) {
            this.mboundView10.setVisibility(hasRentViewVisibleViewGone);
            this.mboundView7.setVisibility(hasSellViewGoneViewVisible);
            this.mboundView8.setVisibility(hasSellViewVisibleViewGone);
            this.mboundView9.setVisibility(hasRentViewGoneViewVisible);
        }
        // mboundView11 receives the module itself, while rvData's visibility depends only on
        // whether that module is null.
        if ((dirtyFlags & 0x5000000200L) != 0) {
            NewHomeBindingAdapter.loadSellRentData(this.mboundView11, vmPackageModuleLiveDataGetValue);
            this.rvData.setVisibility(packageModuleVisibility);
        }
        if ((dirtyFlags & 0x5000200000L) != 0) {
            NewHomeBindingAdapter.loadHsIcons(this.mboundView12, vmIconsHsGetValue);
        }
        if ((dirtyFlags & 0x5020000000L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so rewriting after a full refresh does not reset unchanged text.
            TextViewBindingAdapter.setText(this.mboundView15, vmCustomerTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5008000000L) != 0) {
            // Analysis values 1 to 3 go to mboundView31 to 33, and the matching names go to
            // mboundView35 to 37. Slot 0 uses tvNum and tvName instead.
            TextViewBindingAdapter.setText(this.mboundView31, vmAnalysisVal1LiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000000080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, vmAnalysisVal2LiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, vmAnalysisVal3LiveDataGetValue);
        }
        if ((dirtyFlags & 0x5100000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView35, vmAnalysisName1LiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000000400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, vmAnalysisName2LiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000000040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView37, vmAnalysisName3LiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000000800L) != 0) {
            // Receives only the poster list taken from the Poster, or null when there is no
            // Poster.
            NewHomeBindingAdapter.loadPosters(this.mvPoster, vmPosterLiveDataGetValuePosterList);
        }
        if ((dirtyFlags & 0x5200000000L) != 0) {
            NewHomeBindingAdapter.loadTips(this.mvTips, vmTipsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000000002L) != 0) {
            TextViewBindingAdapter.setText(this.name, vmNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000021000L) != 0) {
            // Runs on bit 12 or bit 17, so a new shop string re-renders the icons even when the
            // icon list itself is unchanged.
            NewHomeBindingAdapter.loadIcons(this.recyclerview, vmIconsListLiveDataGetValue, vmHomeDataLiveDataGetValueShop);
        }
        if ((dirtyFlags & 0x5000000001L) != 0) {
            NewHomeBindingAdapter.loadCepItems(this.rvCep, vmCepItemsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5001000000L) != 0) {
            NewHomeBindingAdapter.loadImportantIcons(this.rvIconImportant, vmIconsImportantLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5080008000L) != 0) {
            // Both arguments come from the same combined block, so the items and the app id always
            // describe the same customer.
            NewHomeBindingAdapter.loadCustomerItems(this.rvMyCustomer, vmCustomerItemsLiveDataGetValue, customerXcxAppId);
        }
        if ((dirtyFlags & 0x5000400000L) != 0) {
            // The shop view shows the agent name LiveData, not HomeResponse.getShop(); the shop
            // string from HomeResponse goes only to loadIcons.
            TextViewBindingAdapter.setText(this.shop, vmAgentNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5040000000L) != 0) {
            this.tips.setVisibility(vmTipsVisibility);
        }
        if ((dirtyFlags & 0x5002000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvCepData, vmCepTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000000020L) != 0) {
            TextViewBindingAdapter.setText(this.tvImportantData, vmAnalysisTitleLiveDataGetValue);
        }
        // Slot 23 (name 0) and slot 16 (value 0) feed tvName and tvNum. Each has its own bit, so
        // either one updates alone.
        if ((dirtyFlags & 0x5000800000L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, vmAnalysisName0LiveDataGetValue);
        }
        if ((dirtyFlags & 0x5000010000L) != 0) {
            TextViewBindingAdapter.setText(this.tvNum, vmAnalysisVal0LiveDataGetValue);
        }
    }
    /**
     * Holds one bit per observer slot (0 to 35), bit 36 for a vm change and bit 38 for a full
     * refresh. The all-ones start value is replaced by invalidateAll in the constructor. Bits
     * above 38 are set only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
