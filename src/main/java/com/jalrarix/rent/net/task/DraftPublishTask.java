/*
 * Publishes either one draft or a list of drafts to the server and removes each published draft
 * from the local database. The constructor that is used sets either draft or drafts.
 * onDoInBackgroup picks the single or the batch path depending on which one is non-null. The batch
 * path counts results in sucCount and failCount, and onAfterDoInBackgroup reads these to choose
 * the summary toast. When at least one draft is published, ACTION_REFRESH_HOUSES is broadcast and
 * the callback's onSuccess runs.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.data.db.RentDBService;
import com.jalrarix.rent.net.model.DraftInfo;
import com.jalrarix.rent.ui.activity.RentApp;

import java.util.List;

public class DraftPublishTask extends RentAsyTask<CommonResultInfo> {

	private DraftInfo draft;

	private List<DraftInfo> drafts;

	private RequestCallback callback;

	/**
	 * The background loop writes these counters and onAfterDoInBackgroup reads them. They are
	 * never reset, so running one instance twice would add to the earlier totals.
	 */
	private int sucCount ;
	private int failCount ;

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
	public void onAfterDoInBackgroup(CommonResultInfo result) {
		// In batch mode the result is always the built code-1 object. This null branch is
		// therefore reached only in single mode, or when neither draft nor drafts is set.
		if (result != null) {
			// 单条发布
			if (draft != null) {
				if (result.getResult() == 1) {
					publishSuc(draft);
					ActivityUtil.showToast(context, R.string.house_publishing_success);
					if (callback != null)
						callback.onSuccess();
					context.sendBroadcast(new Intent("ACTION_REFRESH_HOUSES"));
				} else {
					ActivityUtil.showToast(context, result.getMsg());
				}
			} else if (drafts != null) {//批量,统计结果
				// Example: 3 drafts with 1 published gives sucCount 1 and failCount 2, which shows
				// the mixed-result message. 0 published returns early with no broadcast and no
				// callback. 3 published shows the all-success toast.
				if(sucCount==0){
					ActivityUtil.showToast(context, "批量发布全部失败！");
					return;
				}else if(sucCount==drafts.size()){
					ActivityUtil.showToast(context, "批量发布全部成功！");
				}else{
					ActivityUtil.showToast(context, context.getString(R.string.msg_batch_publish_result, sucCount,failCount));
				}
				context.sendBroadcast(new Intent("ACTION_REFRESH_HOUSES"));
				if (callback != null){
					callback.onSuccess();
				}
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}

	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		if (draft != null) {
			return RentApp.getInstance().getApi().publishHouse(draft.getHouse());
		} else if (drafts != null) {
			return sendbatchPublish();
		}

		return null;
	}

	private CommonResultInfo sendbatchPublish() {
		CommonResultInfo info  = null ;
		for (int i = 0; i < drafts.size(); i++) {
			// The value is reset on each pass so a failed call is not mistaken for the previous
			// draft's success.
			info = null;
			// Any exception from one draft is swallowed so the loop moves on to the rest, and that
			// draft counts as failed.
			try {
					info = RentApp.getInstance().getApi().publishHouse(drafts.get(i).getHouse());
			}catch(Exception e){

			}
			if(info!=null&&info.getResult() == 1){
				// A draft is removed from local storage only after the server returns code 1 for
				// it.
				publishSuc(drafts.get(i));
				sucCount ++ ;
			}else{
				failCount ++ ;
			}
		}
		//永远返回发布成功,统一在 onAfterDoInBackgroup判断成功失败
		CommonResultInfo resultInfo = new CommonResultInfo() ;
		resultInfo.setResult(1);
		return resultInfo;
	}


	private void publishSuc(DraftInfo d) {
		// Deletes the draft by its own id from the local database. It is called from the batch
		// loop in the background, and from onAfterDoInBackgroup for a single draft.
		RentDBService.getInstance(context).deleteDraft(d.getId());
	}

}
