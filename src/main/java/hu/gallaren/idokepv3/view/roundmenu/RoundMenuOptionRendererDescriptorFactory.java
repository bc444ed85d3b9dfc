/*
 * Computes screen positions for round menu options as render descriptors on circles around one
 * shared midpoint. Inner options are spaced evenly from a base angle on the inner radius. Outer
 * options fill two arcs, one forward and one backward from a fix point, reaching up to 120 degrees
 * on each side and wrapping around the option list. A static animation position, set through
 * setOpeningAnimationPosition before a prepare call, turns every option by up to 120 degrees while
 * the menu opens. One instance is shared, so the geometry passed to the first getInstance call is
 * kept for all later calls.
 */
package hu.gallaren.idokepv3.view.roundmenu;

import android.graphics.Point;

import java.util.List;

public final class RoundMenuOptionRendererDescriptorFactory {

    /**
     * Degrees the opening animation turns the options through, and also the half-width of each
     * outer arc.
     */
    private static final int APPEAR_ANIMATION_ROTATION = 120;
    private static volatile RoundMenuOptionRendererDescriptorFactory sInstance;

    private static float sOpeningAnimationPosition;
    /**
     * Static and written by the constructor: the pixel size of 16 dp, added to the outer radius in
     * most corner modes.
     */
    private static int sOuterOptionRadiusCorrection;

    private final Point mCircleMidPoint;
    private final int mOptionRadius;
    private final int mInnerMenuRadius;
    private final int mOuterMenuRadius;

    private RoundMenuOptionRendererDescriptorFactory(RoundMenuRenderer renderer, Point circleMidPoint,
        int innerMenuRadius, int outerMenuRadius, int optionRadius)
    {
        mCircleMidPoint = circleMidPoint;
        mOptionRadius = optionRadius;
        mInnerMenuRadius = innerMenuRadius;
        mOuterMenuRadius = outerMenuRadius;
        sOuterOptionRadiusCorrection = renderer.dp2p(16f);
    }

    private int getGreatestCommonDivider(int x, int y) {
        while (y > 0) {
            int r = x % y;
            x = y;
            y = r;
        }
        return x;
    }

    /**
     * The arguments are used only when the instance is first created; later calls return the same
     * instance whatever they pass.
     */
    public static RoundMenuOptionRendererDescriptorFactory getInstance(RoundMenuRenderer renderer,
            Point circleMidPoint, int innerMenuRadius, int outerMenuRadius, int optionRadius)
    {
        if (sInstance == null) {
            synchronized(RoundMenuOptionRendererDescriptorFactory.class) {
                if (sInstance == null) {
                    sInstance = new RoundMenuOptionRendererDescriptorFactory(renderer, circleMidPoint,
                            innerMenuRadius, outerMenuRadius, optionRadius);
                }
            }
        }

        return sInstance;
    }

    private int getLowestCommonMultiple(int x, int y) {
        // Dividing before multiplying keeps the intermediate value small, e.g. for 360 and 50 the
        // divisor is 10, giving (50 / 10) * 360 = 1800.
        return (y / getGreatestCommonDivider(x, y)) * x;
    }

    /**
     * Needs modBase > 0; the result lies in [0, modBase), e.g. -35 with base 360 gives 325.
     */
    private int getMod(int x, int modBase) {
        if (x >= 0) {
            return x % modBase;
        }

        // Java's % keeps the sign of a negative dividend, so shift it into range instead.
        while (x < 0) {
            x += modBase;
        }

        return x;
    }

    public static float interpolate(int max) {
        return max * sOpeningAnimationPosition;
    }

