/*
 * Builds four fragments once and serves them to the ViewPager through an adapter. It keeps the
 * pager and the RadioGroup in step: a swipe checks the matching tab, and a tab check jumps to its
 * page. Both directions depend on tabIds and fragments having the same order. Results of requests
 * the activity started itself are passed on to every attached fragment.
 */
package com.cydavex.wifi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.cydavex.fragment.DeviceFragment;
import com.cydavex.fragment.MineFragment;
import com.cydavex.fragment.VedioNewFragment;
import com.cydavex.fragment.WarningInstanceFragment;
import com.cydavex.utils.adapter.MyViewPagerAdapter;
import com.cydavex.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the device list, screenshots, camera alarm records and Mine pages in a ViewPager,
 * switched by the tab bar below it.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab ids in page order.
     */
    private final int[] tabIds = {R.id.rb_main_device, R.id.rb_main_screenshot, R.id.rb_main_alarm_record, R.id.rb_main_mine};
    /**
     * Index i here is page i and pairs with tabIds[i].
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager vpMain = findViewById(R.id.vp_main);
        RadioGroup rgMainTab = findViewById(R.id.rg_main_tab);

        fragments.add(new DeviceFragment());
        fragments.add(new VedioNewFragment());
        fragments.add(new WarningInstanceFragment());
        fragments.add(new MineFragment());
        // The adapter hands out these same instances rather than creating a new one for each
        // position.
        vpMain.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab also runs the tab listener below, which asks for the page that
                // is already showing.
                rgMainTab.check(tabIds[position]);
            }
        });
        rgMainTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    // Passing false switches pages without the slide animation.
                    vpMain.setCurrentItem(i, false);
                }
            }
        });
        // Checking the first tab at start selects page 0 through the listener above.
        rgMainTab.check(tabIds[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request a fragment started itself carries the fragment's index in the upper 16 bits,
        // and super has already handed its result to that fragment.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        // Each fragment decides for itself whether the request code is one of its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
