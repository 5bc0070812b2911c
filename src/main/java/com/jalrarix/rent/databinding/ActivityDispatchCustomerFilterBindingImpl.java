/*
 * Binds a filter screen's three RecyclerViews to a DispatchCustomerFilterViewModel. District and
 * status option lists come from the static Params.configResponse, and the street list comes from
 * the view model's streetsLiveData; each list is paired with its matching selection LiveData.
 * Setting the view model, or a change in one of four observed LiveData, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock
 * and refreshes only the lists whose inputs changed. Each refresh calls
 * DispatchCustomerBindingAdapter.loadTags with the RecyclerView, the option list, a fixed key, the
 * current selection and the view model.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class ActivityDispatchCustomerFilterBindingImpl extends ActivityDispatchCustomerFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.reset, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDispatchCustomerFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root layout, slots 1 to 3 are the three RecyclerViews and
        // slots 4 to 6 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDispatchCustomerFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        // The 4 here is the count of observed local fields, matching the four LiveData slots 0 to
        // 3 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDistrict.setTag(null);
        this.rvStatus.setTag(null);
        this.rvStreet.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is flag 6, which is part of every mask tested in executeBindings (0x5f, 0x51,
            // 0x56, 0x58, 0x59), so the next pass refreshes all three lists; assigning rather than
            // OR-ing is enough because this bit already covers every other one.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 54 and 33 are the variable ids for vm and params; any other id leaves everything
        // untouched and returns false so the caller can tell the variable was not recognised.
        if (54 == variableId) {
            setVm((com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterViewModel) variable);
        } else if (33 == variableId) {
            setParams((com.jalrarix.rent.beans.Params) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x10 is in every group mask, so a new or null view model makes the next pass
            // re-read all four LiveData and register observers on the new instance's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setParams(@Nullable com.jalrarix.rent.beans.Params params) {
        // Only stores the value; no dirty bit is set and no rebind is requested, and
        // executeBindings reads the static Params.configResponse rather than this field.
        this.mParams = params;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 selected districts, 1
        // streets, 2 selected streets, 3 selected status; any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeVmSelectDistrictLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>>) object, fieldId);
            case 1:
                return onChangeVmStreetsLiveData((androidx.lifecycle.LiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>>) object, fieldId);
            case 2:
                return onChangeVmSelectStreetLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>>) object, fieldId);
            case 3:
                return onChangeVmSelectStatusLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmSelectDistrictLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> VmSelectDistrictLiveData, int fieldId) {
        // fieldId 0 marks a change of the whole LiveData value; only then is bit 0x1 set and true
        // returned so the binding schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmStreetsLiveData(androidx.lifecycle.LiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> VmStreetsLiveData, int fieldId) {
        // Bit 0x2 is tested only by the street group mask 0x56.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectStreetLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> VmSelectStreetLiveData, int fieldId) {
        // Bit 0x4 also falls in the street group, so a selection change re-reads both the street
        // options and the selection.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectStatusLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> VmSelectStatusLiveData, int fieldId) {
        // Bit 0x8 drives both the status LiveData read and the status options taken from the
        // config.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means changes arriving during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.jalrarix.rent.beans.config.Tag_val> vmStreetsLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> vmStreetsLiveData = null;
        com.jalrarix.rent.pages.cep.filter.DispatchCustomerFilterViewModel vm = mVm;
        java.util.List<com.jalrarix.rent.beans.config.Tag_val> districtTag_tags = null;
        java.util.List<com.jalrarix.rent.beans.config.Tag_val> vmSelectStreetLiveDataGetValue = null;
        java.util.List<com.jalrarix.rent.beans.config.Tag_val> vmSelectStatusLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> vmSelectStreetLiveData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> vmSelectStatusLiveData = null;
        java.util.List<com.jalrarix.rent.beans.config.Tag_val> statusStatusMapTag_tags = null;
        com.jalrarix.rent.beans.config.House configResponseHouse = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.jalrarix.rent.beans.config.Tag_val>> vmSelectDistrictLiveData = null;
        java.util.List<com.jalrarix.rent.beans.config.Tag_val> vmSelectDistrictLiveDataGetValue = null;
        com.jalrarix.rent.beans.config.Cep configResponseCep = null;
        // Read on every pass, but only dereferenced when a district or status bit is set.
        com.jalrarix.rent.beans.config.ConfigRootBean paramsConfigResponse = com.jalrarix.rent.beans.Params.configResponse;
        com.jalrarix.rent.beans.config.District houseDistrict = null;
        com.jalrarix.rent.beans.config.Cep.StatusMap cepStatus_map = null;

        // 0x5f covers the view model bit, the four LiveData bits and the full-refresh bit; the
        // params bit 0x20 is not part of it.
        if ((dirtyFlags & 0x5fL) != 0) {



                // Example: a new district selection sets only 0x1; 0x1 & 0x51 is nonzero, so this
                // group runs, while the 0x56 and 0x58 groups are skipped and only rvDistrict is
                // reloaded further down.
                if ((dirtyFlags & 0x51L) != 0) {
                        vmSelectDistrictLiveData = null;
                    if (vm != null) {
                        // read vm.selectDistrictLiveData
                        vmSelectDistrictLiveData = vm.getSelectDistrictLiveData();
                    }
                    // Registering on each run of this group keeps slot 0 tied to the current view
                    // model's LiveData; with a null vm the slot is registered with null and the
                    // selection stays null.
                    updateLiveDataRegistration(0, vmSelectDistrictLiveData);


                    if (vmSelectDistrictLiveData != null) {
                        // read vm.selectDistrictLiveData.getValue()
                        vmSelectDistrictLiveDataGetValue = vmSelectDistrictLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x56L) != 0) {

                        vmStreetsLiveData = null;
                    if (vm != null) {
                        // read vm.streetsLiveData
                        vmStreetsLiveData = vm.getStreetsLiveData();
                        // read vm.selectStreetLiveData
                        vmSelectStreetLiveData = vm.getSelectStreetLiveData();
                    }
                    // Slots 1 and 2 are refreshed together because a change in either one feeds
                    // the same street list.
                    updateLiveDataRegistration(1, vmStreetsLiveData);
                    updateLiveDataRegistration(2, vmSelectStreetLiveData);


                    if (vmStreetsLiveData != null) {
                        // read vm.streetsLiveData.getValue()
                        vmStreetsLiveDataGetValue = vmStreetsLiveData.getValue();
                    }
                    if (vmSelectStreetLiveData != null) {
                        // read vm.selectStreetLiveData.getValue()
                        vmSelectStreetLiveDataGetValue = vmSelectStreetLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x58L) != 0) {

                        vmSelectStatusLiveData = null;
                    if (vm != null) {
                        // read vm.selectStatusLiveData
                        vmSelectStatusLiveData = vm.getSelectStatusLiveData();
                    }
                    updateLiveDataRegistration(3, vmSelectStatusLiveData);


                    if (vmSelectStatusLiveData != null) {
                        // read vm.selectStatusLiveData.getValue()
                        vmSelectStatusLiveDataGetValue = vmSelectStatusLiveData.getValue();
                    }
                }
        }
        // 0x59 holds the bits of the two config-fed lists, districts (0x1) and status (0x8), plus
        // vm and the full refresh; a street-only change (0x2 or 0x4) skips every config read.
        if ((dirtyFlags & 0x59L) != 0) {

                // read com.jalrarix.rent.beans.Params.configResponse.house.district
                if ((dirtyFlags & 0x51L) != 0) {
                    // Each step of the config chain is null-checked, so a missing config, house or
                    // district leaves districtTag_tags null and loadTags receives null options.
                    if (paramsConfigResponse != null) {
                        // read com.jalrarix.rent.beans.Params.configResponse.house
                        configResponseHouse = paramsConfigResponse.getHouse();
                    }


                    if (configResponseHouse != null) {
                        // read com.jalrarix.rent.beans.Params.configResponse.house.district
                        houseDistrict = configResponseHouse.getDistrict();
                    }


                    if (houseDistrict != null) {
                        // read com.jalrarix.rent.beans.Params.configResponse.house.district.tag_val
                        districtTag_tags = houseDistrict.getTag_val();
                    }
                }
                // read com.jalrarix.rent.beans.Params.configResponse.cep.status_map.tag_val
                if ((dirtyFlags & 0x58L) != 0) {
                    // The same null-guarded chain runs for status: config, then cep, then
                    // status_map, then its tag_val.
                    if (paramsConfigResponse != null) {
                        // read com.jalrarix.rent.beans.Params.configResponse.cep
                        configResponseCep = paramsConfigResponse.getCep();
                    }


                    if (configResponseCep != null) {
                        // read com.jalrarix.rent.beans.Params.configResponse.cep.status_map
                        cepStatus_map = configResponseCep.getStatus_map();
                    }


                    if (cepStatus_map != null) {
                        // read com.jalrarix.rent.beans.Params.configResponse.cep.status_map.tag_val
                        statusStatusMapTag_tags = cepStatus_map.getTag_val();
                    }
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Uses the same mask that read the district LiveData and the config, so options and
            // selection always reach loadTags together.
            com.jalrarix.rent.pages.cep.list.DispatchCustomerBindingAdapter.loadTags(this.rvDistrict, districtTag_tags, "district", vmSelectDistrictLiveDataGetValue, vm);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.jalrarix.rent.pages.cep.list.DispatchCustomerBindingAdapter.loadTags(this.rvStatus, statusStatusMapTag_tags, "status", vmSelectStatusLiveDataGetValue, vm);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            // Unlike the other two lists, the street options come from the view model rather than
            // from the config.
            com.jalrarix.rent.pages.cep.list.DispatchCustomerBindingAdapter.loadTags(this.rvStreet, vmStreetsLiveDataGetValue, "street", vmSelectStreetLiveDataGetValue, vm);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectDistrictLiveData
        flag 1 (0x2L): vm.streetsLiveData
        flag 2 (0x4L): vm.selectStreetLiveData
        flag 3 (0x8L): vm.selectStatusLiveData
        flag 4 (0x10L): vm
        flag 5 (0x20L): params
        flag 6 (0x40L): null
    flag mapping end*/
}
