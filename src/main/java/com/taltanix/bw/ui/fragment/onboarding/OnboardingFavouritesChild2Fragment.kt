/*
 * Shows the favourite-sports onboarding list in a single RecyclerView driven by a
 * FavouriteSportsAdapter that holds this fragment. It uses no view model, and its data hooks are
 * empty. onCreateView binds recycler_view by hand, throws naming that ID if it is absent, and
 * expects a LinearLayout root. updateAdapter detaches and reattaches the same adapter so the list
 * rebuilds its item views.
 */
package com.taltanix.bw.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.clicks.FavouriteSportsAdapter
import app.ui.binding2.RecyclerOnlyBinding

import com.taltanix.bw.R
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

class OnboardingFavouritesChild2Fragment :
    BaseChildFragment<RecyclerOnlyBinding>() {

    private val onboardingAdapter = FavouriteSportsAdapter(this)

    override fun getScreen(): Screen? {
        return null
    }

    override fun getTabTitle(): String {
        return ""
    }

    override fun initViews() {
        binding?.itemList?.adapter = onboardingAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_favourites_child_2, container, false)
        val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
        if (itemList == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val root = view as LinearLayout
        binding = RecyclerOnlyBinding(root, itemList)
        return root
    }

    override fun setViewsOnDataChange() { }

    override fun subscribeViewModels() { }

    fun updateAdapter() {
        // Setting null first makes the next line count as a new adapter, so RecyclerView drops its
        // current item views and binds every item again.
        binding?.itemList?.adapter = null
        binding?.itemList?.adapter = onboardingAdapter
    }
}
