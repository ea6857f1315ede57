package com.elrevio.whatsappdownloader.databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevio.whatsappdownloader.R;

// Binding of activity_main: the list is the whole layout.
public final class ActivityMainBinding {

    public final RecyclerView root;
    public final RecyclerView recyclerView;

    private ActivityMainBinding(final RecyclerView root) {
        this.root = root;
        this.recyclerView = root;
    }

    public static ActivityMainBinding inflate(final LayoutInflater inflater) {
        return new ActivityMainBinding((RecyclerView) inflater.inflate(R.layout.activity_main, null, false));
    }
}
