/*
 * Draws a circular menu onto a Canvas: a dark background disc, an inner wedge, a close button, a
 * ring of inner options, the suboptions of the highlighted inner option around it, and then
 * guiding arrows that bounce and fade out. Nearly all state is static and shared by every
 * instance. The constructor turns dp sizes into pixels and sets up paints and arrow bitmaps, and
 * the static setters supply height, corner mode, options and suboption angle. Construct first,
 * then call setHeight so the mid point uses the computed inner radius, and set options and corner
 * mode before render, which does nothing while the corner mode is null. In corner modes the whole
 * menu is moved toward the top or bottom edge and turned 45 degrees, and each option is turned
 * back by the opposite angle so it stays upright.
 */
package hu.gallaren.idokepv3.view.roundmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.TypedValue;

import hu.gallaren.idokepv3.DrawableResources;

import java.util.ArrayList;
import java.util.List;

public class RoundMenuRenderer {

	/**
	 * Used twice: setHeight puts the circle mid point at 0.1 × inner radius (0.1 × 180dp = 18dp),
	 * and rotateToCornerMode pivots at 0.1 × view width.
	 */
	public static final float CIRCLE_TRANSLATION_X = 0.1f;

	/**
	 * Icon and text alpha is ICON_ALPHA_BASE plus the factory's interpolate of this value, and 32
	 * + 223 gives MAX_ALPHA 255.
	 */
	public static final int ICON_ALPHA_INTERPOLATED = 223;
	public static final int ICON_ALPHA_BASE = 32;
	/**
	 * In render, the outer disc gets 32 plus interpolate(128) and the inner wedge gets 16 plus
	 * interpolate(64).
	 */
	public static final int BACKGROUND_ALPHA_OUTER_BASE = 32;
	public static final int BACKGROUND_ALPHA_OUTER_INTERPOLATED = 128;
	public static final int BACKGROUND_ALPHA_INNER_BASE = 16;
	public static final int BACKGROUND_ALPHA_INNER_INTERPOLATED = 64;
	public static final int MAX_ALPHA = 255;

	public static final float TEXT_SHADOW_RADIUS = 4.0f;
	public static final float TEXT_SHADOW_DX = 1.0f;
	public static final float TEXT_SHADOW_DY = 3.0f;

	public static final float CLOSE_BUTTON_CROSS_STROKE_WIDTH_DP = 1.25f;
	public static final int CLOSE_BUTTON_CROSS_WIDTH_DP = 14;
	public static final int CLOSE_BUTTON_STROKE_WIDTH_DP = 1;
	public static final int CLOSE_BUTTON_RADIUS_DP = 20;
	public static final int TEXT_MARGIN_BOTTOM_DP = 2;
	public static final int TEXT_SIZE_DP = 9;
	public static final int GUIDING_ARROW_BOUNCE_RADIUS_DP = 8;
	public static final int GUIDING_ARROW_MARGIN_DP = 4;

	/**
	 * Arrow position repeats every 3 s as a triangle wave, and arrow alpha falls linearly to zero
	 * 21 s after RoundMenu's menu open time.
	 */
	public static final float GUIDING_ARROW_BOUNCE_INTERVAL_MS = 3000f;
	public static final float GUIDING_ARROW_FADE_INTERVAL_MS = 21000f;

	/**
	 * rotateToCornerMode moves the circle centre to 16dp below the top or 31dp above the bottom,
	 * and the corner guiding arrows are placed from the same offsets.
	 */
	public static final int CORNER_MENU_Y_CORRECTION_TOP_DP = 16;
	public static final int CORNER_MENU_Y_CORRECTION_BOTTOM_DP = 31;
	public static final int CORNER_MENU_ROTATE_DEGREE = 45;

	public static final float FULL_CIRCLE_DEGREES = 360f;

	/**
	 * sScreenHeight is read only by the bottom-corner close-button hit test, while sHeight drives
	 * drawing.
	 */
	static int sScreenHeight = 0;
	static int sScreenWidth = 0;

