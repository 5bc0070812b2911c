/*
 * Base for background tasks tied to an Activity held only through a weak reference. Each lifecycle
 * hook looks up an optional Callback and forwards to it only while the Activity is alive and,
 * except on cancellation, the task is not cancelled. Alive means the reference is not cleared, the
 * Activity is not finishing, and on API 18 and later it is not destroyed. Progress reaches the
 * callback only if it implements Callback2, and a progress update arriving after the Activity has
 * ended cancels the task. When the class loads, the static block sets the default executor to
 * THREAD_POOL_EXECUTOR.
 */
package com.jalrarix.sdk.os;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * 与Activity生命周期一致的AsyncTask。当Activity被销毁时，会调用AsyncTask cancel(true)。
 */
public abstract class Async<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	private Callback<Result> mCallback;

	private static final Callback mDefault = new Callback() {

		public void onPreExecute() {

		}

		public void onPostExecute(Object result) {

		}

		public void onCancelled(Object result) {

		}
	};

	static {
		setDefaultExecutor(THREAD_POOL_EXECUTOR);
	}

	private WeakReference<Activity> mActivityWeak;

	/**
	 * Rejects null at once; the reference may still clear later, which isActivityFinish treats as
	 * finished.
	 */
	public Async(Activity activity) {
		if (activity == null) {
			throw new NullPointerException("activity can't be null.");
		}
		mActivityWeak = new WeakReference<Activity>(activity);
	}

	public final void setCallback(Callback<Result> callback) {
		this.mCallback = callback;
	}

	public Callback<Result> getCallback() {
		return mCallback;
	}

	@Override
	protected void onPreExecute() {
		Callback<Result> callback = getCallback();
		// The cancelled check keeps a callback from seeing the start of a task already cancelled.
		if (isNeedCallback(callback) && !isCancelled()) {
			callback.onPreExecute();
		}
	}

	protected void onProgressUpdate(Progress... values) {
		Callback<Result> callback = getCallback();
		if (isNeedCallback(callback) && !isCancelled()) {
			if (callback instanceof Callback2) {
				((Callback2) callback).onProgressUpdate(values);
			}
		} else {
			// activity已经销毁
			if (isActivityFinish()) {
				// Only a dead Activity triggers cancellation here; a missing callback alone leaves
				// the task running.
				cancel(true);
			}
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		Callback<Result> callback = getCallback();
		if (isNeedCallback(callback) && !isCancelled()) {
			callback.onPostExecute(result);
		}
	}

	@Override
	protected void onCancelled(Result result) {
		Callback<Result> callback = getCallback();
		// There is no isCancelled check here, since this hook is the cancellation path itself.
		if (isNeedCallback(callback)) {
			callback.onCancelled(result);
		}
	}

	@Override
	protected void onCancelled() {
		// Forwards with a null result so callbacks have a single cancellation entry point.
		onCancelled(null);
	}

	protected boolean isNeedCallback(Callback callback) {
		boolean isd = isActivityFinish();
		return callback != null && !isd;
	}

	private boolean isActivityFinish() {
		Activity act = mActivityWeak.get();
		if (act == null)
			return true;

		boolean destroyed = false;
		// Activity.isDestroyed exists only from API 18, so older devices rely on isFinishing
		// alone.
		if (hasJB2()) {
			destroyed = isDestroyed();
		}
		boolean isd = mActivityWeak.get().isFinishing() || destroyed;
		return isd;
	}

	private static boolean hasJB2() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
	}

	private boolean isDestroyed() {
		return mActivityWeak.get().isDestroyed();
	}

	public static interface Callback2<Progress, Result> extends Callback<Result> {
		void onProgressUpdate(Progress... values);
	}

	public static interface Callback<Result> {

		/**
		 * Called on the UI thread before the task runs.
		 */
		public void onPreExecute();

		/**
		 * <p>
		 * Runs on the UI thread after the task has completed.
		 * </p>
		 * 
		 * @param result
		 *            The result of the operation computed by the task.
		 */
		public void onPostExecute(Result result);

		public void onCancelled(Result result);
	}
}
