/*
 * Extends Event with an end time and a growable array of Progress samples, each holding an event
 * id, a timestamp and a progress value. addProgress appends to the array. The Parcel constructor
 * and writeToParcel move both fields after the Event part in a fixed order. toJSONObject adds
 * start and end times to the Event JSON.
 */
package com.jalrarix.analytics.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrarix.analytics.utils.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带进度Event  Desc
 */
public class ProgressEvent extends Event implements Parcelable, Jsonable{

	private static final String TAG = "ProgressEvent";
	private static final boolean DEBUG = false;
	public long mTimeEnd;
	private Progress[] mProgress;

	/**
	 * Slots fill from index 0 without gaps, so the count stops at the first null. With all 10
	 * initial slots filled, the array is replaced by the result of Arrays.copyOf(mProgress, 20)
	 * and p goes to index 10. Storing p relies on that result being longer than the old array.
	 */
	public void addProgress(Progress p) {
		if (mProgress == null) {
			mProgress = new Progress[10];
		}
		int length = mProgress.length;
		int size = 0;
		for (int i = 0; i < length; i++) {
			if (mProgress[i] != null) {
				size++;
			} else {
				break;
			}
		}
		if ((size) == mProgress.length) {
			mProgress = Arrays.copyOf(mProgress, mProgress.length + 10);
		}
		mProgress[size] = p;
	}

	public ProgressEvent(String name) {
		super(name);
	}

	public ProgressEvent(long duration) {
		super(duration);
	}
	
	public ProgressEvent(Parcel in) {
		super(in);
		mTimeEnd = in.readLong();
		// read back in the same format writeParcelableArray uses
		Parcelable[] parcelables = in.readParcelableArray(Progress.class
				.getClassLoader());
		// writeParcelableArray records a null array so that readParcelableArray returns null, and
		// mProgress then stays null. Otherwise the Parcelable[] is copied into a Progress[].
		if (parcelables != null) {
			mProgress = java.util.Arrays.copyOf(parcelables,
					parcelables.length, Progress[].class);
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(mTimeEnd);
		dest.writeParcelableArray(mProgress, 0);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ProgressEvent [");
		builder.append(super.toString());
		builder.append("mTimeEnd=");
		builder.append(mTimeEnd);
		builder.append(", ");
		if (mProgress != null) {
			builder.append("mProgress=");
			builder.append(java.util.Arrays.toString(mProgress));
		}
		builder.append("]");
		return builder.toString();
	}
	
	
	@Override
	public JSONObject toJSONObject() {
		JSONObject jsonObject = super.toJSONObject();
		try {
			// startTime comes from the inherited mTime. endTime is the public mTimeEnd, which is 0
			// until a caller assigns it or a parcel supplies it.
			jsonObject.put("startTime", mTime);
			jsonObject.put("endTime", mTimeEnd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	public static class Progress implements Parcelable {
		public long eventId;
		public long time;
		public double progress;

		public static final Parcelable.Creator<Progress> CREATOR = new Parcelable.Creator<Progress>() {

			@Override
			public Progress createFromParcel(Parcel source) {
				return new Progress(source);
			}

			@Override
			public Progress[] newArray(int size) {
				return new Progress[size];
			}

		};
		
		
		/**
		 * Stamps the sample with the current wall-clock time in milliseconds and uses the owning
		 * event's getUuid value as its id.
		 */
		public Progress(ProgressEvent startTime, double progress) {
			this(startTime.getUuid(), System.currentTimeMillis(), progress);
		}

		protected Progress(long eventId, long time, double progress) {
			super();
			this.eventId = eventId;
			this.time = time;
			this.progress = progress;
		}

		/**
		 * Reads fields in the order writeToParcel writes them: eventId, time, progress.
		 */
		public Progress(Parcel in) {
			this.eventId = in.readLong();
			this.time = in.readLong();
			this.progress = in.readDouble();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(eventId);
			dest.writeLong(time);
			dest.writeDouble(progress);
		}
		
		@Override
			public String toString() {
				return "Progress [eventId=" + eventId + ", time=" + time
						+ ", progress=" + progress + "]";
			}

	}
	
	public static final Parcelable.Creator<ProgressEvent> CREATOR = new Parcelable.Creator<ProgressEvent>() {

		@Override
		public ProgressEvent createFromParcel(Parcel source) {
			return new ProgressEvent(source);
		}

		@Override
		public ProgressEvent[] newArray(int size) {
			return new ProgressEvent[size];
		}

	};

}