	/**
	 * Static, so each new renderer's constructor overwrites these sizes for every instance.
	 */
	static int sInnerCircleRadius = 0;
	static int sOuterCircleRadius = 0;
	static int sMenuOptionTranslation = 0;
	static int sGuidingArrowMargin = 0;
	static int sGuidingArrowBounceRadius = 0;
	static int sCornerMenuYCorrectionTop = 0;
	static int sCornerMenuYCorrectionBottom = 0;
	static int sCloseButtonRadius = 0;
	static int sCloseButtonStrokeWidth = 0;
	static int sCloseButtonCrossWidth = 0;
	static int sCloseButtonCrossStrokeWidth = 0;
	/**
	 * Stored as given and passed as the angle argument to prepareOuterRenderDescriptors. It stays
	 * 0 until setDegreesPerSuboption is called.
	 */
	static int sDegreesPerSuboption = 0;

	/**
	 * State list set on an inner option's icon only while that highlighted icon is drawn.
	 */
	static int[] sPressedState;

	/**
	 * Final and changed in place by setHeight, so the object handed to the factory in the
	 * constructor is the one that gets updated.
	 */
	protected static final Point sCircleMidPoint = new Point();

	protected static final Paint sBackgroundPaint = new Paint();
	protected static final Paint sTextPaint = new Paint();
	protected static final Paint sGuidingArrowPaint = new Paint();
	protected static final Paint sCloseButtonPaint = new Paint();

	protected static Bitmap sLeftArrowBitmap;
	protected static Bitmap sRightArrowBitmap;
	protected static Bitmap sTopArrowBitmap;
	protected static Bitmap sBottomArrowBitmap;

	static RoundMenuOptionRendererDescriptorFactory sRendererFactory;

	static List<RoundMenuOption> sMenuOptions;
	/**
	 * Replaced by fresh empty lists in setMenuOptions. Each render passes them to the factory's
	 * prepare methods and then draws whatever they hold.
	 */
	static List<RoundMenuOptionRenderDescriptor> sOuterMenuOptionDescriptors;
	static List<RoundMenuOptionRenderDescriptor> sInnerMenuOptionDescriptors;

	static boolean sHighlightSelectedOption;
	/**
	 * A null value makes render return at once, and it makes isCloseButtonHit throw
	 * NullPointerException, because switching on a null enum does.
	 */
	protected static CornerMode sCornerMode;
	static int sHeight;
	static int sWidth;

	protected final RoundMenu mRoundMenu;
	/**
	 * Bounds of the inner wedge, filled on the first render and never recomputed, so later
	 * mid-point changes do not move it.
	 */
	protected final RectF mInnerCircleWrapper;
	protected boolean mIsInitCircleWrapperInitialised;

