/*
 * Shows a full-screen, transparent-background consent dialog. Its styled text describes the
 * permissions the app uses and links to a service agreement and a privacy policy. Agreeing closes
 * the dialog and calls `showRule` on the host. Disagreeing only calls `disagree` on the host and
 * leaves the dialog open. The host context must implement `TranparentImpl`, because `onAttach`
 * casts it.
 */
package com.jalrarix.rent.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.jalrarix.rent.R;
import com.jalrarix.rent.impl.TranparentImpl;
import com.jalrarix.rent.utils.OtherUtils;

public class TransparentDialogFragment extends CommonDialogFragment {
    private TranparentImpl tranparentInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws `ClassCastException` when the host context does not implement `TranparentImpl`;
        // both buttons depend on this reference.
        tranparentInterface = (TranparentImpl) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        //对话框全屏
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public View getCustomView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragement_transparent, container, false);
        TextView tv_show = view.findViewById(R.id.tv_show);
        Button btn_agree_use = view.findViewById(R.id.btn_agree_use);
        LinearLayout ll_disagree = view.findViewById(R.id.ll_disagree);
        // Each `SpanUtils` style call applies to the segment appended just before it. So each
        // click span covers only its bracketed title, and each bold 16sp black style covers only
        // its numbered heading line. The `"    "` lines act as blank spacers between sections.
        tv_show.setText(
                new SpanUtils().append("感谢您对租售宝一直以来的信任！我们依据最新的监管要求更新了")
                        .append("《服务协议》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                OtherUtils.jumpToWebByNormal(context, "http://portal.example/terms");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .append("和")
                        .append("《隐私政策》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                OtherUtils.jumpToWebByNormal(context, "http://portal.example/privacy");
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .append("，特向您说明如下")
                        .appendLine("    ")
                        .appendLine("    ")
                        .appendLine("    ")
                        .appendLine("1.位置信息")
                        .setForegroundColor(Color.BLACK)
                        .setBold()
                        .setFontSize(16, true)
                        .appendLine("    ")
                        .appendLine("为了便于您快捷登陆，我们需要获取您的城市定位信息")
                        .appendLine("    ")
                        .appendLine("2.日志权限")
                        .setForegroundColor(Color.BLACK)
                        .setBold()
                        .setFontSize(16, true)
                        .appendLine("    ")
                        .appendLine("获取手机日志有助于快速定位APP使用过程中可能出现的闪退、崩溃问题，并为后期修复提供依据")
                        .appendLine("    ")
                        .appendLine("3.存储卡读/写权限")
                        .setForegroundColor(Color.BLACK)
                        .setBold()
                        .setFontSize(16, true)
                        .appendLine("    ")
                        .appendLine("将部分内容再手机本地进行缓存处理，便于APP快速加载您重复访问的数据，减少您的等待时间")
                        .appendLine("    ")
                        .appendLine("4.设备信息权限")
                        .setForegroundColor(Color.BLACK)
                        .setBold()
                        .setFontSize(16, true)
                        .appendLine("    ")
                        .appendLine("我们的产品集成极光推送SDK，极光SDK需要收集您的设备MAC地址、唯一设备识别码（IMEI/android ID/DFA/OPENUDID/GUID、SIM卡IMSI信息）以提供推送服务；")
                        .appendLine("当您在添加好友、分享或接收被分享信息、参加活动、您主动复制APP内信息时，我们将会在您的允许下读取剪切板的信息，以实现跳转、分享、活动联动的功能与服务，同时我们不会将剪切板的信息进行回传。")
                        .appendLine("    ")
                        .appendLine("5.您可以在手机系统设置中关闭以上权限")
                        .setForegroundColor(Color.BLACK)
                        .setBold()
                        .setFontSize(16, true)
                        .create());
        // `ClickableSpan` only receives taps when the `TextView` uses `LinkMovementMethod`; the
        // transparent highlight removes the background flash on tap.
        tv_show.setMovementMethod(LinkMovementMethod.getInstance());
        tv_show.setHighlightColor(Color.TRANSPARENT);
        btn_agree_use.setOnClickListener(v -> {
            // The dialog is dismissed before the host is notified, so `showRule` runs with the
            // consent dialog already closing.
            dismissDialog();
            tranparentInterface.showRule();
        });
        ll_disagree.setOnClickListener(v -> {
            // Does not dismiss; the host decides what happens after the user disagrees.
            tranparentInterface.disagree();
        });
        return view;
    }
}
