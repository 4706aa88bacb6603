/*
 * Serves pages from the public fragments list and page titles from titles at the same index.
 * Callers fill both lists and must keep them the same length, or getPageTitle throws for a page
 * that has no title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen and
 * leaves the others started.
 */
package com.galrifen.cleaner.antivirus.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of fragments and their titles.
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public CustomFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
