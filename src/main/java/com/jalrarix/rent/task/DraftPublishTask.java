/*
 * Publishes drafts to the server, either one draft or a list, and deletes each published draft
 * from the local database. The constructor used decides the mode: exactly one of draft and drafts
 * is set, and both task methods branch on which one. In batch mode, sucCount and failCount are
 * written during the background pass and read afterwards to choose the message.
 */
package com.jalrarix.rent.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.DraftInfo;
import com.jalrarix.rent.sqlite.RentDBService;
import com.jalrarix.rent.ui.house.RequestCallback;

import java.util.List;

public class DraftPublishTask extends RentAsyTask<CommonResultInfo> {

	private DraftInfo draft;

	private RequestCallback callback;
	private List<DraftInfo> drafts;
	private int sucCount, failCount;

	public DraftPublishTask(Context context, DraftInfo draft, RequestCallback callback) {
		super(context, R.string.house_publishing);
		this.draft = draft;
		this.callback = callback;
	}

	public DraftPublishTask(Context context, List<DraftInfo> drafts, RequestCallback callback) {
		super(context, R.string.house_publishing);
		this.drafts = drafts;
		this.callback = callback;
	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		CommonResultInfo result = null;
		// If neither is set, the result stays null and the user sees a network error.
		if (draft != null)
			result = RentApp.getInstance().getApi().publishHouse(draft.getHouse());
		else if (drafts != null) {
			result = sendbatchPublish();
		}
		return result;
	}

	/**
	 * Every draft is tried, even after earlier failures. A thrown exception or a result other than
	 * 1 counts as a failure, and each success deletes that draft locally right away. The returned
	 * result is always 1, so in batch mode onAfterDoInBackgroup never takes its null branch and
	 * relies on the counters.
	 */
	private CommonResultInfo sendbatchPublish() {
		CommonResultInfo tempResult = null;
		for (int i = 0; i < drafts.size(); i++) {
			// Reset so that a thrown request isn't judged by the previous draft's result.
			tempResult = null;
			try {
				tempResult = RentApp.getInstance().getApi().publishHouse(
						drafts.get(i).getHouse());
			} catch (Exception e) {
				// a failed request is counted as a failure below
			}
			if (tempResult != null && tempResult.getResult() == 1) {
				publishSuc(drafts.get(i));
				sucCount++;
			} else {
				failCount++;
			}
		}
		tempResult = new CommonResultInfo();
		tempResult.setResult(1);
		return tempResult;
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo result) {
		if (result != null) {
			if (null != this.draft) {
				if (result.getResult() == 1) {
					// The single draft is removed locally only after the server confirms it.
					publishSuc(draft);
					ActivityUtil.showToast(context, R.string.house_publishing_success);
					if (callback != null) {
						callback.onSuccess();
					}
					context.sendBroadcast(new Intent("ACTION_REFRESH_HOUSES"));
				} else {
					ActivityUtil.showToast(context, result.getMsg());
				}
			} else if (drafts != null) {
				// Example: with 5 drafts of which 3 publish, sucCount is 3 and failCount is 2, so
				// the mixed-result string is formatted with 3 and 2. When none succeed, there is
				// no broadcast and no callback.
				if (sucCount == 0) {
					ActivityUtil.showToast(context, "批量发布全部失败！");
				} else {
					if (sucCount == drafts.size())
						ActivityUtil.showToast(context, "批量发布全部成功！");
					else
						ActivityUtil.showToast(
								context,
								context.getString(R.string.msg_batch_publish_result, sucCount, failCount));
					context.sendBroadcast(new Intent("ACTION_REFRESH_HOUSES"));
					if (callback != null) {
						callback.onSuccess();
					}
				}
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

	private void publishSuc(DraftInfo draft) {
		RentDBService.getInstance(context).deleteDraft(draft.getId());
	}
}
