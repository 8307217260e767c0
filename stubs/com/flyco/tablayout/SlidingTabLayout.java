// Stand-in for FlycoTabLayout's com.flyco.tablayout.SlidingTabLayout (the app's fork with setmTextSelectSize).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A row of tab titles bound to a ViewPager: the titles are the adapter's page titles, a tap
 * switches the page, and the selected tab gets the select colour and size with a line under it.
 * Layout attributes read by name: tl_textsize, tl_textSelectColor, tl_textUnselectColor,
 * tl_indicator_color, tl_indicator_height, tl_indicator_width, tl_tab_padding,
 * tl_tab_space_equal, tl_textBold (0 none, 1 selected, 2 both).
 * Each tab also holds a hidden message badge (showMsg/hideMsg), placed at the top right of its title.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final Pattern DIMEN = Pattern.compile("(-?[0-9.]+)(px|dip|dp|sp|pt|in|mm)");

    private final LinearLayout tabsContainer;
    private final List<TextView> titleViews = new ArrayList<>();
    private final List<TextView> msgViews = new ArrayList<>();
    private final List<float[]> msgMargins = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private float currentPositionOffset;

    private float textSize;
    private float mTextSelectSize;
    private int textSelectColor = Color.parseColor("#ffffff");
    private int textUnselectColor = Color.parseColor("#AAffffff");
    private int indicatorColor = Color.parseColor("#ffffff");
    private float indicatorHeight;
    private float indicatorWidth = -1;
    private float tabPadding;
    private boolean tabSpaceEqual;
    private int textBold;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        textSize = sp(14);
        indicatorHeight = dp(2);
        // The 20 dp padding applies even with tl_tab_space_equal set, whereas the real view
        // defaults the padding to 0 in that case.
        tabPadding = dp(20);
        if (attrs != null) {
            // Only the raw attribute set is walked, matched by name in any namespace, so values
            // from styles or themes never apply, unlike the real view, which reads them through
            // obtainStyledAttributes; other real attributes, such as tl_tab_width or
            // tl_textAllCaps, are ignored.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                switch (name) {
                    case "tl_textsize": textSize = dimen(attrs, i, textSize); break;
                    case "tl_textSelectColor": textSelectColor = color(attrs, i, textSelectColor); break;
                    case "tl_textUnselectColor": textUnselectColor = color(attrs, i, textUnselectColor); break;
                    case "tl_indicator_color": indicatorColor = color(attrs, i, indicatorColor); break;
                    case "tl_indicator_height": indicatorHeight = dimen(attrs, i, indicatorHeight); break;
                    case "tl_indicator_width": indicatorWidth = dimen(attrs, i, indicatorWidth); break;
                    case "tl_tab_padding": tabPadding = dimen(attrs, i, tabPadding); break;
                    case "tl_tab_space_equal": tabSpaceEqual = attrs.getAttributeBooleanValue(i, false); break;
                    case "tl_textBold": textBold = attrs.getAttributeIntValue(i, 0); break;
                    default: break;
                }
            }
        }
        mTextSelectSize = textSize;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds to the pager and builds one tab per page from the adapter's titles. */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        viewPager = vp;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Text size, in sp, of the selected tab. */
    public void setmTextSelectSize(float textSelectSize) {
        mTextSelectSize = sp(textSelectSize);
        updateTabStyles();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        titleViews.clear();
        msgViews.clear();
        msgMargins.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            FrameLayout tab = new FrameLayout(getContext());
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            TextView titleView = new TextView(getContext());
            titleView.setText(title == null ? "" : title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine();
            tab.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView msgView = new TextView(getContext());
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#FFF23030"));
            badge.setCornerRadius(dp(8));
            msgView.setBackground(badge);
            msgView.setTextColor(Color.WHITE);
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            msgView.setGravity(Gravity.CENTER);
            msgView.setSingleLine();
            msgView.setMinWidth((int) dp(6));
            msgView.setMinHeight((int) dp(6));
            msgView.setPadding((int) dp(4), 0, (int) dp(4), 0);
            msgView.setVisibility(View.GONE);
            tab.addView(msgView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            titleViews.add(titleView);
            msgViews.add(msgView);
            msgMargins.add(new float[2]);
            final int position = i;
            tab.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeMsg(position));
            // A tap on the tab already shown does nothing, whereas the real view reports a
            // reselect to its OnTabSelectListener, which this class does not have.
            tab.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows the badge on a tab with the count (99+ above 99); a count of 0 or less shows a dot. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= msgViews.size()) return;
        TextView msgView = msgViews.get(position);
        msgView.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        msgView.setVisibility(View.VISIBLE);
        msgView.post(() -> placeMsg(position));
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= msgViews.size()) return;
        msgViews.get(position).setVisibility(View.GONE);
    }

    /** Moves a tab's badge by dp: right of the title's right edge and up from the title's top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position < 0 || position >= msgMargins.size()) return;
        msgMargins.get(position)[0] = leftPadding;
        msgMargins.get(position)[1] = bottomPadding;
        placeMsg(position);
    }

    public TextView getMsgView(int position) {
        if (msgViews.isEmpty()) return null;
        return msgViews.get(Math.max(0, Math.min(position, msgViews.size() - 1)));
    }

    // The badge's left edge sits at the title's right edge and its top at the title's top, moved by
    // the margins.
    private void placeMsg(int position) {
        if (position >= msgViews.size()) return;
        TextView title = titleViews.get(position);
        TextView msgView = msgViews.get(position);
        float[] margins = msgMargins.get(position);
        msgView.setTranslationX(title.getWidth() / 2f + msgView.getWidth() / 2f + dp(margins[0]));
        msgView.setTranslationY(-title.getHeight() / 2f + msgView.getHeight() / 2f - dp(margins[1]));
    }

    private void updateTabStyles() {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView tab = titleViews.get(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mTextSelectSize : textSize);
            boolean bold = textBold == 2 || (textBold == 1 && selected);
            tab.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // Only a plain rectangle is drawn, whereas the real view also offers triangle and block
        // indicator styles, corner radius, margins, gravity, an underline and dividers.
        if (tab == null || indicatorHeight <= 0) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentPositionOffset > 0) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        if (indicatorWidth >= 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        indicatorPaint.setColor(indicatorColor);
        float bottom = getHeight();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private int color(AttributeSet attrs, int index, int fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) return ContextCompat.getColor(getContext(), res);
        return attrs.getAttributeIntValue(index, fallback);
    }

    private float dimen(AttributeSet attrs, int index, float fallback) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) return getResources().getDimension(res);
        String value = attrs.getAttributeValue(index);
        Matcher m = value == null ? null : DIMEN.matcher(value);
        if (m == null || !m.matches()) return fallback;
        float number = Float.parseFloat(m.group(1));
        switch (m.group(2)) {
            case "px": return number;
            case "sp": return sp(number);
            case "pt": return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, number, getResources().getDisplayMetrics());
            case "in": return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, number, getResources().getDisplayMetrics());
            case "mm": return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, number, getResources().getDisplayMetrics());
            default: return dp(number);
        }
    }
}
