/*
 * Feeds a ViewPager from bannerList. Each page is built on demand as a centred TextView in white
 * on the primary colour, showing the banner's title. The page view itself serves as the key
 * object, which isViewFromObject and destroyItem rely on.
 */
package com.melvevia.ozzyrechargenew.com.Fragments;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.melvevia.ozzyrechargenew.com.Api.Object.Banners;
import com.melvevia.ozzyrechargenew.com.R;

import java.util.ArrayList;

/**
 * The dashboard's banner pager: one page per banner, showing its text.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private final ArrayList<Banners> bannerList;
    private final Activity mActivity;

    public CustomPagerAdapter(ArrayList<Banners> bannerList, Activity activity) {
        this.bannerList = bannerList;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity check is enough to
        // match a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(mActivity);
        page.setText(bannerList.get(position).getTitle());
        page.setGravity(Gravity.CENTER);
        // With one argument, setTextSize uses sp units, so the 20 scales with the user's font
        // setting.
        page.setTextSize(20);
        page.setTextColor(mActivity.getResources().getColor(R.color.white));
        page.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
        // The adapter must add the page to the container before returning it. destroyItem removes
        // that same view when the pager drops the page.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
