/*
 * Behavior whose two constructors both start fields d and f at -1. The Context and AttributeSet
 * constructor also passes 0 to the superclass constructor and reads no attributes. Each overridden
 * callback hands its view to h1_2.h before anything else.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.h1_2;

import e2.c_2;

public class AppBarLayout$BaseBehavior<T> extends c_2 {

    /**
     * d and f are set to -1 here as in the other constructor, so both creation paths start from
     * the same state.
     */
    public AppBarLayout$BaseBehavior() {
        this.d = -1;
        this.f = -1;
    }

    public AppBarLayout$BaseBehavior(Context context, AttributeSet attributeSet) {
        // The context and attribute set are not read; only 0 goes to the superclass constructor.
        super(0);
        this.d = -1;
        this.f = -1;
    }

    @Override
    public final boolean g(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final boolean h(CoordinatorLayout coordinatorLayout, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final void j(View view, View target, int dy, int[] consumed, int type) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final void k(CoordinatorLayout coordinatorLayout, View view, int dyConsumed, int dyUnconsumed, int type, int[] consumed) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final void m(View view, Parcelable parcelable) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final Parcelable n(View view) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final boolean o(View view, int nestedScrollAxes, int type) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final void p(View view, View target, int type) {
        h1_2.h(view);
        throw null;
    }
}
