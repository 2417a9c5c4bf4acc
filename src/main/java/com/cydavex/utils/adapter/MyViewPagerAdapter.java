/*
 * A FragmentPagerAdapter base that makes ViewPager rebuild its pages after notifyDataSetChanged,
 * rather than keeping the fragments it already has.
 */
package com.cydavex.utils.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class MyViewPagerAdapter extends FragmentPagerAdapter {
	private int mChildCount = 0;

	public MyViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	@Override
	public void notifyDataSetChanged() {
		// With 3 pages, the next 3 getItemPosition calls return POSITION_NONE. Later calls fall
		// back to the default answer.
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}
	@Override
	public int getItemPosition(Object object) {
		// force every current page to be recreated once after a data change
		if(mChildCount >0){
			mChildCount --; 
			return POSITION_NONE;
		}else{
			return super.getItemPosition(object);
		}
	}

}
