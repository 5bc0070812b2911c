package com.lanberen.commonlibrary.baseact;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanberen.commonlibrary.commonutils.BarUtils;

import java.util.ArrayList;

/**
 * Base screen: onCreate sets the status bar, shows the layout from initViews(), then runs
 * initParams() and loadData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSIONS = 0x100;

    /**
     * A subclass clears this before super.onCreate when the screen is about to close at once:
     * no layout is set and initParams/loadData do not run.
     */
    public boolean isNeedOnCreate = true;

    private OnPermissionCheckedListener permissionListener;
    private String permissionTip;

    /** The layout id of the screen. */
    public abstract int initViews();

    /** Finds views, sets listeners and observers. */
    public abstract void initParams();

    /** Starts the first loads. */
    public abstract void loadData();

    /** 1: the screen draws under a transparent status bar; any other value: opaque status bar. */
    public abstract int setStatusBarTranslucent();

    /** Colour of the opaque status bar. */
    public abstract int setStatusBarColor();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isNeedOnCreate) {
            return;
        }
        if (setStatusBarTranslucent() == 1) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            BarUtils.setColor(this, setStatusBarColor());
        }
        setLayout(initViews());
        initParams();
        loadData();
    }

    void setLayout(int layoutId) {
        // 0: a screen without a layout of its own (e.g. one that only hands its intent on)
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    /**
     * Asks for the permissions not yet held. The listener hears checked(all already held), then
     * grant() once all are held, or denied() (after tip is shown) if any is refused.
     */
    public void checkPermission(String[] permissions, String tip, OnPermissionCheckedListener listener) {
        ArrayList<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        listener.checked(lacking.isEmpty());
        if (lacking.isEmpty()) {
            listener.grant();
            return;
        }
        permissionListener = listener;
        permissionTip = tip;
        ActivityCompat.requestPermissions(this, lacking.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionListener == null) {
            return;
        }
        OnPermissionCheckedListener listener = permissionListener;
        permissionListener = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.grant();
        } else {
            Toast.makeText(this, permissionTip, Toast.LENGTH_LONG).show();
            listener.denied();
        }
    }

    public interface OnPermissionCheckedListener {
        /** flag: every permission was already held. */
        void checked(boolean flag);

        void denied();

        void grant();
    }
}
