/*
 * Draws a circular progress ring with a number in its centre and a title above it, animating the
 * arc from zero to progress/total of a full turn. setProgress sets the target and resets the
 * clock; each onDraw asks getCurrentAngle for the angle at the current animation time, draws the
 * background circle, the arc and the number derived from that angle, then invalidates again until
 * the animation ends. The angle follows an ease-in then ease-out curve lasting mAnimTime seconds,
 * after which the exact progress value is shown. The view measures itself square.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.jalrarix.rent.R;

import java.math.BigDecimal;

public class RingProgressView extends View
{
    private static final String TAG = "RingProgressView";

    private static final boolean DEBUG = false;

    private static final int Default_Foreground_Color = 0xff0797fc;

    private static final int Default_Background_Color = 0Xffcccccc;

    private static final int Default_Progress_Text_Color = 0xff4d4d4d;

    private static final int Default_Title_Color = 0xff808080;

    private static final int Default_Size = 90;

    private static final int Default_Bold = 10;

    private static final int Default_Width = 100;

    private static final int MaxWidth = 9999999;

    private static final float Default_Anim_Time = 1.5f;

    private int mForegroundColor = Default_Foreground_Color;

    private int mBackgroundColor = Default_Background_Color;

    private float mBold = Default_Bold;

    private float mProgressTextSize = Default_Size;

    private static final String Simple_Title = "标题内容";

    private String mTitle = "剩余激活";

    /**
     * Starts at 90 * 7 / 20 = 31.5 px; the constructor replaces it with the XML value or 31 when
     * attributes are given.
     */
    private float mTitleSize = mProgressTextSize * 7 / 20;

    private int mTitleColor = Default_Title_Color;

    private float mAnimTime = Default_Anim_Time;

    /**
     * Side in px of the square content area, set in onMeasure and used for the oval and the text
     * centre.
     */
    private int mR;

    private Paint mPaint,mBackPaints;

    /**
     * Target sweep in whole degrees for the current progress.
     */
    private int mMaxAngle;

    /**
     * Peak angular speed in degrees per second, reached halfway through the animation.
     */
    private double mMaxSpeed;

    /**
     * -1 means the animation has not started; the next getCurrentAngle call then records the start
     * time.
     */
    private float mCurrentAngle;

    private int mProgressTextColor = Default_Progress_Text_Color;

    private RectF mOval;

    private Paint mTextPaint;

    private Paint mTitlePaint;

    private int mProgress;

    private int mTotle;

    private long mStartTime;

    private boolean mIsComplete;

    public RingProgressView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        if (attrs != null)
        {
            TypedArray b = context.obtainStyledAttributes(attrs,
                    R.styleable.RingProgressView);
            // Attributes are read by their index within the styleable array; a missing title gives
            // null, replaced below.
            mTitle = b.getString(7);
            mTitleColor = b
                    .getColor(8,
                            Default_Title_Color);
            // Read before mProgressTextSize, so its fallback comes from Default_Size (90 * 7 / 20
            // truncated to 31), not from an XML text size.
            mTitleSize = b.getDimensionPixelSize(
                    9,
                    (int) (mProgressTextSize * 7 / 20));

            mTotle = b.getInt(10, 100);
            mProgress = b.getInt(4, 30);
            mProgressTextColor = b
                    .getColor(5,
                            Default_Progress_Text_Color);
            mProgressTextSize = b
                    .getDimensionPixelSize(
                            6,
                            Default_Size);
            mBold = b.getDimensionPixelSize(2,
                            Default_Bold);
            mBackgroundColor = b
                    .getColor(1,
                            Default_Background_Color);
            mForegroundColor = b
                    .getColor(3,
                            Default_Foreground_Color);
            mAnimTime = b.getFloat(0,
                    1.5f);
            b.recycle();
        }
        if (mTitle == null)
        {
            mTitle = Simple_Title;
        }

        initView();
        // Starts the animation at construction; without attributes mTotle and mProgress are still
        // 0, so the ring animates to 0 of a total clamped to 1.
        setProgress(mTotle, mProgress);
    }

    public RingProgressView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RingProgressView(Context context)
    {
        this(context, null, 0);
    }

    private void initView()
    {
        // Both ring paints copy this base for anti-aliasing and are strokes mBold wide that differ
        // only in color.
        Paint basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setStyle(Style.FILL);

        mBackPaints = new Paint(basePaint);
        mBackPaints.setStyle(Style.STROKE);
        mBackPaints.setStrokeWidth(mBold);
        mBackPaints.setColor(mBackgroundColor);

        mPaint = new Paint(basePaint);
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(mBold);
        mPaint.setColor(mForegroundColor);

        mTextPaint = new Paint();
        mTextPaint.setColor(mProgressTextColor);
        mTextPaint.setTextAlign(Align.CENTER);
        mTextPaint.setTextSize(mProgressTextSize);
        mTextPaint.setTextScaleX(1.2f);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        mTextPaint.setAntiAlias(true);

        mTitlePaint = new Paint();
        mTitlePaint.setColor(mTitleColor);
        mTitlePaint
                .setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL));
        mTitlePaint.setTextAlign(Align.CENTER);
        mTitlePaint.setTextSize(mTitleSize);
        mTitlePaint.setAntiAlias(true);
        mOval = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width, height;

        int minw = dip2px(Default_Width) + this.getPaddingLeft()
                + this.getPaddingRight();
        int minh = dip2px(Default_Width) + this.getPaddingTop()
                + this.getPaddingBottom();

        // Masking drops the state bits so width is a plain pixel size.
        width = ViewCompat.resolveSizeAndState(minw, widthMeasureSpec, 0)
                & ViewCompat.MEASURED_SIZE_MASK;
        // The height keeps resolveSizeAndState's state bits, so when the too-small flag is set the
        // value exceeds MaxWidth and becomes 0, leaving the width alone to decide mR.
        minh = ViewCompat.resolveSizeAndState(minh, heightMeasureSpec, 0);
        if (minh > MaxWidth)
        {
            minh = 0;
        }
        height = minh;
        // Taking the larger side makes the view square, e.g. a 200 x 150 px content area gives mR
        // 200 and a measured size of 200 x 200 plus padding.
        mR = Math.max(
                width - this.getPaddingLeft() - this.getPaddingRight(),
                height - this.getPaddingTop() - this.getPaddingBottom());
        this.setMeasuredDimension(mR + this.getPaddingLeft()
                + this.getPaddingRight(),
                mR + this.getPaddingTop()
                        + this.getPaddingBottom());

        // The stroke is centred on the oval's edge, so insetting by half its width plus 2 px keeps
        // it inside the view; with mBold 10, mR 200 and no padding the oval spans 7 to 193.
        float offset = mBold / 2f + 2;
        mOval.set(this.getPaddingLeft() + offset,
                this.getPaddingTop() + offset,
                this.getPaddingLeft() + mR - offset, this.getPaddingTop() + mR - offset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }

    private int dip2px(float dipValue)
    {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest, e.g. 100 dp at density 1.5 gives 150.5, stored as 150.
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawArc(mOval, 0, 360, false, mBackPaints);
        float curAngle = getCurrentAngle();
        // 90 degrees is the bottom of the ring, since canvas angles start at 3 o'clock and run
        // clockwise.
        canvas.drawArc(mOval, 90, curAngle, false, mPaint);

        boolean needRedraw = false;
        if (curAngle < 360 && !isComplete())
        {
            needRedraw = true;
        }
        else
        {
            needRedraw = false;
        }

        // Mid-animation the number is the share of mTotle covered by the current angle, rounded
        // half up.
        float tag = mTotle * curAngle / 360;
        int drawProgress = new BigDecimal(tag).setScale(0, BigDecimal.ROUND_HALF_UP)
                .intValue();
        // Values of 10000 or more are drawn at three quarters of the text size.
        if (drawProgress / 10000 > 0)
        {
            mTextPaint.setTextSize(3 * mProgressTextSize / 4f);
        }
        else
        {
            mTextPaint.setTextSize(mProgressTextSize);
        }
        // When finished the exact mProgress is shown, because mMaxAngle is truncated to whole
        // degrees: total 1000 and progress 999 give 359 degrees, which would read as 997.
        if (!needRedraw)
        {
            drawProgress = mProgress;
        }
        float progressXPos = this.getPaddingLeft() + mR / 2f;
        // The baseline sits half a text size below the centre; the title is drawn one text size
        // above that baseline.
        float progressYPos = this.getPaddingTop() + mR / 2f + mProgressTextSize * 5
                / 10f;

        canvas.drawText(Integer.toString(drawProgress), progressXPos, progressYPos,
                mTextPaint);

        canvas.drawText(mTitle, progressXPos, progressYPos - mProgressTextSize,
                mTitlePaint);
        if (needRedraw)
        {
            // Requesting another frame from inside onDraw keeps the animation going until
            // needRedraw is false.
            invalidate();
        }
    }

    private boolean isComplete()
    {
        return mIsComplete;
    }

    public void setProgress(int totle, int progress)
    {
        // Resetting these makes the next onDraw restart from 0 degrees with a fresh start time.
        mIsComplete = false;
        mCurrentAngle = -1;
        mTotle = totle;
        if (mTotle < 1)
        {
            mTotle = 1;
        }
        mProgress = progress;
        if (this.mAnimTime < 1f)
        {
            this.mAnimTime = 1f;
        }
        // Integer arithmetic, e.g. progress 30 of 100 gives 108 degrees.
        this.mMaxAngle = this.mProgress * 360 / this.mTotle;
        // This speed makes the two parabolic halves meet at half the angle at the midpoint: 108
        // degrees over 1.5 s gives 144 deg/s and 54 degrees at 0.75 s.
        this.mMaxSpeed = this.mMaxAngle * 2 / this.mAnimTime;
        invalidate();
    }

    private float getCurrentAngle()
    {
        if (mCurrentAngle == -1)
        {
            this.mStartTime = AnimationUtils.currentAnimationTimeMillis();
            mCurrentAngle = 0;
        }
        double duration = AnimationUtils.currentAnimationTimeMillis() - this.mStartTime;
        duration /= 1000;
        double result;
        if (duration < (this.mAnimTime / 2f))
        {
            // Ease-in: the angle grows with the square of elapsed time.
            result = this.mMaxSpeed * Math.pow(duration, 2) / this.mAnimTime;
        }
        else if (duration < this.mAnimTime)
        {
            // Ease-out: the remaining distance shrinks with the square of the time left, reaching
            // mMaxAngle at mAnimTime.
            result = this.mMaxAngle - this.mMaxSpeed
                    * Math.pow(this.mAnimTime - duration, 2)
                    / this.mAnimTime;
        }
        else
        {
            // After the duration the last computed angle is kept and the animation is flagged
            // complete.
            result = mCurrentAngle;
            mIsComplete = true;
        }

        mCurrentAngle = (float) result;

        return mCurrentAngle;
    }

    /**
     * setAnimTime
     * 
     * @param t seconds
     */
    public void setAnimTime(float t)
    {
        // mMaxSpeed is derived from this only in setProgress, so set it before calling
        // setProgress, where values under 1 are raised to 1.
        this.mAnimTime = t;
    }
}
