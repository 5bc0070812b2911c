/*
 * newInstance stores the Advert as a Serializable argument, and onCreateView reads it back to
 * build a center-cropped ImageView loaded by Universal Image Loader. When the advert has a link, a
 * tap starts WebViewActivity with its title and link as extras; without one, the picture takes no
 * taps.
 */
package com.jalrarix.rent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.ui.activity.WebViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One advert page: its picture; a tap opens its link.
 */
public class AdsFragment extends Fragment {
    /**
     * The key shared by newInstance and onCreateView.
     */
    private static final String KEY_ADVERT = "advert";

    public static AdsFragment newInstance(Advert advert) {
        AdsFragment fragment = new AdsFragment();
        Bundle args = new Bundle();
        // Keeping the advert in the arguments, not in a field, lets a fragment recreated by the
        // system read it back.
        args.putSerializable(KEY_ADVERT, advert);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires creation through newInstance, since getArguments must hold the advert.
        final Advert advert = (Advert) getArguments().getSerializable(KEY_ADVERT);
        ImageView view = new ImageView(getActivity());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(advert.getSrc(), view);
        // Checked once when the view is built. The final advert is the same object the listener
        // reads on each tap.
        if (!TextUtils.isEmpty(advert.getHref())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(WebViewActivity.Intent_Extra_String_Name, advert.getTitle());
                    intent.putExtra(WebViewActivity.Intent_Extra_String_Url, advert.getHref());
                    startActivity(intent);
                }
            });
        }
        return view;
    }
}
