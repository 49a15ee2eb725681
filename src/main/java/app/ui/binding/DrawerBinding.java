/*
 * Holds the views of the main screen under a DrawerLayout root and the nested bindings of its
 * included parts: banner, drawer, menu and ticker. It only stores what its constructor receives
 * and looks nothing up, so the caller must find every view and build each nested binding before
 * constructing it. rootView and drawerLayout are separate arguments, and getRoot returns rootView,
 * the first one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;

import app.ui.binding2.FormLayoutBinding;
import app.ui.binding2.InfoBinding;
import app.ui.components.BannerBinding;
import app.ui.components.TickerBinding;

/**
 * Binding of the main screen (activity_main): the calendar overlay, the chat field, the banner,
 * the drawer menu, the bottom menu, the ticker and its two shadows. MainActivity binds it by hand
 * in onCreate; the root is the DrawerLayout, held again as drawerLayout.
 */
public final class DrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final RelativeLayout calendarLayout;
    @NonNull
    public final View calendarOutside;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final FrameLayout chatInputField;
    @NonNull
    public final BannerBinding compBanner;
    /**
     * A nested binding of an included layout, not a view; the views inside it are reached through
     * its own fields, not through this class.
     */
    @NonNull
    public final FormLayoutBinding compDrawer;
    @NonNull
    public final InfoBinding compMenu;
    @NonNull
    public final TickerBinding compTicker;
    /**
     * Stored apart from rootView; the two refer to the same view only if the caller passes the
     * same DrawerLayout for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final View shadowTickerExpandedNo;
    @NonNull
    public final View shadowTickerExpandedYes;

    public DrawerBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout calendarLayout, @NonNull View calendarOutside,
            @NonNull CalendarView calendarView, @NonNull FrameLayout chatInputField, @NonNull BannerBinding compBanner,
            @NonNull FormLayoutBinding compDrawer, @NonNull InfoBinding compMenu, @NonNull TickerBinding compTicker,
            @NonNull DrawerLayout drawerLayout, @NonNull View shadowTickerExpandedNo, @NonNull View shadowTickerExpandedYes) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarOutside = calendarOutside;
        this.calendarView = calendarView;
        this.chatInputField = chatInputField;
        this.compBanner = compBanner;
        this.compDrawer = compDrawer;
        this.compMenu = compMenu;
        this.compTicker = compTicker;
        this.drawerLayout = drawerLayout;
        this.shadowTickerExpandedNo = shadowTickerExpandedNo;
        this.shadowTickerExpandedYes = shadowTickerExpandedYes;
    }

    /**
     * Returns the first constructor argument, whatever was passed as drawerLayout.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
}
