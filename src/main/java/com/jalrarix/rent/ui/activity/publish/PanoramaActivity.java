/*
 * Shows pictures passed in the intent in a spherical GL viewer, with a horizontal thumbnail strip
 * below it. onCreate reads the serialized list and start position, removes the "add picture"
 * placeholder entry, and loads the start picture in full on a background task behind a progress
 * dialog. Tapping a thumbnail reuses that thumbnail's displayed bitmap as the texture instead of
 * loading again. The title shows the category name from the app dictionary when the item has a
 * type, and "index/total" otherwise. One Photo texture is updated in place, the viewer follows the
 * activity's pause and resume, and the texture's bitmap is recycled on destroy.
 */
package com.jalrarix.rent.ui.activity.publish;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.KeyValueBean;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.widget.picture.ImageItem;
import com.jalrarix.rent.util.DialogUtil;
import com.jalrarix.rent.util.ImageLoaderUtil;
import com.theta360.panorama.GLPhotoView;
import com.theta360.panorama.model.Photo;
import com.theta360.panorama.model.RotateInertia;

import java.util.ArrayList;
import java.util.List;

public class PanoramaActivity extends FragmentActivity {

    /**
     * Intent extra keys that callers use to pass the start index and the serializable ImageItem
     * list.
     */
    public static final String BUNDKE_KEY_POSITION = "BUNDKE_KEY_POSITION";
    public static final String BUNDKE_KEY_PANORAMA = "BUNDKE_KEY_PANORAMA";
    GLPhotoView mGLPhotoView;
    RecyclerView mRecyclerView;
    RelativeLayout mRelative_bottom;
    TextView mTextView;
    /**
     * This is read while the activity is constructed, so the app dictionary must already be loaded
     * before launch.
     */
    List<KeyValueBean> dictionary = RentApp.getInstance().getDictionary().getPic_360_category();
    private Photo mTexture = null;
    private RotateInertia mRotateInertia = RotateInertia.INERTIA_50;
    private List<ImageItem> mPanoramas = new ArrayList<>();
    /**
     * Holds the index on screen, so a tap on the thumbnail already shown is ignored.
     */
    private int currentPosition = 0;
    private int defaultPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read first, because initContentView uses mPanoramas and
        // defaultPosition.
        extractBundleData();
        initContentView();
    }

    private void initContentView() {
        setContentView(R.layout.activity_panorama);
        // With no pictures, only the layout is set and nothing else is wired up.
        if (mPanoramas == null || mPanoramas.size() == 0) {
            return;
        }
        // drop the "add picture" placeholder item
        for (int i = 0; i < mPanoramas.size(); i++) {
            // i is stepped back after a removal so the next element is not skipped. For [A, P, B],
            // P is removed at 1, i returns to 0 and then moves to 1, so B is checked.
            if (("drawable://" + R.drawable.gjfb_tjzp).equals(mPanoramas.get(i).getImagePath())) {
                mPanoramas.remove(i);
                i--;
            }
        }
        mRelative_bottom = (RelativeLayout) findViewById(R.id.relative_bottom_bkg);
        // A single picture needs no thumbnail strip, so the bottom bar is hidden.
        if (mPanoramas.size() == 1) {
            mRelative_bottom.setVisibility(View.GONE);
        }

        mTextView = (TextView) findViewById(R.id.text_title);
        mGLPhotoView = (GLPhotoView) findViewById(R.id.photo_image);
        // A bundled drawable serves as the texture until the real picture finishes loading.
        mTexture = new Photo(BitmapFactory.decodeResource(getResources(), R.drawable.voice_rcd_hint_bg));
        mGLPhotoView.setTexture(mTexture);
        mGLPhotoView.setmRotateInertia(mRotateInertia);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        GalleryAdapter galleryAdapter = new GalleryAdapter(this, mPanoramas);
        mRecyclerView.setAdapter(galleryAdapter);
        galleryAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (currentPosition == position)
                    return;
                currentPosition = position;
                if (TextUtils.isEmpty(mPanoramas.get(position).getImageType())) {
                    // The addition runs left to right, so position + 1 is added as numbers first.
                    // Position 2 of 5 shows "3/5".
                    mTextView.setText(position + 1 + "/" + mPanoramas.size());
                } else {
                    invalidateTitle(mPanoramas.get(position).getImageType());
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.image_thumbnail);
                // The thumbnail ImageView must hold a BitmapDrawable. Its already displayed bitmap
                // becomes the panorama, with no new load.
                final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                invalidatePanorama(bitmap);
            }
        });
        mRelative_bottom = (RelativeLayout) findViewById(R.id.relative_top_bkg);
        // defaultPosition must be a valid index into the list after the placeholder has been
        // removed.
        chooseItem(defaultPosition);
    }

    private void chooseItem(int position) {
        currentPosition = position;
        // The full picture loads in the background while the title updates straight away.
        new LoadBitmapTask().execute(mPanoramas.get(position).getImagePath());

        if (TextUtils.isEmpty(mPanoramas.get(position).getImageType())) {
            mTextView.setText(position + 1 + "/" + mPanoramas.size());
        } else {
            invalidateTitle(mPanoramas.get(position).getImageType());
        }

    }

    /**
     * Scans every dictionary entry, and the last one whose key matches the type wins. The title is
     * empty when none match.
     */
    private void invalidateTitle(String type) {
        String text = "";
        for (KeyValueBean pc : dictionary) {
            if (pc.getKey().equals(type)) {
                text = pc.getValue();
            }
        }
        mTextView.setText(text);
    }


    /**
     * The first bitmap creates the Photo, and later ones update that same object before it is set
     * on the viewer again and redrawn.
     */
    private void invalidatePanorama(Bitmap bitmap) {
        if (mTexture == null) {
            mTexture = new Photo(bitmap);
        } else {
            mTexture.updatePhoto(bitmap);
        }
        mGLPhotoView.setTexture(mTexture);
        mGLPhotoView.setmRotateInertia(mRotateInertia);
        mGLPhotoView.invalidate();
    }

    @SuppressWarnings("unchecked")
    private boolean extractBundleData() {
        // The unchecked cast assumes the extra is a List of ImageItem. The start position defaults
        // to 0.
        mPanoramas = (List<ImageItem>) getIntent().getSerializableExtra(BUNDKE_KEY_PANORAMA);
        if (mPanoramas == null || mPanoramas.size() == 0) {
            return false;
        }
        defaultPosition = getIntent().getIntExtra(BUNDKE_KEY_POSITION, 0);
        return true;
    }

    /*
     * backbar back button event
     */
    public void goBack(View view) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the bitmap held by the shared texture once the activity goes away.
        if (mTexture != null && mTexture.getPhoto() != null) {
            mTexture.getPhoto().recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGLPhotoView != null) {
            // Passes resume on to the viewer and sets the current texture on it again.
            mGLPhotoView.onResume();
        }
        if (mTexture != null && mGLPhotoView != null) {
            mGLPhotoView.setTexture(mTexture);
        }
    }

    @Override
    protected void onPause() {
        if (mGLPhotoView != null) {
            // Passes pause on to the viewer before the activity pauses.
            mGLPhotoView.onPause();
        }
        super.onPause();
    }


    /**
     * Loads one picture path on a background thread, shows a progress dialog while it runs, and
     * applies the result as the panorama texture.
     */
    class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {
        protected ProgressDialog mDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Back on the progress dialog cancels the task and closes the dialog. A cancelled
            // AsyncTask does not run onPostExecute, so the texture is left unchanged.
            mDialog = DialogUtil.showProgressDialog(PanoramaActivity.this, "", "全景图加载中", false, null, new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        cancel(true);
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Log.i("tag", "" + params[0]);
            // Runs off the main thread, so the blocking load does not freeze the UI.
            return ImageLoaderUtil.getInstance().loadImageSync(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Log.i("tag", "" + bitmap);
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // onPostExecute runs on the main thread, where the viewer can be updated.
            invalidatePanorama(bitmap);
        }
    }

}
