/*
 * Positions a view against a dependency whose behavior is AppBarLayout$BaseBehavior. In d it
 * shifts the view vertically by the gap between the dependency's bottom and its own top, less a
 * share of the overlap held in c. The layout callbacks h, l and r pass the list that
 * coordinatorLayout.j returns for the view through s. r then calls coordinatorLayout.q.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c2.a_2;

import com.bumptech.glide.c_2;

import e2.d_2;

import f0.t0_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class AppBarLayout$ScrollingViewBehavior extends d_2 {
    /**
     * Overlap in pixels, read from index 0 of the a_2.t styled attributes; it stays 0 when the
     * no-argument constructor is used.
     */
    public int c;

    public AppBarLayout$ScrollingViewBehavior() {
        new Rect();
        new Rect();
    }

    public AppBarLayout$ScrollingViewBehavior(Context context, AttributeSet attributeSet) {
        super(0);
        new Rect();
        new Rect();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, a_2.t);
        // Defaults to 0 when the attribute is absent, so d then subtracts nothing.
        this.c = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        // Recycled only after the value is copied into c, since a TypedArray must not be read
        // after recycle.
        obtainStyledAttributes.recycle();
    }

    // Casts every entry to View; the result is not used.
    public static void s(ArrayList list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            View view = (View) list.get(i);
        }
    }

    @Override
    public final void b(View view) {
    }

    @Override
    public boolean d(CoordinatorLayout coordinatorLayout, View view, View dependency) {
        t.a_2 behavior = ((t.d_2) dependency.getLayoutParams()).a;
        if (behavior instanceof AppBarLayout$BaseBehavior) {
            AppBarLayout$BaseBehavior baseBehavior = (AppBarLayout$BaseBehavior) behavior;
            // Example: a dependency bottom of 200 and a view top of 150 give 50, so with c at 0
            // the view moves down 50 and its top meets the dependency's bottom.
            int bottom = dependency.getBottom() - view.getTop();
            baseBehavior.getClass();
            int overlap = this.c;
            // When c is 0 the subtraction is skipped and c_2.c is not called.
            int clamp = bottom - (overlap == 0 ? 0 : c_2.c((int) (0.0f * overlap), 0, overlap));
            WeakHashMap weakHashMap = t0_2.a;
            view.offsetTopAndBottom(clamp);
        }
        // Returns false even when the view was moved.
        return false;
    }

    @Override
    public final boolean h(CoordinatorLayout coordinatorLayout, View view, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int height = view.getLayoutParams().height;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Only those heights cause the dependency
        // list to be walked, and fixed heights skip it.
        if (height == -1 || height == -2) {
            s(coordinatorLayout.j(view));
        }
        return false;
    }

    @Override
    public final void l(CoordinatorLayout coordinatorLayout, View view) {
        s(coordinatorLayout.j(view));
    }

    @Override
    public final void r(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        s(coordinatorLayout.j(view));
        // Runs after the scan with the same layoutDirection the callback received.
        coordinatorLayout.q(view, layoutDirection);
    }
}
