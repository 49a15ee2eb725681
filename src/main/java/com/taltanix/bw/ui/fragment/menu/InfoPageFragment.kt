package com.taltanix.bw.ui.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding2.PlayerControlsBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.Screen

/** A plain text page under a back toolbar: its screen, title and text. */
abstract class InfoPageFragment(private val screen: Screen, private val title: Int, private val text: Int) :
    ExtendedCoreFragment<ViewBinding>() {

    override fun getScreen(): Screen = screen

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.MENU)
        initToolbar(PlayerControlsBinding.bind(requireView().findViewById<View>(R.id.include_toolbar)!!), MenuStateEnum.BACK,
            getString(title))
        showAdsBanner(false)
        requireView().findViewById<TextView>(R.id.page_text)!!.text = getString(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_info_page, container, false)
        binding = ViewBinding { view }
        return view
    }
}
