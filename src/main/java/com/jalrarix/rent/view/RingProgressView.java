/*
 * Draws a circular progress ring: a full background circle, a coloured arc that grows with an
 * accelerate-then-decelerate animation, the progress number in the centre and a title above it.
 * The constructor reads layout attributes, builds the paints once in initView and calls
 * setProgress, which resets the animation and works out the target angle and peak speed. onMeasure
 * makes the view square and fixes the arc rectangle. Each onDraw asks getCurrentAngle for the
 * angle at the current time and calls invalidate again until the animation is complete.
 */
package com.jalrarix.rent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.jalrarix.rent.R;

import java.math.BigDecimal;

public class RingProgressView extends View{
	private static final String TAG="RingProgressView";
	private static final String Simple_Title="标题内容";//Demo标题内容
	
	private static final boolean DEBUG=false;//调试模式：是否打印log
	
	private static final int MaxWidth=9999999;//任意的大数字
	private static final int Default_Size = 90;//默认内部数字文字大小
	private static final int Default_Progress_Text_Color = 0xff4d4d4d;//默认内部数字字颜色
	private static final int Default_Title_Color = 0xff808080;//默认内部标题文字颜色
	private static final int Default_Width = 100; //默认圆环尺寸(dp)
	private static final int Default_Bold = 10;//默认圆环线条宽
	private static final int Default_Background_Color = 0xffcccccc;//默认未完成颜色
	private static final int Default_Foreground_Color = 0xff0797fc;//默认完成颜色
	private static final float Default_Anim_Time = 1.5f;//默认动画时间(总过程)(秒 s)
	
		
		/**
		 * These are the ring bounds, set in onMeasure and inset by half the stroke plus 2 px so
		 * the stroke stays inside the view.
		 */
		private RectF mOval;
		//画笔
		private Paint mPaint;//外圈有色圆环
		private Paint mBackPaints;//外圈暗色圆环
		private Paint mTextPaint;//文字画笔
		private Paint mTitlePaint;//标题画笔
		
		//绘制区域边长
		private int mR;
		
		//颜色设置
		private int mForegroundColor=Default_Foreground_Color;
		private int mBackgroundColor=Default_Background_Color;
		//画笔属性
		private float mBold=Default_Bold;//线条宽（直径）
		private float mProgressTextSize=Default_Size;//进度数字文本大小
		private String mTitle="剩余激活";//标题文本内容
		private float mTitleSize=mProgressTextSize*7/20;//标题文本大小,适合三位、四位数字4:7
		private int mTitleColor=Default_Title_Color;//标题文字颜色
		private float mAnimTime=Default_Anim_Time;//动画时间(s)
		
		//动画与角度控制类因素
		private boolean mIsComplete;
		private float mCurrentAngle;//进度弧当前角度
		private long mStartTime;//起始时间（默认为0）
		private int mMaxAngle;//最大允许角度
		private double mMaxSpeed;//最大速度，在过程中点时刻达到的速度

		//设定属性值
		private int mProgressTextColor=Default_Progress_Text_Color;//进度数字文字颜色
		private int mTotle;//完全进度分数
		private int mProgress;//现在进度分数

	public RingProgressView(Context context) {
		this(context,null);
	}

