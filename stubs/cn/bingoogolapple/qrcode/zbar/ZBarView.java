// Stand-in for BGA QRCode's ZBarView (cn.bingoogolapple:bga-qrcode-zbar, not served; ZBar is
// native code): the camera scanner view, see QRCodeView.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
