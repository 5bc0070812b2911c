/*
 * Turns chat text that contains face keys from the faceid string array into spans that show face
 * images. It draws static drawables first, then animated GIF drawables on a background pool. A
 * singleton, built by the first getInstance call, loads drawable ids by reflection and maps each
 * key to its id in FaceMap. Every replace method scans arr, compiles each key it finds as a regex
 * and sets an ImageSpan over each match. Animated results for Message go to updateHandler, while
 * AirMessage results are set on the TextView's thread. The static gifList and airGifList hold
 * running animations so they can be stopped later.
 */
package com.jalrarix.im.ui.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirator.mt.model.Message;
import com.prirator.mt.protocol.message.user.AirMessage;
import com.prirator.mt.utils.Utils;
import com.jalrarix.im.ui.R;
import com.jalrarix.im.ui.img.GifObj;
import com.jalrarix.im.ui.img.GifTextDrawable;
import com.jalrarix.im.ui.img.ImageLoader;
import com.jalrarix.im.ui.img.gifOpenHelper;
import com.jalrarix.im.ui.view.MessageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceIconUtil {
	private static final String TAG = "FaceIconUtil";

	/**
	 * Single shared instance, created by the first getInstance call and reused afterwards.
	 */
	private static FaceIconUtil faceIconUtil;

	private Context mContext;

	/**
	 * Face keys read from R.array.faceid; arr[i] pairs with iconfaceRsId[i], and this order is the
	 * order in which keys are scanned.
	 */
	public String arr[];

	/**
	 * Maps each key to an Integer drawable id; it is a raw map, so each lookup casts the value to
	 * Integer. After deleteArray it is null, and the replace methods cannot run until
	 * createFaceMap rebuilds it.
	 */
	public Map FaceMap = new HashMap();

	/**
	 * Four fixed worker threads run FaceReplaceRunnable jobs, so GIF decoding stays off the
	 * caller's thread.
	 */
	private ExecutorService executorService;

	private static boolean DEBUG = false;

	/**
	 * Animated drawables for Message items, keyed by local time; run locks on this list while
	 * changing it.
	 */
	private static List<GifObj> gifList = new ArrayList<GifObj>();
	/**
	 * Animated drawables for AirMessage items; only stopAllGif empties it.
	 */
	private static List<GifObj> airGifList = new ArrayList<GifObj>();

	/**
	 * Filled by getFaceIconRsId; slots stay 0 if reflection fails partway.
	 */
	public int iconfaceRsId[] = new int[73];
	/**
	 * Receives what==4 messages that carry a FaceMessage; it must be set before
	 * replaceIcon(Message...) submits work, because run calls obtainMessage on it.
	 */
	public Handler updateHandler = null;
	public Handler getUpdateHandler() {
		return updateHandler;
	}

	public void setUpdateHandler(Handler updateHandler) {
		this.updateHandler = updateHandler;
	}

	/**
	 * Result posted to updateHandler: the text with animated spans, the drawables to start, and
	 * the source message.
	 */
	public class FaceMessage {
		public List<GifTextDrawable> mFaceList;
		public SpannableStringBuilder ssForPost;
		public Message message;
	}

	/**
	 * Everything ImageLoader.displayImg needs to draw a picture into builder between start and end
	 * and to update the given views.
	 */
	public class DownLoadPicInfo {
		public int start;
		public int end;
		public SpannableStringBuilder builder;
		public String pic;
		public String localfilename;
		public Context context;
		public TextView textMessage;
		public MessageView messageView;
		public Message message;
		public boolean uploadPic;
		public RelativeLayout picProgress;

		public DownLoadPicInfo(int start, int end,
				SpannableStringBuilder builder, String pic,
				String localfilename, TextView textMessage,
				MessageView messageView, Message message, boolean uploadPic,
				Context context, RelativeLayout picProgress) {
			this.start = start;
			this.end = end;
			this.builder = builder;
			this.pic = pic;
			this.localfilename = localfilename;
			this.textMessage = textMessage;
			this.context = context;
			this.messageView = messageView;
			this.message = message;
			this.uploadPic = uploadPic;
			this.picProgress = picProgress;
		}
	}

	/**
	 * Keeps the application context so the singleton does not hold an Activity; ids must be loaded
	 * before createFaceMap pairs them with keys.
	 */
	private FaceIconUtil(Context context) {
		super();
		mContext = context.getApplicationContext();
		executorService = Executors.newFixedThreadPool(4);
		getFaceIconRsId();
		createFaceMap();
	}

	/**
	 * Later calls ignore their context and return the existing instance.
	 */
	public static FaceIconUtil getInstance(Context context) {
		if (faceIconUtil == null) {
			faceIconUtil = new FaceIconUtil(context);
		}

		return faceIconUtil;
	}

	/**
	 * 获取到表情的id
	 * 
	 * @return
	 */
	public int[] getFaceIconRsId() {
		// For i=0 the field name is "face_0"+"1" = "face_01"; for i=9 it is "face_"+"10" =
		// "face_10". A missing field ends the loop after logging, leaving the later slots at 0.
		try {
			for (int i = 0; i < 73; i++) {
				String pre = "face_";
				if (i < 9) {
					pre = "face_0";
				}

				Field field = R.drawable.class.getDeclaredField(pre
						+ (i + 1));
				int resourceId = 0;
				resourceId = field.getInt(R.drawable.class);
				iconfaceRsId[i] = resourceId;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return iconfaceRsId;
	}

	/**
	 * 建立表情与表情ID的对应关系
	 */
	public void createFaceMap() {
		// arr loads once; the map is rebuilt only when it is null or empty, for example after
		// deleteArray.
		if (arr == null) {
			arr = mContext.getResources().getStringArray(R.array.faceid);
		}

		if (FaceMap == null || FaceMap.isEmpty()) {
			if (FaceMap == null) {
				FaceMap = new HashMap();
			}
			// arr must have at most 73 entries, or iconfaceRsId[i] runs past its end.
			for (int i = 0; i < arr.length; i++) {
				FaceMap.put(arr[i], iconfaceRsId[i]);
			}
		}
	}

	/**
	 * 显示时替换表情id
	 * 
	 * @param faceId
	 *            每次戳表情时得到的表情id
	 * @param context
	 * @return 根据表情id显示对应的id
	 */
	public String getFaceKey(int faceId, Context context) {
		// faceId indexes arr directly, so it must lie between 0 and arr.length-1.
		if (arr == null) {
			arr = context.getResources().getStringArray(R.array.faceid);
		}
		return arr[faceId];
	}

	/**
	 * 清空表情映射
	 */
	public void deleteArray() {
		if (FaceMap != null) {
			FaceMap.clear();
			FaceMap = null;
		}
	}

	/**
	 * Builds static face spans and returns them at once, while a copy of the builder goes to the
	 * pool for animated replacement. If the text holds /:b0 and a picture name is set, it also
	 * asks imageLoader to show the picture, choosing local or remote source from localfilename.
	 */
	public SpannableStringBuilder replaceIcon(final Message message,
			ImageLoader imageLoader, TextView textMessage,
			MessageView messageView, RelativeLayout picProgress) {
		final String source = message.getMsg();
		final String picname = message.getPicname();
		final String localfilename = message.getLocalFileName();
		if (DEBUG)
			Log.d(TAG, "localfilename = " + localfilename);
		if (DEBUG)
			Log.d(TAG, "picname = " + picname);
		SpannableStringBuilder builder = new SpannableStringBuilder(source);
		for (int i = 0; i < arr.length; i++) {
			if (source.contains(arr[i])) {
				// Each key is compiled as a regular expression, so characters with regex meaning
				// inside a key are not matched literally.
				Pattern mPattern = Pattern.compile(arr[i]);
				Matcher matcher = mPattern.matcher(source);

				while (matcher.find()) {
					int resId = (Integer) FaceMap.get(arr[i]);
					Drawable mdrawable = mContext.getResources().getDrawable(
							resId);
					// These sizes are also stored in fields that phraseMessage reads for GIF
					// bounds, so GIF size follows the last static face drawn here.
					gif_width = mdrawable.getIntrinsicWidth();
					gif_height = mdrawable.getIntrinsicHeight();
					mdrawable.setBounds(0, 0, gif_width, gif_height);

					ImageSpan span = new ImageSpan(mdrawable,
							ImageSpan.ALIGN_BOTTOM);
					builder.setSpan(span, matcher.start(), matcher.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		// 表情匹配
		executorService.submit(new Thread(new FaceReplaceRunnable(
				new SpannableStringBuilder(builder), source, message, false)));

		if (source.contains("/:b0") && !"".equals(picname) && picname != null) {
			// 如果存在本地路径名，则需要从本地读取
			if (localfilename != null && !"".equals(localfilename)) {
				// 如果没有'.' 说明是本地文件
				if (!localfilename.contains(".")) {
					// Without a dot, localfilename is a star-separated list, and the first entry
					// of picname is the picture shown.
					final String[] picnames = picname.split("\\*");
					String[] localfilenames = localfilename.split("\\*");
					/*
					 * 图片和本地图片命名规则是： picname = "pic1*pic2*pic3";
					 * localfilenames[0] = ""; localfilenames[1] = "1_local1";
					 * localfilenames[2] = "2_local2";
					 */
					HashMap<String, String> picmap = new HashMap<String, String>();
					// Index 0 is skipped because it is empty under the naming rule; "1_local1"
					// gives key "1" and value "local1". Any entry that does not split into exactly
					// two parts ends the method with only face spans.
					for (int i = 1; i < localfilenames.length; i++) {
						String[] arr = localfilenames[i].split("_");
						if (arr.length != 2)
							return builder;
						picmap.put(arr[0], arr[1]);
					}
					String pic = picnames[0];
					// The part before the first bar of getPicPosition picks the local file; if no
					// map key matches it, no picture load starts.
					String picPosition = message.getPicPosition().split("\\|")[0];
					String s = message.getPicPosition().split("\\|", -1)[1];
					if (DEBUG)
						Log.d(TAG,"localfilenames.length = " + localfilenames.length + "  picPosition = " + picPosition);
					if (picmap.containsKey(picPosition)) {
						String localfile = picmap.get(picPosition);
						DownLoadPicInfo picinfo = new DownLoadPicInfo(0, 4,
								builder, pic, localfile, textMessage,
								messageView, message, false, mContext,
								picProgress);
						imageLoader.displayImg(picinfo, localfile, pic);
						if (DEBUG)
							Log.d(TAG, "pic = " + pic);
						if (DEBUG)
							Log.d(TAG, "localfile = " + localfile);
					}
				} else {
					// A name containing a dot is passed on whole, with uploadPic set to true.
					DownLoadPicInfo picinfo = new DownLoadPicInfo(0, 4,
							builder, picname, localfilename, textMessage,
							messageView, message, true, mContext, picProgress);
					imageLoader.displayImg(picinfo, localfilename, picname);
				}
			} else {
				// 没有本地文件名
				String pic = picname.split("\\*")[0];
				// With no local name, the first star-separated picture name is loaded with a null
				// local file, and the method returns at once.
				DownLoadPicInfo picinfo = new DownLoadPicInfo(0, 4, builder,
						pic, null, textMessage, messageView, message, false,
						mContext, picProgress);
				imageLoader.displayImg(picinfo, null, pic);
				return builder;
			}
		}
		if (DEBUG)
			Log.d(TAG, "string 1 = " + builder.toString());

		return builder;
	}

	/**
	 * Static pass for AirMessage: each /:b0 is first replaced by the picture string, and
	 * ImageSpan(Context,id) uses the drawable's own size. No animated pass is started here.
	 */
	public SpannableStringBuilder replaceIcon(final AirMessage message,
			TextView textMessage, MessageView messageView) {
		final String source = message.getMsg().replaceAll("/:b0",
				mContext.getString(R.string.picture));
		SpannableStringBuilder builder = new SpannableStringBuilder(source);
		for (int i = 0; i < arr.length; i++) {
			if (source.contains(arr[i])) {
				Pattern mPattern = Pattern.compile(arr[i]);
				Matcher matcher = mPattern.matcher(source);

				while (matcher.find()) {
					int resId = (Integer) FaceMap.get(arr[i]);
					builder.setSpan(new ImageSpan(mContext, resId),
							matcher.start(), matcher.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				}
			}
		}
		return builder;
	}

	/**
	 * Scans the source again to record face positions, then puts animated spans over them in its
	 * own builder.
	 */
	public class FaceReplaceRunnable implements Runnable {

		private SpannableStringBuilder builder;
		private String source;
		private Message message;
		private boolean isAirMessage = false;
		private AirMessage air_message;
		/**
		 * Id under which drawables are stored: local time for Message, sender id for AirMessage.
		 */
		String gifID = null;
		private TextView textmessage;

		public FaceReplaceRunnable(SpannableStringBuilder builder,
				TextView textmessage, String source, AirMessage air_message,
				boolean isAirMessage) {
			this.builder = builder;
			this.source = source;
			this.air_message = air_message;
			this.isAirMessage = isAirMessage;
			this.textmessage = textmessage;

		}

		/**
		 * This constructor leaves textmessage null, so drawables are created without a view.
		 */
		public FaceReplaceRunnable(SpannableStringBuilder builder,
				String source, Message message, boolean isAirMessage) {
			this.builder = builder;
			this.source = source;
			this.message = message;
			this.isAirMessage = isAirMessage;
		}

		public String getSource() {
			return source;
		}

		public void run() {
			List<facePos> faceList = new ArrayList<facePos>();
			for (int i = 0; i < arr.length; i++) {
				if (source.contains(arr[i])) {
					Pattern mPattern = Pattern.compile(arr[i]);
					Matcher matcher = mPattern.matcher(source);

					while (matcher.find()) {
						int resId = (Integer) FaceMap.get(arr[i]);
						facePos fp = new facePos(matcher.start(),
								matcher.end(), resId);
						faceList.add(fp);
					}
				}
			}
			if (DEBUG)
				Log.d(TAG, "face size:" + faceList.size());

			// If no face is found, nothing is stored or sent.
			if (faceList.size() != 0) {
				if (!isAirMessage) {
					gifID = "" + message.getLocalTime();
					List<GifTextDrawable> newFaceList;
					// The lock keeps removal and re-adding of this message's entry together across
					// pool threads.
					synchronized (gifList) {
						newFaceList = phraseMessage(gifID,
								faceList, builder, gifList, textmessage,
								isAirMessage);
						gifList.add(new GifObj("" + message.getLocalTime(),
								newFaceList));
					}
					FaceMessage faceMessage = new FaceMessage();
					faceMessage.ssForPost = builder;
					faceMessage.mFaceList = newFaceList;
					faceMessage.message = message;
					if (DEBUG)
						Log.d(TAG, "send message" + updateHandler);
					// This local name shadows the outer message field.
					android.os.Message message = updateHandler
							.obtainMessage();
					message.obj = faceMessage;
					message.what = 4;
					message.sendToTarget();
				} else {
					gifID = air_message.getFromid();
					final List<GifTextDrawable> newFaceList = phraseMessage(
							gifID, faceList, builder, airGifList, textmessage,
							isAirMessage);
					airGifList.add(new GifObj("" + air_message.get_id(),
							newFaceList));
					// Views are touched only on the TextView's thread, so setting the text and
					// starting frames is posted there.
					textmessage.post(new Runnable() {
						public void run() {
							textmessage.setText(builder);
							for (int i = 0; i < newFaceList.size(); i++) {
								newFaceList.get(i).start();
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Start and end offsets of one match, plus its drawable id.
	 */
	class facePos {
		int s;
		int e;
		int resId;

		public facePos(int s, int e, int resId) {
			this.s = s;
			this.e = e;
			this.resId = resId;
		}
	}

	/**
	 * Set by replaceIcon(Message...) and 0 until a static face has been drawn there.
	 */
	private int gif_width = 0;
	private int gif_height = 0;

	/**
	 * Stops and drops any drawables stored for gifID, then decodes each face's raw resource frame
	 * by frame into a looping GifTextDrawable and spans it over its range in builder. gifExist
	 * searches the static gifList field, whatever list is passed in. The caller stores the
	 * returned list.
	 */
	private List<GifTextDrawable> phraseMessage(String gifID,
			List<facePos> faceList, SpannableStringBuilder builder,
			List<GifObj> gifList, TextView textmessage, boolean isAirMessage) {
		int isExist = gifExist(gifID);
		if (isExist != -1) {
			List<GifTextDrawable> mFaceList = gifList.get(isExist)
					.getGifTextDrawableList();
			for (int i = 0; i < mFaceList.size(); i++) {
				mFaceList.get(i).stop();
			}
			gifList.remove(isExist);
		}
		List<GifTextDrawable> mFaceList = new ArrayList<GifTextDrawable>();
		for (int j = 0; j < faceList.size(); j++) {
			GifTextDrawable mFace;
			if (isAirMessage)
				mFace = new GifTextDrawable(textmessage);
			else
				mFace = new GifTextDrawable();

			// The first frame comes from getImage with delay 0; the remaining frames come from
			// nextBitmap for indexes 1 to getFrameCount-1.
			gifOpenHelper gHelper = new gifOpenHelper();
			gHelper.read(mContext.getResources().openRawResource(
					faceList.get(j).resId));

			BitmapDrawable bd = new BitmapDrawable(gHelper.getImage());
			mFace.addFrame(bd, gHelper.getDelay(0));
			for (int i = 1; i < gHelper.getFrameCount(); i++) {
				mFace.addFrame(new BitmapDrawable(gHelper.nextBitmap()),
						gHelper.getDelay(i));
			}
			// These sizes go only to the debug log; the bounds come from gif_width and gif_height.
			float faceH = bd.getIntrinsicHeight();
			float faceW = bd.getIntrinsicWidth();

			faceH = Utils.dip2px(faceH);
			faceW = Utils.dip2px(faceW);
			if (DEBUG)
				Log.d(TAG, "gif faceW = " + faceW);
			if (DEBUG)
				Log.d(TAG, "gif faceH = " + faceH);
			mFace.setBounds(0, 0, gif_width, gif_height);
			mFace.setOneShot(false);

			ImageSpan span = new ImageSpan(mFace, ImageSpan.ALIGN_BOTTOM);
			builder.setSpan(span, faceList.get(j).s, faceList.get(j).e,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mFaceList.add(mFace);
		}
		return mFaceList;
	}

	/**
	 * Wraps every occurrence of each key in brackets, so key k in "a k b" becomes "a [k] b"; text
	 * that already has brackets gets a second pair.
	 */
	public String replaceAddBounce(String msg) {
		for (int i = 0; i < arr.length; i++) {
			if (msg.contains(arr[i])) {
				msg = msg.replace(arr[i], "[" + arr[i] + "]");
			}
		}
		return msg;
	}

	public SpannableStringBuilder replaceFaceMsg(String msg) {
		SpannableStringBuilder builder = new SpannableStringBuilder(msg);
		for (int i = 0; i < arr.length; i++) {
			if (msg.contains(arr[i])) {
				Pattern mPattern = Pattern.compile(arr[i]);
				Matcher matcher = mPattern.matcher(msg);
				while (matcher.find()) {
					int resId = (Integer) FaceMap.get(arr[i]);
					if (DEBUG)
						Log.d(TAG, "resId:" + resId);
					Drawable mdrawable = mContext.getResources().getDrawable(
							resId);
					// A fixed 18dp square, whatever the drawable's own size.
					mdrawable.setBounds(0, 0, Utils.dip2px(18),
							Utils.dip2px(18));
					ImageSpan span = new ImageSpan(mdrawable,
							ImageSpan.ALIGN_BOTTOM);
					builder.setSpan(span, matcher.start(), matcher.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return builder;
	}

	// 表情两侧带方括号时，图片覆盖括号
	public SpannableStringBuilder replaceFaceMsgWithBounce(String msg) {
		SpannableStringBuilder builder = new SpannableStringBuilder(msg);
		for (int i = 0; i < arr.length; i++) {
			if (msg.contains(arr[i])) {
				Pattern mPattern = Pattern.compile(arr[i]);
				Matcher matcher = mPattern.matcher(msg);
				while (matcher.find()) {
					int resId = (Integer) FaceMap.get(arr[i]);
					Drawable mdrawable = mContext.getResources().getDrawable(
							resId);
					mdrawable.setBounds(0, 0, mdrawable.getIntrinsicWidth(),
							mdrawable.getIntrinsicHeight());
					ImageSpan span = new ImageSpan(mdrawable,
							ImageSpan.ALIGN_BOTTOM);
					// Widens the span by one character on each side to cover the brackets. For
					// "[abc]" the match 1..4 becomes span 0..5. A key at the very start or end
					// with no brackets gives -1 or a position past the end, which setSpan rejects.
					builder.setSpan(span, matcher.start() - 1, matcher.end() + 1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return builder;
	}

	/**
	 * Returns the index of the first entry whose id equals gifID, or -1.
	 */
	private int gifExist(String gifID) {
		for (int i = 0; i < gifList.size(); i++) {
			if (gifList.get(i).getGifId().equals(gifID))
				return i;
		}
		return -1;
	}

	/**
	 * Stops and drops only AirMessage animations; gifList entries stay.
	 */
	public void stopAllGif() {
		for (int i = 0; i < airGifList.size(); i++) {
			List<GifTextDrawable> mFaceList = airGifList.get(i)
					.getGifTextDrawableList();
			for (int j = 0; j < mFaceList.size(); j++) {
				mFaceList.get(j).stop();
			}
		}
		airGifList.clear();
	}
}
