package com.jalrarix.rent.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.jalrarix.rent.beans.ActivityStopped;
import com.jalrarix.rent.beans.CheckPayResponse;
import com.jalrarix.rent.beans.Params;
import com.jalrarix.rent.beans.PayBean;
import com.jalrarix.rent.beans.PayResponse;
import com.jalrarix.rent.beans.RentPayResponse;
import com.jalrarix.rent.utils.BaseObserver2;
import com.jalrarix.rent.utils.ToastUtils;
import com.jalrarix.rent.viewmodel.CommonPayViewModel;
import com.lanberen.commonlibrary.commonutils.RxBus;
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog;
import com.lanberen.commonlibrary.network.other.Resource;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONObject;

public class JHPayActivity extends FragmentActivity implements UnifyPayListener {
    private CompositeDisposable payDisposables;

    int type;
    int jhType; // 1微信 2支付宝
    PayReq req;
    IWXAPI api;
    String businessType = "", orderId;
    int responseType = -1;

    // 需要查询的状态
    private boolean needQuery;
    // 是否有切换动作
    private boolean isChanged;
    private int resumeTime;
    private NetworkLoadingDialog dialog;
    private CountDownTimer timer;
    private CommonPayViewModel viewModel;

    public JHPayActivity() {
        needQuery = false;
        isChanged = false;
        resumeTime = 0;
        timer = null;
        orderId = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        UnifyPayPlugin.getInstance(this).setListener(this);
        viewModel = new CommonPayViewModel();
        payDisposables = new CompositeDisposable();
        type = getIntent().getIntExtra(PayUtils.PAY_TYPE, -1);
        jhType = getIntent().getIntExtra(PayUtils.JH_PAY_TYPE, -1);
        orderId = getIntent().getStringExtra(PayUtils.PAY_ID);
        businessType = getIntent().getStringExtra(PayUtils.BUSINESS_TYPE);
        switch (type) {
            // 聚合
            case PayUtils.JUHE: {
                String value = "";
                try {
                    JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(PayUtils.PAY_STRING));
                    value = jsonObject.optString("appPayRequest");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(value)) {
                    finish();
                } else {
                    switch (jhType) {
                        case PayUtils.WX: {
                            responseType = 1;
                            payWX(value);
                            break;
                        }
                        case PayUtils.ZFB: {
                            responseType = 2;
                            payAliPay(value);
                            break;
                        }
                        default:
                            finish();
                    }
                }
                break;
            }
            // 原生微信支付
            case PayUtils.WX: {
                responseType = 1;
                req = new PayReq();
                api = WXAPIFactory.createWXAPI(JHPayActivity.this, Params.weixinAppID, false);
                RentPayResponse payModel = (RentPayResponse) getIntent().getExtras().getSerializable("value");
                req.appId = Params.weixinAppID;
                req.partnerId = payModel.getPartnerid();
                req.prepayId = payModel.getPrepayid();
                req.packageValue = payModel.getPackageX();
                req.nonceStr = payModel.getNoncestr();
                req.timeStamp = payModel.getTimestamp();
                req.sign = payModel.getSign();
                api.registerApp(Params.weixinAppID);
                api.sendReq(req);
                break;
            }
            // 原生支付宝
            case PayUtils.ZFB: {
                responseType = 2;
                needQuery = true;
                // 启动alipay sdk
                new Thread(() -> {
                    PayTask alipay = new PayTask(JHPayActivity.this);
                    alipay.pay(getIntent().getStringExtra(PayUtils.PAY_STRING), true);
                    runOnUiThread(() -> RxBus.getDefault().post(new PayBean()));
                }).start();
                break;
            }
        }

        viewModel.getCheckPayResponse().observe(this, new BaseObserver2<CheckPayResponse>() {
            @Override
            public void onSucess(Resource<CheckPayResponse> resource) {
                if (resource != null) {
                    if (resource.getData() != null) {
                        if (resource.getData().getStatus().equals("1")) {
                            dialog.dismiss();
                            cancelTimer();
                            postPayResponese(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Resource<CheckPayResponse> resource) {
            }
        });

        payDisposables.add(
                RxBus.getDefault().toObservable(PayBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(payBean -> {
                            if (needQuery) {
                                needQuery = false;
                                if (timer != null) {
                                    return;
                                }
                                timer = new CountDownTimer(9000, 3000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(businessType)) {
                                            viewModel.checkPay(businessType, orderId);
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        cancelTimer();
                                        postPayResponese(false);
                                        ToastUtils.showShort("房豆充值未到账");
                                    }
                                };
                                timer.start();
                                dialog = NetworkLoadingDialog.getInstance("请稍后");
                                dialog.show(JHPayActivity.this);
                            }
                        })
        );
        payDisposables.add(
                RxBus.getDefault().toObservable(ActivityStopped.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(activityStopped -> {
                            needQuery = true;
                            isChanged = true;
                        })
        );
    }

    private void payWX(String value) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = value;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payAliPay(String value) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = value;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 聚合支付
        if (type == 0) {
            resumeTime++;
            // 第二次回到页面且未切换过，直接关闭
            if (resumeTime >= 2 && !isChanged) {
                finish();
            } else {
                if (needQuery) {
                    RxBus.getDefault().post(new PayBean());
                }
            }
        }
    }

    @Override
    public void onResult(String resCode, String resInfo) {
    }

    private void postPayResponese(boolean success) {
        PayResponse payResponse = new PayResponse();
        payResponse.setPayType(responseType);
        if (success) {
            payResponse.setCode("0");
            payResponse.setMessage("支付成功");
        } else {
            payResponse.setCode("1");
            payResponse.setMessage("支付失败");
        }
        RxBus.getDefault().post(payResponse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payDisposables != null) {
            payDisposables.dispose();
        }
        if (timer != null) {
            timer.cancel();
        }
        UnifyPayPlugin.getInstance(this).clean();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (timer == null) {
            super.onBackPressed();
        }
    }
}
