package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Draws one labelled bar per BarItem across the content width. Each bar is split into two equal
 * halves, coloured by the item's first two colors.
 */
public class CustomBarView extends View {

	private Context context;
	private ArrayList<BarItem> barList;
	/**
	 * Gap in pixels before each bar and after the last one. It is static, so all instances share
	 * it.
	 */
	private static int BAR_MARGIN=10;
	/** The measured width of the view. */
	private int measuredWidth;

	/** The measured height of the view. */
	private int measuredHeight;

	/** The left border of the content area relative to the view. */
	private int contentLeft;

	/** The top border of the content area relative to the view. */
	private int contentTop;

	/** The right border of the content area relative to the view. */
	private int contentRight;

	/** The bottom border of the content area relative to the view. */
	private int contentBottom;

	/** The paint object used for drawing bars. */
	private Paint barPaint;

	/** The paint object used for drawing text. */
	private Paint textPaint;

	/** The upper padding of the content area. */
	private int paddingTop;

	/** The bottom padding of the content area. */
	private int paddingBottom;

	/** The left padding of the content area. */
	private int paddingStart;

	/** The right padding of the content area. */
	private int paddingEnd;
	
	public CustomBarView(Context context) {
		this(context, null);
	}

	public CustomBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The paints and an empty list are set up here, so onDraw has a list to read before
	 * setBarLists is called.
	 */
	public CustomBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaints();
		barList = new ArrayList<>();
	}

	/**
	 * Converts sp to px according to current screen pixel density.
	 * 
	 * @param context
	 *            The context of the view.
	 * @param sp
	 *            The sp value of text size.
	 * @return The px value converted.
	 */
	public static float spToPx(Context context, float sp) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(metrics);
		return metrics.scaledDensity * sp;
	}

	/**
	 * Calculates the measured size of the give axis.
	 * 
	 * @param measureSpec
	 *            The original measure spec.
	 * @param inSize
	 *            The default size of the view.
	 * @return The measured size of the view.
	 */
	public static int measureSize(int measureSpec, int inSize) {
		int result = inSize;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		else if (specMode == MeasureSpec.AT_MOST) {
			// AT_MOST keeps the default unless the parent allows less. UNSPECIFIED falls through
			// and returns inSize.
			result = Math.min(inSize, specSize);
		}
		return result;
	}

	/**
	 * Initializes the paint objects.
	 */
	private void initPaints() {
		
		barPaint = new Paint();
		barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		barPaint.setStrokeWidth(14);
		textPaint = new Paint();
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		textPaint.setColor(Color.parseColor("#999999"));
	}

	/*
     * (non-Javadoc)
     * 
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
	@Override
	protected void onDraw(Canvas canvas) {
		if(barList.size()!=0){
			textPaint.setTextSize(spToPx(context, 11));
			textPaint.setTextAlign(Paint.Align.CENTER);
			int nameNum = barList.size();
			
			// Bar width is the content width minus one leading gap, split into nameNum slots,
			// minus each slot's own gap. Example: width 480 with 10 items gives (480-10)/10-10 =
			// 37.
			int barW = (contentRight-contentLeft-BAR_MARGIN)/nameNum-BAR_MARGIN;
			for(int i=0;i<nameNum;i++){
				BarItem barItem = barList.get(i);
				// The label centre is the bar start plus half the bar width, so text with CENTER
				// alignment sits under its bar.
				int calendarNameX = contentLeft +((BAR_MARGIN +barW)*i+BAR_MARGIN)+barW/2;
				textPaint.setColor(Color.parseColor("#999999"));
				// Labels use contentBottom as their baseline, so text sits on the bottom edge of
				// the content area.
				canvas.drawText(barItem.label, calendarNameX, contentBottom, textPaint);
				
				int firstLineStartX = contentLeft +(BAR_MARGIN +barW)*i+BAR_MARGIN;
				// barW/2 truncates, so with an odd barW the two halves together cover barW-1
				// pixels.
				int firstLineEndX = firstLineStartX+barW/2;
				// Each item needs at least two colors, because get(0) and get(1) are both read.
				barPaint.setColor(barItem.colors.get(0));
				// Both halves are drawn at y=0 with stroke width 14, so the stroke is centred on
				// the view's top edge.
				canvas.drawLine(firstLineStartX, 0, firstLineEndX, 0, barPaint);
				
				int secondLineStartX = firstLineStartX+barW/2;
				int secondLineEndX = secondLineStartX+barW/2;
				barPaint.setColor(barItem.colors.get(1));
				canvas.drawLine(secondLineStartX, 0, secondLineEndX, 0, barPaint);
			}
			super.onDraw(canvas);
		}
	}

	/*
     * (non-Javadoc)
     * 
     * @see android.view.View#onMeasure(int, int)
     */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// When the parent gives no constraint, both sides default to 480 px.
		measuredWidth = measureSize(widthMeasureSpec, 480);
		measuredHeight = measureSize(heightMeasureSpec, 480);
		paddingStart = getPaddingStart();
		paddingEnd = getPaddingEnd();
		paddingTop = getPaddingTop();
		paddingBottom = getPaddingBottom();
		contentLeft = paddingStart;
		contentTop = paddingTop;
		// The content box is the measured size less padding. onDraw reads these fields, so a
		// measure pass must run first.
		contentRight = measuredWidth - paddingEnd;
		contentBottom =measuredHeight-paddingBottom;
		setMeasuredDimension(measuredWidth, measuredHeight);
	}
	
	/**
	 * 设置每个条形条的属性
	 * @param barLists
	 */
	public void setBarLists(ArrayList<BarItem> barLists){
		// The caller's list is kept as given and drawn on the next frame. postInvalidate may be
		// called from any thread.
		this.barList = barLists;
		if(barList!=null){
			postInvalidate();
		}
	}
	
	/**
	 * 
	 * BarItem:组成柱状图的每一个子条目<br/>
	 *
	 */
	public class BarItem {
		
		/**每一个小条的颜色*/
		public ArrayList<Integer> colors;
		
		/**每一个小条的标签*/
		public String label;

		public BarItem(ArrayList<Integer> colors, String label) {
			this.colors = colors;
			this.label = label;
		}
	}
}