	public RingProgressView(Context context,AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RingProgressView(Context context,AttributeSet attrs,int defStyleAttr) {
		super(context,attrs,defStyleAttr);
		//从attrs.xml中获取布局文件中用户设置的自定义属性值
		if(attrs!=null)
		{
			// Attributes are read by position in the RingProgressView styleable array. The number
			// size is only read at index 6, so the title size default still uses the initial 90:
			// 90*7/20 = 31.5, truncated to 31 px.
			TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
			mTitle = array.getString(0);//标题内容
			mTitleColor = array.getColor(1, Default_Title_Color);//标题文字颜色
			mTitleSize = array.getDimensionPixelSize(2, (int) (mProgressTextSize*7/20));//标题文字尺寸
			mTotle = array.getInt(3, 100);//完整进度分数
			mProgress = array.getInt(4, 30);//现在进度分数
			mProgressTextColor = array.getColor(5, Default_Progress_Text_Color);//内部数字文字颜色
			mProgressTextSize = array.getDimensionPixelSize(6, Default_Size);//内部数字大小
			mBold = array.getDimensionPixelSize(7, Default_Bold);//进度条宽度
			mBackgroundColor = array.getColor(8, Default_Background_Color);//后侧未完成颜色
			mForegroundColor = array.getColor(9, Default_Foreground_Color);//前侧完成颜色
			mAnimTime=array.getFloat(10, Default_Anim_Time);//动画时间s
			array.recycle();
		}
		// getString returns null when the title attribute is absent, so the sample title is used
		// instead; without attrs the field keeps its initial value.
		if(mTitle==null)
		{
			mTitle=Simple_Title;
		}

		//初始化画笔和其他属性
		initView();
		
		//设置进度
		setProgress(mTotle,mProgress);
		
	}

	private void initView()
	{
		Paint paints=new Paint();
		
		paints.setAntiAlias(true);
		paints.setStyle(Paint.Style.FILL);
		
		// Both ring paints copy the anti-aliased base paint and switch to stroke style, so drawArc
		// draws an outline mBold wide instead of a filled wedge.
		mBackPaints=new Paint(paints);
		mBackPaints.setStyle(Paint.Style.STROKE);
		mBackPaints.setStrokeWidth(mBold);//设置画笔宽度
		mBackPaints.setColor(mBackgroundColor);
		
		mPaint=new Paint(paints);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mBold);//设置画笔宽度
		mPaint.setColor(mForegroundColor);
		
		mTextPaint=new Paint();
		mTextPaint.setColor(mProgressTextColor);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setTextSize(mProgressTextSize);
		mTextPaint.setTextScaleX(1.2f);//x
		mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT,Typeface.NORMAL));
		mTextPaint.setAntiAlias(true);//抗锯齿
		
		mTitlePaint=new Paint();
		mTitlePaint.setColor(mTitleColor);
		mTitlePaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD,Typeface.NORMAL));
		mTitlePaint.setTextAlign(Paint.Align.CENTER);
		mTitlePaint.setTextSize(mTitleSize);  
		mTitlePaint.setAntiAlias(true);//抗锯齿
		
		mOval=new RectF();
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//父级布局对本View(测量模式)有下列常量组 mode
		int widthMode=MeasureSpec.getMode(widthMeasureSpec);//宽度测量模式
		int heightMode=MeasureSpec.getMode(heightMeasureSpec);//高度测量模式
		
		//父级布局对本View下要求的尺寸大小 size
		int widthSize=MeasureSpec.getSize(widthMeasureSpec);//宽度要求大小
		int heightSize=MeasureSpec.getSize(heightMeasureSpec);//高度要求大小
		
		//计算自己需要的尺寸
		int desiredWidth=dip2px(Default_Width)+getPaddingLeft()+getPaddingRight();//所需宽度（含边缘）
		int desiredHeight=dip2px(Default_Width)+getPaddingTop()+getPaddingBottom();//所需高度
		
		//对于非MATCH(WRAP)模式,使用父级规定的模式与宽高
		int width =ViewCompat.resolveSizeAndState(desiredWidth, widthMeasureSpec, 0)&ViewCompat.MEASURED_SIZE_MASK;
		int height=ViewCompat.resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);
		
		if(height>MaxWidth)//设在最大尺寸内
		{
			height=0;
		}
	    // Taking the larger content side and rebuilding both dimensions from it makes the view
	    // square; a 300x200 content area with no padding becomes 300x300.
	    mR= Math.max(
	    		width-getPaddingLeft()-getPaddingRight(),
	    		height-getPaddingTop()-getPaddingBottom()//减去边缘(绘制图像区域)
	    		);//width-padding- 与 height-paddingheight最大者，即为要绘制部分的最小包围正方形的边长，
	    
	    width=mR+ getPaddingLeft()+ getPaddingRight();//重新设置宽度
	    height=mR+getPaddingTop()+getPaddingBottom();//重新设置高度
		setMeasuredDimension(width, height);
		
		//防止绘制超出范围
		float bold=mBold/2.0f+2;//边缘宽度一半+偏移
	    // With mBold 10 and no padding the inset is 7, so a 300 px side gives the oval
	    // (7,7)-(293,293).
	    mOval.set(getPaddingLeft()+bold,getPaddingTop()+bold, getPaddingLeft()+mR-bold, getPaddingTop()+mR-bold);

		
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
	/**
	 * 
	 * dip转换为px
	 * @param dpValue dip值
	 * 
	 * @return px值
	 */
	private int dip2px(float dpValue)
	{
		float scale=getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; at density 2 the 100 dp
		// default becomes 200 px.
		return (int) (dpValue*scale+0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		//绘制背景弧线,弧度360
		canvas.drawArc(mOval, 0, 360, false, mBackPaints);
		
		//绘制进度弧线
		float sweepAngle=getCurrentAngle();
		// Android measures angles clockwise from 3 o'clock, so a start of 90 makes the arc begin
		// at the bottom of the ring.
		canvas.drawArc(mOval, 90, sweepAngle, false, mPaint);//90起始,useCenter=false
		
		// Redraws are scheduled only while the sweep is under a full turn and getCurrentAngle has
		// not marked the animation complete.
		boolean isAnim=sweepAngle<360&&!isComplete();

		//动画干扰下的进度数字
		float sweepProgress=mTotle*sweepAngle/360f;//过程进度数(输出动画干扰进度)
		BigDecimal bd=new BigDecimal(sweepProgress);
		
		int showProgress = bd.setScale(0,BigDecimal.ROUND_HALF_UP).intValue();//四舍五入
		
		if((showProgress/10000)>0)
		{
			mTextPaint.setTextSize(mProgressTextSize*3/4);
		}
		else
		{
			mTextPaint.setTextSize(mProgressTextSize);
		}
		/*画进度*/
		int progress=isAnim?showProgress:mProgress;//动画中则为过程值,否则为最终进度
		/*画标题*/
		float sweepX=getPaddingLeft()+mR/2f;
		float sweepY=getPaddingTop()+mR/2f+(mProgressTextSize*5/10);//位置上拉至数字位置附近,最低5/10
		canvas.drawText(Integer.toString(progress), sweepX,sweepY, mTextPaint);
		canvas.drawText(mTitle,sweepX,sweepY-mProgressTextSize , mTitlePaint);//固定为上一行
		
		if(isAnim)invalidate();
	}
	//设置进度
	public void setProgress(int totleProgress,int currentProgress){
		mIsComplete=false;
		// -1 tells getCurrentAngle to record the start time, so the animation clock starts at the
		// first onDraw after this call, not here.
		mCurrentAngle=-1;//动画控制
		
		mTotle=totleProgress;
		// A total below 1 is raised to 1 so the angle and progress calculations never divide by
		// zero.
		if(mTotle<1)//进度分数为大于1的正整数(%除零错误)
		{
			mTotle=1;
		}
		mProgress=currentProgress;//已完成分数
		//开始结束时速度皆为0,中间速度最大
		if(mAnimTime<1.0f)
		{
			mAnimTime=1.0f;
		}
		//最大角度
		mMaxAngle=360*mProgress/mTotle;
		//最大速度，在过程中点时刻达到的速度
		mMaxSpeed=mMaxAngle*2/mAnimTime;
		invalidate();
	}
	
	/**
	 * 按动画进度计算当前角度
	 * @return 过程角度
	 */
	private float getCurrentAngle()
	{
		if(mCurrentAngle==-1)//新动画开始
		{
			mStartTime=AnimationUtils.currentAnimationTimeMillis();
			mCurrentAngle=0F;
		}
		
		//时间计算块
		double s=0f;
		// In the first half s = vmax*t²/T, which reaches mMaxAngle/2 at t = T/2; the second half
		// mirrors it and reaches mMaxAngle at t = T. With 108 degrees over 1.5 s, t = 0.75 gives
		// 144*0.5625/1.5 = 54.
		long currentTime=0;//当前过程时刻
		currentTime=AnimationUtils.currentAnimationTimeMillis();
		// 由起始时至当前时之间的时间段(ms) /1000 --> s
		double t=(double)(currentTime-mStartTime)/1000.0;
		
		//角度计算块(mAnimTime=总时,mMaxAngle=最大角)
		if(t<mAnimTime/2.f)
		{
			//前半程匀加速
			s=mMaxSpeed*Math.pow(t, 2.f)/mAnimTime;
		}
		else if(t<mAnimTime)
		{
			//后半程匀减速
			s=mMaxAngle-mMaxSpeed*Math.pow(mAnimTime-t, 2.f)/mAnimTime;
		}
		else
		{
			// After the duration, the last computed angle is kept and the completion flag stops
			// onDraw from scheduling more frames.
			s=mCurrentAngle;//末态，动画停止
			mIsComplete=true;
		}
		mCurrentAngle=(float)s;
		return mCurrentAngle;
	}

	
	private boolean isComplete()
	{
		return mIsComplete;
	}
	
	/**
	 * 设置动画时长
	 * @param time ：单位s
	 */
	public void setAnimTime(float time)
	{
		// The value is stored as given. The 1 s minimum and mMaxSpeed are only applied in
		// setProgress, so setProgress must follow for the speed to match the new duration.
		mAnimTime=time;
	}
	
}
