/*
 * Behavior whose Context constructor reads a boolean at index 0 of c2.a_2.f, defaulting to true,
 * without keeping it. c fills in field h of new layout params. The other callbacks hand the view
 * to h1_2.h first.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.h1_2;

import t.a_2;
import t.d_2;

public class FloatingActionButton$BaseBehavior<T> extends a_2 {

    public FloatingActionButton$BaseBehavior() {
    }

    public FloatingActionButton$BaseBehavior(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, c2.a_2.f);
        // The returned value is discarded, so the attribute changes nothing in this object.
        obtainStyledAttributes.getBoolean(0, true);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final boolean a(View view) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final void c(d_2 layoutParams) {
        // h is set to 80 only when it is still 0, so any nonzero value already set is kept.
        if (layoutParams.h == 0) {
            layoutParams.h = 80;
        }
    }

    @Override
    public final boolean d(CoordinatorLayout coordinatorLayout, View view, View dependency) {
        h1_2.h(view);
        throw null;
    }

    @Override
    public final boolean g(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        h1_2.h(view);
        throw null;
    }
}
