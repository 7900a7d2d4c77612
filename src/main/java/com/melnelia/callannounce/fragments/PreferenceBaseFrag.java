/*
 * Preference fragment with an empty preference set that, once its view exists, finds the
 * RecyclerView with id R.id.list and adds a DividerItemDecorationPreferences, so every row but the
 * last gets a divider inset on both sides by row_preferences_margin_horizontal.
 */
package com.melnelia.callannounce.fragments;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnelia.callannounce.R;

public class PreferenceBaseFrag extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the view with id R.id.list is a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.list);
        // The same dimension is passed for both paddings, so the inset is symmetric.
        DividerItemDecorationPreferences preferencesDecoration = new DividerItemDecorationPreferences(
                getActivity(),
                getResources().getDimensionPixelSize(R.dimen.row_preferences_margin_horizontal),
                getResources().getDimensionPixelSize(R.dimen.row_preferences_margin_horizontal));
        recyclerView.addItemDecoration(preferencesDecoration);
    }


}
