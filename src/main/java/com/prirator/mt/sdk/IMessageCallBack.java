/*
 * RxJava observer of TMTransaction with an extra onSchedule callback.
 */
package com.prirator.mt.sdk;

import com.prirator.mt.service.TMTransaction;

import rx.Observer;

public interface IMessageCallBack extends Observer<TMTransaction> {

    void onSchedule(TMTransaction transaction);

}
