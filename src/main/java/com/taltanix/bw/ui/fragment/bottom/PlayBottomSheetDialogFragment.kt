/*
 * Shows a bottom sheet for the MENU_PLAY screen that holds a list of promotion entries.
 * onCreateView inflates the layout and builds a RecyclerListBinding by hand. onViewCreated then
 * applies the base class's transparent background and default-screen setup, and initViews attaches
 * a MenuBottomPromotionAdapter and a coloured divider to the list. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.taltanix.bw.ui.fragment.bottom

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltanix.bw.R
import com.taltanix.bw.ui.adapter.recyclerview.function.promotion.MenuBottomPromotionAdapter
import com.taltanix.bw.ui.fragment.base.BaseBottomSheetDialogFragment
import com.mivenix.favourites.data.enums.Screen

import androidx.core.content.ContextCompat
import app.ui.binding2.RecyclerListBinding
import androidx.viewbinding.ViewBindings

class PlayBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment keeps no
     * references to views.
     */
    private var binding: RecyclerListBinding? = null
    override fun getScreen(): Screen {
        return Screen.MENU_PLAY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558699, container, false)
        // If the inflated layout lacks the list id, this throws with the id's resource name, so a
        // layout mismatch fails at inflation rather than later.
        val recyclerView = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(2131363156)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a LinearLayout; any other root type makes this cast throw.
        val root = view as LinearLayout
        binding = RecyclerListBinding(root, recyclerView)
        return root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTransparentBackground(view)
        setDefaultScreen(view, true)
        initViews()
    }

    private fun initViews() {
        binding?.also {
            val gameAdapter = MenuBottomPromotionAdapter()

            it.recyclerView.apply {
                adapter = gameAdapter

                // The layout must already have set a LinearLayoutManager. The divider follows that
                // manager's orientation, so a vertical list gets horizontal lines between its
                // rows.
                val lm = layoutManager as LinearLayoutManager
                val divider = DividerItemDecoration(context, lm.orientation)
                divider.setDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.app_1f2225)))
                addItemDecoration(divider)
            }
        }
    }
}
