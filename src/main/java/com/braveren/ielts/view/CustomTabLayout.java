/*
 * Draws a horizontal row of text tabs that mirrors a ViewPager. setViewPager registers this view
 * as the pager's page listener and builds one tab per adapter page. Tapping a tab moves the pager,
 * and the pager's onPageSelected then updates currentTab, restyles the tabs and scrolls the chosen
 * one toward the middle. The indicator is not a child view but is painted in onDraw under
 * whichever tab currentTab points at.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable tab strip fed by a ViewPager's page titles. The selected tab is drawn bold in
 * mTextSelectSize with a short line under it; the others use mTextSize.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    /**
     * Index into tabsContainer's children; styling and the indicator both read it, and the
     * indicator is drawn only while it names an existing tab.
     */
    public int currentTab;
    /**
     * Sizes are in sp.
     */
    public float mTextSize = 14;
    public float mTextSelectSize = 14;
    public int textColor = Color.parseColor("#999999");
    public int textSelectColor = Color.parseColor("#333333");
    public Paint indicatorPaint;
    /**
     * The three sizes are set in the constructor from 16, 3 and 12 dp; at density 2 that is 32, 6
     * and 24 px.
     */
    public float indicatorWidth;
    public float indicatorHeight;
    public float tabPadding;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to at least the view's width when the tabs are
        // narrow; setWillNotDraw(false) makes sure onDraw runs so the indicator is painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        indicatorWidth = 16 * density;
        indicatorHeight = 3 * density;
        tabPadding = 12 * density;
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(Color.parseColor("#36D38E"));
    }

    /**
     * Detaches from any previous pager first so it stops driving this strip. The argument must not
     * be null, and its adapter should already be set, since the tabs are built from it right away.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setmTextSelectSize(float mTextSelectSize) {
        this.mTextSelectSize = mTextSelectSize;
        updateTabStyles();
    }

    /**
     * Rebuilds one tab per page from the adapter's titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields an empty strip rather than failing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            final int position = i;
            // Only moves the pager; the restyle happens when the pager reports onPageSelected
            // back.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    /**
     * Direct changes to the size or colour fields take effect only when this runs; invalidate
     * redraws the indicator under the new currentTab.
     */
    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mTextSelectSize : mTextSize);
            tab.setTextColor(selected ? textSelectColor : textColor);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        // Example: a tab at left 600 and 100 wide in a 400-wide view scrolls to 600 - 150 = 450;
        // early tabs give a negative target, which the scroll view clamps to 0.
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Keeps the selected tab centred when the strip is wider than the view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // The indicator is centred on the tab, so left 100, width 80 and a 32 px indicator give a
        // bar from 124 to 156, flush with the bottom edge.
        float centerX = tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight();
        canvas.drawRect(centerX - indicatorWidth / 2, bottom - indicatorHeight,
                centerX + indicatorWidth / 2, bottom, indicatorPaint);
    }
}