    private void prepareOuterRenderDescriptorArc(List<RoundMenuOption> options,
            int fixPointAngle, int gapBetweenOptions, boolean forward, List<RoundMenuOptionRenderDescriptor> descriptors)
    {
        final int sectionAngle = getMod(fixPointAngle, getLowestCommonMultiple(360, gapBetweenOptions));
        // Example: 5 options, gap 45, fix point 100 give sectionAngle 100 and 100 / 45 = 2, so
        // sectionIndex is 5 - 2 = 3 and the starting angle is 100 mod 45 = 10. The forward arc
        // then places options 3, 4 and 0 at 10, 55 and 100 degrees. The backward arc places
        // options 2 and 1 at -35 and -80 degrees.
        final int sectionIndex = options.size() - getMod(sectionAngle / gapBetweenOptions, options.size());

        int _gapBetweenOptions = gapBetweenOptions;
        int optionCrsrIdx = getMod(sectionIndex, options.size());
        // indirect sectionAngle means now relative to sectionIndex instead of 0 degree.
        int indirectSectionAngle = getMod(sectionAngle, _gapBetweenOptions);
        // The backward arc starts one step back, as the forward arc already holds the start option.
        if (!forward) {
            indirectSectionAngle -= _gapBetweenOptions;
            optionCrsrIdx = getMod(optionCrsrIdx - 1, options.size());
        }

        // TOP_CORNER keeps the outer ring at its plain radius; every other corner mode pushes it
        // outward by the correction.
        int outerMenuRadius = mOuterMenuRadius + (RoundMenuRenderer.getCornerMode() == CornerMode.TOP_CORNER ? 0 : sOuterOptionRadiusCorrection);

        while ((indirectSectionAngle < APPEAR_ANIMATION_ROTATION && forward) ||
               (indirectSectionAngle > -APPEAR_ANIMATION_ROTATION && !forward))
        {
            // At animation position 0 each outer option is turned 120 degrees ahead, and at 1 it
            // reaches its resting angle, so it turns the opposite way to the inner ring.
            double radius = Math.toRadians(indirectSectionAngle - interpolate(APPEAR_ANIMATION_ROTATION) + APPEAR_ANIMATION_ROTATION);
            int optionCookedX = (int) (Math.cos(radius) * outerMenuRadius + mCircleMidPoint.x);
            int optionCookedY = (int) (Math.sin(radius) * outerMenuRadius + mCircleMidPoint.y);
            descriptors.add(new RoundMenuOptionRenderDescriptor(optionCookedX, optionCookedY, mOptionRadius, false, options.get(optionCrsrIdx)));

            if (forward) {
                indirectSectionAngle += _gapBetweenOptions;
            } else {
                indirectSectionAngle -= _gapBetweenOptions;
            }

            if (forward) {
                optionCrsrIdx++;
            } else {
                optionCrsrIdx--;
            }

            optionCrsrIdx = getMod(optionCrsrIdx, options.size());
        }

    }

    public static void setOpeningAnimationPosition(float currentPosition) {
        sOpeningAnimationPosition = currentPosition;
    }

    public void prepareInnerRenderDescriptors(List<RoundMenuOption> options, int baseAngle,
            int gapBetweenOptions, List<RoundMenuOptionRenderDescriptor> descriptors)
    {
        descriptors.clear();
        for (int i = 0; i < options.size(); i++) {
            // The inner ring uses the same interpolation with the opposite sign, e.g. with
            // baseAngle 0 and gap 90, option 1 at position 0.5 sits at 90 - 120 + 60 = 30 degrees.
            double radius = Math.toRadians(baseAngle + (gapBetweenOptions * i) - APPEAR_ANIMATION_ROTATION + interpolate(APPEAR_ANIMATION_ROTATION));
            int optionCookedX = (int) (Math.cos(radius) * mInnerMenuRadius + mCircleMidPoint.x);
            int optionCookedY = (int) (Math.sin(radius) * mInnerMenuRadius + mCircleMidPoint.y);
            descriptors.add(new RoundMenuOptionRenderDescriptor(optionCookedX, optionCookedY, mOptionRadius, true, options.get(i)));
        }

    }

    public void prepareOuterRenderDescriptors(List<RoundMenuOption> options, int baseAngle,
            int gapBetweenOptions, List<RoundMenuOptionRenderDescriptor> descriptors)
    {
        // The list is refilled on each call: the forward arc's descriptors come first, followed by
        // the backward arc's.
        descriptors.clear();
        prepareOuterRenderDescriptorArc(options, baseAngle, gapBetweenOptions, true, descriptors);
        prepareOuterRenderDescriptorArc(options, baseAngle, gapBetweenOptions, false, descriptors);
    }

}
