package com.jalrarix.rent.testing;

import com.jalrarix.rent.beans.PublishHouseResponse;
import com.jalrarix.rent.beans.PublishRentRequest;
import com.jalrarix.rent.beans.PublishSellRequest;
import com.jalrarix.rent.viewmodel.ReleaseViewModel;
import com.lanberen.commonlibrary.network.other.AllInfoResponse;
import com.lanberen.commonlibrary.network.other.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The houses the signed-in agent (SignedIn.nj) has published. */
public final class HouseAgent {
    private HouseAgent() {
    }

    /**
     * A house the agent has published before: sent through the publishing view model as the forms
     * send it (a residence of the first estate, 2|1|1, floor 5 of 18, one picture). Returns its id.
     */
    public static String published(String tab, String title, String price) {
        ReleaseViewModel vm = new ReleaseViewModel();
        AtomicReference<Resource<AllInfoResponse<PublishHouseResponse>>> done = new AtomicReference<>();
        // Only "rent" builds a rental request; any other tab, "sell" included, publishes a sale.
        if (tab.equals("rent")) {
            PublishRentRequest r = new PublishRentRequest();
            r.setTab("rent"); r.setInfotype("1"); r.setBlockid("20001"); r.setBuildarea("89"); r.setPrice(price); r.setPriceunit("1");
            r.setHousetype("2|1|1"); r.setBuildingfloor("0|5|18"); r.setFitment("2"); r.setForward("1"); r.setRenttype("1"); r.setPayment("1");
            r.setTitle(title); r.setRemark("南北通透"); r.setPic1("pic"); r.setRoom_pic(new ArrayList<>(List.of("pic")));
            // LOADING updates are skipped, so done only ever holds a finished answer, success or
            // error, and Idle.until below stops on it.
            vm.getPublishRentResponse().observeForever(x -> { if (x.getStatus() != Resource.Status.LOADING) done.set(x); });
            // The observer is attached before publishing, so the answer cannot arrive unobserved.
            vm.publishHouse(r);
        } else {
            PublishSellRequest r = new PublishSellRequest();
            r.setTab("sell"); r.setInfotype("1"); r.setBlockid("20002"); r.setBuildarea("96"); r.setPrice(price);
            r.setHousetype("3|2|1"); r.setBuildingfloor("0|7|11"); r.setFitment("3"); r.setForward("1");
            r.setBuildingnum("3"); r.setUnitnum("2"); r.setRoomnum("501"); r.setTitle(title); r.setRemark("满五唯一"); r.setPic1("pic"); r.setRoom_pic(new ArrayList<>(List.of("pic")));
            vm.getPublishSellResponse().observeForever(x -> { if (x.getStatus() != Resource.Status.LOADING) done.set(x); });
            vm.publishHouse(r);
        }
        Idle.until(() -> done.get() != null);
        // The id sits two levels down: the resource's AllInfoResponse, then its
        // PublishHouseResponse.
        return done.get().getData().getData().getHouse_id();
    }
}
