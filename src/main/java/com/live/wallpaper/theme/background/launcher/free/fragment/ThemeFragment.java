/*
 * Builds a tabbed screen with a pager, a small banner ad and an apply button. onCreateView
 * inflates the layout, checks each required child in turn and stores them in a ThemeBinding.
 * onViewCreated then uses that binding to give the pager its adapter, link the tabs to the pages
 * and wire the apply button. The binding field is the state the two methods share, so onCreateView
 * must succeed before onViewCreated runs.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ad.mediation.sdk.ui.AdSmallBannerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

import analytics.EventTracker;

import adapter.ThemePagerAdapter;

import databinding.ThemeBinding;

import app.dialog.ApplyClickListener;

import tabs.TabConfigStrategy;

public final class ThemeFragment extends Fragment {

    public static final int INITIAL_PAGE = 0;

    /**
     * Assigned only when every required child view is found; onViewCreated dereferences it without
     * a null check.
     */
    public ThemeBinding binding;
    public ThemePagerAdapter pagerAdapter;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params are applied; the root must be a
        // CoordinatorLayout for the cast when the binding is built.
        View view = inflater.inflate(R.layout.fragment_theme, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.ad_view;
        AdSmallBannerView adView = (AdSmallBannerView) ViewBindings.findChildViewById(view, R.id.ad_view);
        // The lookups are nested so that id always names the first missing view; for example, if
        // the pager is absent, id is R.id.pager when the exception message is built.
        if (adView != null) {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
            if (appBar != null) {
                id = R.id.apply;
                Button apply = (Button) ViewBindings.findChildViewById(view, R.id.apply);
                if (apply != null) {
                    id = R.id.iv_apply;
                    ImageView ivApply = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_apply);
                    if (ivApply != null) {
                        id = R.id.pager;
                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
                        if (pager != null) {
                            id = R.id.tab;
                            TabLayout tab = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab);
                            if (tab != null) {
                                binding = new ThemeBinding((CoordinatorLayout) view, adView, appBar, apply, ivApply,
                                        pager, tab);
                                // Ad setup and the event log run only after the whole binding
                                // exists.
                                AdViewHelper.setUp(adView);
                                EventTracker.logEvent("Theme_onCreate");
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name turns the id into a readable
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // With no host activity nothing is wired, so the pager is left without an adapter and the
        // button without a listener.
        if (activity == null) {
            return;
        }
        // Keeps one page on each side of the current one alive.
        binding.pager.setOffscreenPageLimit(1);
        pagerAdapter = new ThemePagerAdapter(activity);
        binding.pager.setAdapter(pagerAdapter);
        // The adapter must already be set, because attach fails on a pager with no adapter; both
        // flags enable auto-refresh and smooth scrolling, and TabConfigStrategy sets up each tab.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tab, binding.pager, true, true, new TabConfigStrategy(this));
        tabLayoutMediator.attach();
        binding.apply.setOnClickListener(new ApplyClickListener(activity, this));
    }
}
