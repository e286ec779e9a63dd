/*
 * Supplies one ViewPager page per URL. Each page inflates item_pager, loads its URL into the image
 * with Glide and adds itself to the container; destroyItem removes the page again.
 */
package com.brilavel.downloader.ui.activities.map.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.vravatars.pokemon.R;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private String[] urls;

    public ImagePagerAdapter(String[] urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty array gives a pager with no pages.
        return urls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        ImageView ivPager = (ImageView) view.findViewById(R.id.imageViewPager);
        // The container is cast to ViewPager on the next line, so this adapter works only when it
        // is attached to a ViewPager.
        Glide.with(context).load(urls[position]).into(ivPager);
        ((ViewPager) container).addView(view);
        // The inflated view itself serves as the page key, and isViewFromObject compares it by
        // identity.
        return view;
    }

    /**
     * The page object is cast to LinearLayout, so the root of item_pager must be a LinearLayout or
     * removal throws ClassCastException.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (LinearLayout) object;
    }

}