	/**
	 * Needs a RoundMenu whose context and resources are usable, because every dp conversion and
	 * bitmap load goes through it.
	 */
	public RoundMenuRenderer(RoundMenu roundMenu) {
		mRoundMenu = roundMenu;

		sInnerCircleRadius = dp2p(180f);
		sOuterCircleRadius = dp2p(264f);
		sMenuOptionTranslation = dp2p(22f);
		sGuidingArrowMargin = dp2p(GUIDING_ARROW_MARGIN_DP);
		sGuidingArrowBounceRadius = dp2p(GUIDING_ARROW_BOUNCE_RADIUS_DP);
		sCornerMenuYCorrectionTop = dp2p(CORNER_MENU_Y_CORRECTION_TOP_DP);
		sCornerMenuYCorrectionBottom = dp2p(CORNER_MENU_Y_CORRECTION_BOTTOM_DP);
		sCloseButtonRadius = dp2p(CLOSE_BUTTON_RADIUS_DP);
		// Despite the name, this is a radius: 20dp + 1dp = 21dp. The grey disc of this size sits
		// behind the 20dp button so a 1dp ring shows, and it is also the hit radius in
		// isCloseButtonHit.
		sCloseButtonStrokeWidth = sCloseButtonRadius + dp2p(CLOSE_BUTTON_STROKE_WIDTH_DP);
		// Half the cross length. The integer division 14 / 2 = 7 happens before conversion, so
		// each arm reaches 7dp from the centre.
		sCloseButtonCrossWidth = dp2p(CLOSE_BUTTON_CROSS_WIDTH_DP / 2);
		sCloseButtonCrossStrokeWidth = dp2p(CLOSE_BUTTON_CROSS_STROKE_WIDTH_DP);
		sPressedState = new int[] { android.R.attr.state_pressed };

		sBackgroundPaint.setColor(Color.BLACK);
		sBackgroundPaint.setAntiAlias(true);

		sTextPaint.setColor(Color.WHITE);
		sTextPaint.setShadowLayer(TEXT_SHADOW_RADIUS, TEXT_SHADOW_DX, TEXT_SHADOW_DY, Color.BLACK);
		sTextPaint.setTextSize(dp2p(TEXT_SIZE_DP));
		sTextPaint.setTextAlign(Paint.Align.CENTER);
		sTextPaint.setFlags(sTextPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

		mInnerCircleWrapper = new RectF();

		sRendererFactory = RoundMenuOptionRendererDescriptorFactory.getInstance(this, sCircleMidPoint, dp2p(136f),
				dp2p(220f), dp2p(44));

		// Only the left arrow is returned by getGuidingArrowBitmap. The top and bottom bitmaps are
		// used only by the corner arrow layout.
		sLeftArrowBitmap = BitmapFactory.decodeResource(mRoundMenu.getResources(), DrawableResources.menu_guiding_arrow_left);
		sRightArrowBitmap = BitmapFactory.decodeResource(mRoundMenu.getResources(), DrawableResources.menu_guiding_arrow_right);
		sTopArrowBitmap = BitmapFactory.decodeResource(mRoundMenu.getResources(), DrawableResources.menu_guiding_arrow_top);
		sBottomArrowBitmap = BitmapFactory.decodeResource(mRoundMenu.getResources(), DrawableResources.menu_guiding_arrow_bottom);

		sHighlightSelectedOption = true;
	}

	/**
	 * The cast truncates toward zero: 9dp at density 2.75 gives 24.75, which becomes 24px.
	 */
	public static int dp2p(float dp, Context context) {
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
	}

	public static Point getCircleMidPoint() {
		return sCircleMidPoint;
	}

	public static CornerMode getCornerMode() {
		return sCornerMode;
	}

	public static int getDegreesPerSuboption() {
		return sDegreesPerSuboption;
	}

	public static List<RoundMenuOptionRenderDescriptor> getInnerMenuOptionDescriptors() {
		return sInnerMenuOptionDescriptors;
	}

	public static List<RoundMenuOptionRenderDescriptor> getOuterMenuOptionDescriptors() {
		return sOuterMenuOptionDescriptors;
	}

	private void renderCloseButton(Canvas canvas) {
		// The centre sits 14dp right of the mid point, using the full cross width constant, and
		// moves 8dp further in TOP_CORNER. The hit test does not add those extra 8dp.
		int buttonCenterX = this.sCircleMidPoint.x + dp2p(CLOSE_BUTTON_CROSS_WIDTH_DP);
		buttonCenterX += this.sCornerMode == CornerMode.TOP_CORNER ? this.dp2p(8f) : 0;
		buttonCenterX = (int) this.translateX(buttonCenterX);
		sCloseButtonPaint.setAntiAlias(true);
		sCloseButtonPaint.setColor(Color.rgb(124, 146, 159));
		// Paint's default fill style is used, so the larger grey disc and the smaller light disc
		// on top leave a thin ring.
		canvas.drawCircle(buttonCenterX, sCircleMidPoint.y, sCloseButtonStrokeWidth, sCloseButtonPaint);
		sCloseButtonPaint.setColor(Color.rgb(233, 237, 240));
		canvas.drawCircle(buttonCenterX, sCircleMidPoint.y, sCloseButtonRadius, sCloseButtonPaint);
		sCloseButtonPaint.setStrokeWidth(sCloseButtonCrossStrokeWidth);
		sCloseButtonPaint.setColor(Color.rgb(124, 146, 159));

		// In corner modes render has already turned the canvas 45 degrees, so the upright plus
		// drawn here shows as a diagonal cross, matching the × drawn directly in the other modes.
		if (this.sCornerMode == CornerMode.TOP_CORNER || this.sCornerMode == CornerMode.BOTTOM_CORNER) {
			canvas.drawLine((float) buttonCenterX, (float) (this.sCircleMidPoint.y - sCloseButtonCrossWidth), (float) buttonCenterX,
					(float) (this.sCircleMidPoint.y + sCloseButtonCrossWidth), sCloseButtonPaint);
			canvas.drawLine((float) (buttonCenterX + sCloseButtonCrossWidth), (float) this.sCircleMidPoint.y,
					(float) (buttonCenterX - sCloseButtonCrossWidth), (float) this.sCircleMidPoint.y, sCloseButtonPaint);
		} else {
			canvas.drawLine((float) (buttonCenterX - sCloseButtonCrossWidth), (float) (sCircleMidPoint.y - sCloseButtonCrossWidth),
					(float) (buttonCenterX + sCloseButtonCrossWidth), (float) (sCircleMidPoint.y + sCloseButtonCrossWidth),
					sCloseButtonPaint);
			canvas.drawLine((float) (buttonCenterX + sCloseButtonCrossWidth), (float) (sCircleMidPoint.y - sCloseButtonCrossWidth),
					(float) (buttonCenterX - sCloseButtonCrossWidth), (float) (sCircleMidPoint.y + sCloseButtonCrossWidth),
					sCloseButtonPaint);
		}

	}

	private void renderCornerGuidingArrows(Bitmap arrowBitmap, float sequenceCoefficient, Canvas canvas) {
		// The x bounces between mid.x − 8dp (coefficient 0) and mid.x + 8dp (coefficient 1).
		int startX = this.getGuidingArrowLeft() - sGuidingArrowBounceRadius + (int) (2 * sGuidingArrowBounceRadius * sequenceCoefficient);
		// Despite its name, this is the x of the vertical arrow: translateX(264dp + 12dp), less
		// the top arrow's width on the left side, so the arrow's right edge sits about 276dp from
		// the left. The top arrow's width is used even for the bottom arrow.
		int startY = (int) this.translateX(sOuterCircleRadius + 3 * sGuidingArrowMargin);

		if (this.isLeftSide()) {
			startY -= this.sTopArrowBitmap.getWidth();
		}

		// On the left side the phase is inverted, so the vertical arrow is at one end of its
		// travel while the horizontal one is at the other.
		float adjustedSequenceCoefficient = this.isLeftSide() ? 1.0f - sequenceCoefficient : sequenceCoefficient;

		if (this.sCornerMode == CornerMode.TOP_CORNER) {
			// The bottom edge of the horizontal arrow lands at about 16dp + 264dp − 12dp = 268dp
			// from the top.
			canvas.drawBitmap(arrowBitmap, startX, (float) ((this.sCornerMenuYCorrectionTop + sOuterCircleRadius) - (3 * sGuidingArrowMargin)
					- arrowBitmap.getHeight()), sGuidingArrowPaint);
			// The y runs from about 28dp − 8dp = 20dp at phase 0 up to 28dp − 24dp = 4dp at phase
			// 1.
			canvas.drawBitmap(this.sTopArrowBitmap, startY, (float) (sCornerMenuYCorrectionTop + 3 * sGuidingArrowMargin)
					- (sGuidingArrowBounceRadius + (int) (2 * sGuidingArrowBounceRadius * adjustedSequenceCoefficient)), sGuidingArrowPaint);
		} else {
			canvas.drawBitmap(arrowBitmap, startX, (float) (((this.sHeight - this.sCornerMenuYCorrectionBottom) - sOuterCircleRadius) + 3
					* sGuidingArrowMargin), sGuidingArrowPaint);
			// Starts with its bottom edge 31dp above the view bottom and moves down by up to 16dp
			// as the phase reaches 1.
			canvas.drawBitmap(this.sBottomArrowBitmap, startY,
					(float) ((this.sHeight - this.sCornerMenuYCorrectionBottom) - this.sBottomArrowBitmap.getHeight())
							+ (int) (2 * sGuidingArrowBounceRadius * adjustedSequenceCoefficient), sGuidingArrowPaint);
		}

	}

	/**
	 * Draws the same bitmap near the top and bottom of the 264dp outer circle, each 4dp inside it,
	 * bouncing ±8dp around mid.x.
	 */
	private void renderGuidingArrows(Bitmap bitmap, float sequenceCoefficient, Canvas canvas) {
		int x = this.getGuidingArrowLeft() - this.sGuidingArrowBounceRadius + (int) (2 * this.sGuidingArrowBounceRadius * sequenceCoefficient);
		int y = this.sCircleMidPoint.y - this.sOuterCircleRadius + this.sGuidingArrowMargin;
		canvas.drawBitmap(bitmap, (float) x, (float) y, this.sGuidingArrowPaint);
		canvas.drawBitmap(bitmap, (float) x, (float) ((this.sCircleMidPoint.y + this.sOuterCircleRadius) - bitmap.getHeight()
				- this.sGuidingArrowMargin), this.sGuidingArrowPaint);
	}

	/**
	 * The final flag, when true, puts the icon in the pressed state for this draw only.
	 * Placeholders take no drawing at all.
	 */
	private void renderMenuOption(Canvas canvas, RoundMenuOptionRenderDescriptor optionDescriptor, boolean isSkipHighlight) {
		if (optionDescriptor.getOption().isPlaceholder()) {
			return;
		}

		int rotationDegree = 0;
		int backgroundLeftX = (int) (this.translateX(optionDescriptor.getX()) - optionDescriptor.getOptionRad());
		int backgroundRightX = (int) (this.translateX(optionDescriptor.getX()) + optionDescriptor.getOptionRad());
		int backgroundTopY = optionDescriptor.getY() - optionDescriptor.getOptionRad();
		int backgroundBottomY = optionDescriptor.getY() + optionDescriptor.getOptionRad();
		int backgroundMidX = (backgroundLeftX + backgroundRightX) / 2;
		int backgroundMidY = (backgroundTopY + backgroundBottomY) / 2;
		// Line i's baseline sits 33dp + 11dp × i below the option centre, with each offset
		// converted on its own.
		int textY = backgroundMidY + this.dp2p(33f);
		int alpha = (int) ((float) ICON_ALPHA_BASE + RoundMenuOptionRendererDescriptorFactory.interpolate(ICON_ALPHA_INTERPOLATED));

		// isLeftSide is always true here, so BOTTOM gives +45 and TOP gives −45. That is the
		// opposite of the turn rotateToCornerMode applies to the whole canvas, which keeps text
		// and icons upright.
		if (this.sCornerMode != CornerMode.NONE) {
			rotationDegree = (this.sCornerMode == CornerMode.BOTTOM_CORNER && this.isLeftSide() || this.sCornerMode == CornerMode.TOP_CORNER && !this
					.isLeftSide()) ? CORNER_MENU_ROTATE_DEGREE : -CORNER_MENU_ROTATE_DEGREE;
		}

		// Each save/restore pair keeps one option's rotation from adding onto the next option's.
		canvas.save();
		canvas.rotate(rotationDegree, backgroundMidX, backgroundMidY);
		this.sTextPaint.setAlpha(alpha);

		RoundMenuOption option = optionDescriptor.getOption();

		for (int i = 0; i < option.getOptionLinesCount(); ++i) {
			canvas.drawText(option.getOptionLine(i), backgroundMidX, textY + this.dp2p((float) (11 * i)), this.sTextPaint);
		}

		canvas.restore();
		canvas.save();
		// Moves the origin 22dp up and left of the centre, half the 44dp icon size given in
		// setMenuOptions, and turns about (22dp, 22dp), which is the option centre.
		canvas.translate((float) (backgroundMidX - this.sMenuOptionTranslation), (float) (backgroundMidY - this.sMenuOptionTranslation));
		canvas.rotate(rotationDegree, (float) this.sMenuOptionTranslation, (float) this.sMenuOptionTranslation);

		if (isSkipHighlight) {
			option.getIconDrawable().setState(this.sPressedState);
		}

		option.getIconDrawable().setAlpha(alpha);
		option.getIconDrawable().draw(canvas);
		// The highlight is drawn, then taken off, so it stays on no other icon.
		if (isSkipHighlight) {
			option.getIconDrawable().setState(new int[0]);
		}
		canvas.restore();
	}

	/**
	 * Must run inside render's save/restore, because it changes the canvas matrix for everything
	 * drawn until the restore.
	 */
	private void rotateToCornerMode(Canvas canvas) {
		if (this.sCornerMode == null) {
			return;
		}

		switch (this.sCornerMode) {
		case TOP_CORNER:
			int degrees = this.isLeftSide() ? CORNER_MENU_ROTATE_DEGREE : -CORNER_MENU_ROTATE_DEGREE;
			// Moving up by height/2 − 16dp puts the mid point's y (height/2) 16dp below the top.
			// The pivot's local y of height/2 is that same point after the move.
			canvas.translate(0.0f, -this.sHeight / 2.0f + this.sCornerMenuYCorrectionTop);
			canvas.rotate(degrees, this.translateX((int) (this.sWidth * CIRCLE_TRANSLATION_X)), this.sHeight / 2.0f);
			break;
		case BOTTOM_CORNER:
			int degrees2 = this.isLeftSide() ? -CORNER_MENU_ROTATE_DEGREE : CORNER_MENU_ROTATE_DEGREE;
			// Moving down by height/2 − 31dp puts the mid point 31dp above the bottom.
			canvas.translate(0.0f, this.sHeight / 2.0f - this.sCornerMenuYCorrectionBottom);
			canvas.rotate(degrees2, this.translateX((int) (this.sWidth * CIRCLE_TRANSLATION_X)), this.sHeight / 2.0f);
			break;
		default:
			break;
		}

	}

	public static void setCornerMode(CornerMode cornerMode) {
		sCornerMode = cornerMode;
	}

	public static void setDegreesPerSuboption(int suboptionCount) {
		sDegreesPerSuboption = suboptionCount;
	}

	public static void setHeight(int height) {
		sHeight = height;
		// Integer division gives y = 500 for a height of 1001. If no renderer has been constructed
		// yet, the inner radius is 0 and x becomes 0.
		sCircleMidPoint.set((int) (CIRCLE_TRANSLATION_X * sInnerCircleRadius), height / 2);
	}

	public static void setIsHighlightSelectedOption(boolean isHighlightSelectedOption) {
		sHighlightSelectedOption = isHighlightSelectedOption;
	}

	/**
	 * Resets both descriptor lists and prepares every option's drawables at 44dp. Call it before
	 * render, which indexes sMenuOptions.
	 */
	public static void setMenuOptions(List<RoundMenuOption> menuOptions, Context context) {
		sMenuOptions = menuOptions;
		sInnerMenuOptionDescriptors = new ArrayList<RoundMenuOptionRenderDescriptor>();
		sOuterMenuOptionDescriptors = new ArrayList<RoundMenuOptionRenderDescriptor>();

		int iconSize = dp2p(44f, context);

		for (RoundMenuOption option : sMenuOptions) {
			option.prepareDrawables(context, iconSize);
		}
	}

	public static void setScreenHeight(int screenHeight) {
		sScreenHeight = screenHeight;
	}

	public static void setScreenWidth(int screenWidth) {
		sScreenWidth = screenWidth;
	}

	public static void setWidth(int width) {
		sWidth = width;
	}

	public Bitmap getGuidingArrowBitmap() {
		return this.sLeftArrowBitmap;
	}

	public int getGuidingArrowLeft() {
		return (int) this.sCircleMidPoint.x;
	}

	/**
	 * Used as the start angle of the inner wedge: a 36-degree gap gives 18.
	 */
	public int getInnerCircleStartingRadius(int gapDegrees) {
		return gapDegrees / 2;
	}

	public void initInnerCircleWrapper(int left, int top, int right, int bottom) {
		this.mInnerCircleWrapper.set(left, top, right, bottom);
	}

	public boolean isCloseButtonHit(int x, int y) {
		boolean result = false;

		// TOP and BOTTOM test a 60dp square at the top-left or bottom-left. BOTTOM measures
		// against sScreenHeight, so setScreenHeight must have been called.
		switch (this.sCornerMode) {
		case TOP_CORNER:
			result = this.translateX(x) < dp2p(60.0f) && y < dp2p(60.0f);
			break;
		case BOTTOM_CORNER:
			result = this.translateX(x) < dp2p(60.0f) && y > this.sScreenHeight - dp2p(60.0f);
			break;
		default:
			// Other modes test the distance to (mid.x + 14dp, mid.y). A touch 10dp right and 5dp
			// below the centre is about 11.2dp away, which is under 21dp, so it hits.
			int xDiff = this.sCircleMidPoint.x + this.dp2p(CLOSE_BUTTON_CROSS_WIDTH_DP) - (int) this.translateX(x);
			int yDiff = this.sCircleMidPoint.y - y;
			float distance = (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);

			if (distance < sCloseButtonStrokeWidth) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Draws in order: backgrounds, close button, inner options, outer options (all under the
	 * corner transform), then guiding arrows in screen space. It needs setMenuOptions and a
	 * non-null corner mode first.
	 */
	public void render(Canvas canvas) {
		if (this.sCornerMode == null) {
			return;
		}

		if (!this.mIsInitCircleWrapperInitialised) {
			this.mIsInitCircleWrapperInitialised = true;
			this.initInnerCircleWrapper((int) this.translateX(this.sCircleMidPoint.x - sInnerCircleRadius), this.sCircleMidPoint.y
					- sInnerCircleRadius, (int) this.translateX(this.sCircleMidPoint.x + sInnerCircleRadius), this.sCircleMidPoint.y
					+ sInnerCircleRadius);
		}

		canvas.save();
		this.rotateToCornerMode(canvas);

		int backgroundWidth = 0;

		switch (this.sCornerMode) {
		case TOP_CORNER:
			backgroundWidth = 278;
			break;
		case BOTTOM_CORNER:
			backgroundWidth = 272;
			break;
		default:
			backgroundWidth = 292;
			break;
		}

		int alpha = (int) (RoundMenuOptionRendererDescriptorFactory.interpolate(BACKGROUND_ALPHA_OUTER_INTERPOLATED)
				+ BACKGROUND_ALPHA_OUTER_BASE);

		this.sBackgroundPaint.setAlpha(alpha);
		// Drawn before the restore, so the disc moves and turns with the corner transform.
		canvas.drawCircle(this.translateX(this.sCircleMidPoint.x), this.sCircleMidPoint.y, this.dp2p(backgroundWidth), this.sBackgroundPaint);

		alpha = (int) (RoundMenuOptionRendererDescriptorFactory.interpolate(BACKGROUND_ALPHA_INNER_INTERPOLATED)
				+ BACKGROUND_ALPHA_INNER_BASE);

		this.sBackgroundPaint.setAlpha(alpha);
		// Starts at 18 degrees and sweeps 324, so useCenter=true draws a pie with a 36-degree gap
		// centred on the positive x axis of the rotated canvas.
		canvas.drawArc(this.mInnerCircleWrapper, this.getInnerCircleStartingRadius(36), FULL_CIRCLE_DEGREES - 36, true, this.sBackgroundPaint);

		this.renderCloseButton(canvas);

		sRendererFactory.prepareInnerRenderDescriptors(sMenuOptions, this.mRoundMenu.getInnerScroll(), 36, sInnerMenuOptionDescriptors);
		this.renderMenuOption(canvas, sInnerMenuOptionDescriptors, true);

		// The highlighted index from RoundMenu must be a valid index into sMenuOptions, or get
		// throws IndexOutOfBoundsException.
		RoundMenuOption highlightedInnerOption = sMenuOptions.get(RoundMenu.Companion.getHighlightedInnerOption());
		List<RoundMenuOption> subOptions = null;

		if (sCornerMode == CornerMode.NONE) {
			subOptions = highlightedInnerOption.getSubOptionsWithPlaceholders();
		} else {
			subOptions = highlightedInnerOption.getSubOptionsWithoutPlaceholders();
		}

		sRendererFactory.prepareOuterRenderDescriptors(subOptions, this.mRoundMenu.getOuterScroll(), this.sDegreesPerSuboption,
				sOuterMenuOptionDescriptors);
		this.renderMenuOption(canvas, sOuterMenuOptionDescriptors, false);
		// Undoes the corner transform, so the guiding arrows below use unrotated screen
		// coordinates.
		canvas.restore();

		Bitmap bitmap = this.getGuidingArrowBitmap();

		// Example: 10.5 s after opening, the coefficient is 1 − 10500/21000 = 0.5, so repeatAlpha
		// is 127. Past 21 s, max clamps it to 0.
		float animationCoefficient = Math.max(0,
				1f - (System.currentTimeMillis() - RoundMenu.Companion.getMenuOpenTime()) / GUIDING_ARROW_FADE_INTERVAL_MS);
		int repeatAlpha = (int) (MAX_ALPHA * animationCoefficient);
		// Scales down by the open count: 50 opens halve the alpha (127 → 63), and 100 or more hide
		// the arrows.
		int openAlpha = (int) (Math.max(0, 1f - RoundMenu.Companion.getMenuOpenCounter() / 100f) * repeatAlpha);
		this.sGuidingArrowPaint.setAlpha(openAlpha);

		// Example: 750 ms into the 3 s cycle gives position 0.25 and coefficient 0.5, and 2250 ms
		// gives 0.75 and also 0.5.
		float sequencePosition = (System.currentTimeMillis() % (long) GUIDING_ARROW_BOUNCE_INTERVAL_MS) / GUIDING_ARROW_BOUNCE_INTERVAL_MS;
		float sequenceCoefficient = sequencePosition;

		// Triangle wave: rises from 0 to 1 in the first half of the interval, falls back to 0 in the second.
		if (sequencePosition <= 0.5f) {
			sequenceCoefficient = 2 * sequencePosition;
		} else {
			sequenceCoefficient -= 0.5f;
			sequenceCoefficient = 1.0f - 2 * sequenceCoefficient;
		}

		if (this.sCornerMode == CornerMode.TOP_CORNER || this.sCornerMode == CornerMode.BOTTOM_CORNER) {
			this.renderCornerGuidingArrows(bitmap, sequenceCoefficient, canvas);
			return;
		}

		this.renderGuidingArrows(bitmap, sequenceCoefficient, canvas);
	}

	public int dp2p(float dp) {
		return RoundMenuRenderer.dp2p(dp, this.mRoundMenu.getContext());
	}

	private void renderMenuOption(Canvas canvas, List<RoundMenuOptionRenderDescriptor> optionDescriptors, boolean isInnerOptionsPressed) {
		for (int i = 0; i < optionDescriptors.size(); ++i) {
			// Only the inner ring passes true, so only the inner option whose index equals
			// RoundMenu's highlighted inner option, with highlighting enabled, is drawn pressed.
			renderMenuOption(canvas, optionDescriptors.get(i),
					sHighlightSelectedOption && isInnerOptionsPressed && (i == RoundMenu.Companion.getHighlightedInnerOption()));
		}

	}

	/**
	 * Always true here, which fixes the signs of every corner rotation and the arrow offsets
	 * above.
	 */
	public boolean isLeftSide() {
		return true;
	}

	/**
	 * Returns x unchanged. Close-button, option, background and hit-test x values pass through it,
	 * while the guiding arrows' bounce x does not.
	 */
	public float translateX(float x) {
		return x;
	}

}
