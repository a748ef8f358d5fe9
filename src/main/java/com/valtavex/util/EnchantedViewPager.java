/*
 * Shows the neighbouring pages beside the current one by padding the pager on both sides and
 * drawing into that padding. As the pager scrolls, the listener finds the current, next and
 * previous pages by their position tags and sets each page's alpha, and its scale if turned on,
 * from how near the page is to the centre. Adapters must tag each page with
 * ENCHANTED_VIEWPAGER_POSITION plus its position, or the page is left as it is.
 */
package com.valtavex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that shows the side pages smaller and faded, and grows the page coming to the
 * centre as the pager scrolls. Pages are found by the tag ENCHANTED_VIEWPAGER_POSITION + position.
 */
public class EnchantedViewPager extends ViewPager {

    public static final String ENCHANTED_VIEWPAGER_POSITION = "ENCHANTED_VIEWPAGER_POSITION";
    private static final float SIDE_SCALE = 0.85f;
    private static final float SIDE_ALPHA = 0.5f;

    /**
     * Scaling is off and fading on until useScale or removeAlpha changes them, and a change takes
     * effect on the next scroll.
     */
    private boolean scale;
    private boolean alpha = true;

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40dp in pixels; e.g. at density 2.0 each side gets 80 pixels.
        int side = (int) (40 * getResources().getDisplayMetrics().density);
        // Without this, the padding would clip the side pages instead of showing them.
        setClipToPadding(false);
        setPadding(side, 0, side, 0);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset rises from 0 to 1 as the page at position moves off to the left;
                // at 0.3 it gets nearness 0.7 and the next page 0.3.
                fit(findViewWithTag(ENCHANTED_VIEWPAGER_POSITION + position), 1 - positionOffset);
                fit(findViewWithTag(ENCHANTED_VIEWPAGER_POSITION + (position + 1)), positionOffset);
                // The page before position always gets the side values.
                fit(findViewWithTag(ENCHANTED_VIEWPAGER_POSITION + (position - 1)), 0);
            }
        });
    }

    public void useScale() {
        scale = true;
    }

    public void removeAlpha() {
        alpha = false;
    }

    // nearness is 1 for the page in the centre and 0 for a side page.
    private void fit(View page, float nearness) {
        // A page with no matching tag, such as the one before position 0, is skipped.
        if (page == null) {
            return;
        }
        if (scale) {
            // Linear from 0.85 at the side to 1 in the centre; e.g. nearness 0.5 gives 0.925.
            page.setScaleX(SIDE_SCALE + (1 - SIDE_SCALE) * nearness);
            page.setScaleY(SIDE_SCALE + (1 - SIDE_SCALE) * nearness);
        }
        if (alpha) {
            // Linear from 0.5 to 1; e.g. nearness 0.5 gives alpha 0.75.
            page.setAlpha(SIDE_ALPHA + (1 - SIDE_ALPHA) * nearness);
        }
    }
}
