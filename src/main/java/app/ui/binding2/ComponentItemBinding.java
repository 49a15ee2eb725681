/*
 * Inflates one list-item layout and keeps direct references to its child views, so callers can
 * fill them without looking them up again. The static inflate method looks up each required child
 * by id in a fixed order. It stops at the first child that is absent and throws with that id's
 * resource name; otherwise it passes the found views to the constructor. The constructor stores
 * most views under two names: the general field names and a second set read by the match row
 * holder, and both names point at the same objects. getRoot returns the inflated LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;

/**
 * Binding class for the layout with id {@code 2131558512}.
 */
public final class ComponentItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. inflate casts the inflated view to LinearLayout before passing it
   * in, and getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Nested binding made by CardHeaderBinding2.bind from the included header view, so the header's
   * children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final CardHeaderBinding2 dividerBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout layoutDetail;

  /**
   * Typed only as View because inflate looks it up without a cast, so a view of any class with
   * that id is accepted. It has no alias in the second name set.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView badgeIcon;
  /**
   * The same views under the names the match row holder reads (ids in name order, as in
   * MatchPageBinding, with the ball icons beside the team images).
   */
  public final TextView awayScore;
  public final TextView awayTeamName;
  /**
   * Holds the same CardHeaderBinding2 instance as dividerBinding, not a second binding of the
   * header view.
   */
  public final CardHeaderBinding2 compOdds;
  public final ImageView favouriteIcon;
  public final TextView homeScore;
  public final TextView homeTeamName;
  public final ImageView imageAwayBall;
  public final ImageView imageAwayTeam;
  public final ImageView imageHomeBall;
  public final ImageView imageHomeTeam;
  public final TextView notes;
  public final TextView textViewStatus;
  public final TextView textViewWinStatus;
  public final LinearLayout tvChannelLayout;
  public final RecyclerView tvChannels;
  public final ImageView videoIcon;


  public ComponentItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull CardHeaderBinding2 dividerBinding,
      @NonNull ImageView iconView, @NonNull LinearLayout layoutRow, @NonNull TextView labelView,
      @NonNull TextView valueView, @NonNull ImageView leftIcon, @NonNull ImageView middleIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView endIcon, @NonNull LinearLayout layoutDetail,
      @NonNull View placeholderView, @NonNull TextView captionView, @NonNull TextView summaryView,
      @NonNull TextView footerView, @NonNull TextView hintView, @NonNull LinearLayout layoutList,
      @NonNull RecyclerView recyclerView, @NonNull ImageView badgeIcon) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerBinding = dividerBinding;
    this.iconView = iconView;
    this.layoutRow = layoutRow;
    this.labelView = labelView;
    this.valueView = valueView;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
    this.endIcon = endIcon;
    this.layoutDetail = layoutDetail;
    this.placeholderView = placeholderView;
    this.captionView = captionView;
    this.summaryView = summaryView;
    this.footerView = footerView;
    this.hintView = hintView;
    this.layoutList = layoutList;
    this.recyclerView = recyclerView;
    this.badgeIcon = badgeIcon;
      // The second name set is filled from the same arguments as the first, so each alias and its
      // primary field hold one view, and a change made through either name shows on the same
      // widget. rootLayout, layoutRow, layoutDetail, placeholderView and summaryView have no
      // alias. Adding or reordering a parameter means updating both blocks.
      this.awayScore = titleView;
      this.awayTeamName = subtitleView;
      this.compOdds = dividerBinding;
      this.favouriteIcon = iconView;
      this.homeScore = labelView;
      this.homeTeamName = valueView;
      // The four icons map in order: leftIcon to the away ball, middleIcon to the away team,
      // rightIcon to the home ball and endIcon to the home team. This follows the name order given
      // in the alias comment.
      this.imageAwayBall = leftIcon;
      this.imageAwayTeam = middleIcon;
      this.imageHomeBall = rightIcon;
      this.imageHomeTeam = endIcon;
      this.notes = captionView;
      this.textViewStatus = footerView;
      this.textViewWinStatus = hintView;
      this.tvChannelLayout = layoutList;
      this.tvChannels = recyclerView;
      this.videoIcon = badgeIcon;

  }

  /**
   * Inflates the layout without attaching it to {@code parent} and binds its views.
   *
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the view is attached
    // elsewhere later. With a null parent, the root's layout_ attributes are not turned into
    // LayoutParams.
    View rootView = inflater.inflate(2131558512, parent, false);
    // Holds the id being looked up. After a break it still names the view that was missing, which
    // the error message then reports.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below. The block always ends in a return, so the throw runs only after
    // a break.
    missingRequiredView:
    {
      id = 2131361957;
      // Lookups run in ascending id order and stop at the first absent view. For example, if both
      // this lookup and the next one fail, the message names only this id. Each cast throws
      // ClassCastException if the view with that id has another type, and that case is not turned
      // into the missing-view error.
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingRequiredView;
      }
      id = 2131361962;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingRequiredView;
      }
      id = 2131362180;
      View view;
      CardHeaderBinding2 dividerBinding;
      // view is reused for each included layout. Here it is the header root that is handed to
      // CardHeaderBinding2.bind.
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingRequiredView;
      }
      dividerBinding = CardHeaderBinding2.bind(view);
      id = 2131362306;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingRequiredView;
      }
      AdapterComponentDividerBinding.bind(view);
      id = 2131362364;
      LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingRequiredView;
      }
      id = 2131362368;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingRequiredView;
      }
      id = 2131362369;
      LinearLayout layoutRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingRequiredView;
      }
      TextView labelView;
      id = 2131362519;
      labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingRequiredView;
      }
      TextView valueView;
      id = 2131362524;
      valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingRequiredView;
      }
      ImageView leftIcon;
      id = 2131362553;
      leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingRequiredView;
      }
      ImageView middleIcon;
      id = 2131362554;
      middleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingRequiredView;
      }
      ImageView rightIcon;
      id = 2131362555;
      rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingRequiredView;
      }
      ImageView endIcon;
      id = 2131362556;
      endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingRequiredView;
      }
      LinearLayout layoutDetail;
      id = 2131362645;
      layoutDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingRequiredView;
      }
      id = 2131362657;
      LinearLayout layoutActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingRequiredView;
      }
      id = 2131362678;
      LinearLayout layoutChart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingRequiredView;
      }
      id = 2131362679;
      LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingRequiredView;
      }
      id = 2131362680;
      LinearLayout layoutForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingRequiredView;
      }
      id = 2131362681;
      LinearLayout layoutImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingRequiredView;
      }
      View placeholderView;
      id = 2131362693;
      placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingRequiredView;
      }
      TextView captionView;
      id = 2131362879;
      captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingRequiredView;
      }
      id = 2131363252;
      LinearLayout layoutStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingRequiredView;
      }
      TextView summaryView;
      id = 2131363413;
      summaryView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingRequiredView;
      }
      TextView footerView;
      id = 2131363483;
      footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingRequiredView;
      }
      TextView hintView;
      id = 2131363484;
      hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingRequiredView;
      }
      LinearLayout layoutList;
      id = 2131363578;
      layoutList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingRequiredView;
      }
      RecyclerView recyclerView;
      id = 2131363580;
      recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingRequiredView;
      }
      id = 2131363617;
      TextView tabsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingRequiredView;
      }
      id = 2131363618;
      TextView titleView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingRequiredView;
      }
      id = 2131363619;
      TextView subtitleView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView2 == null) {
        break missingRequiredView;
      }
      id = 2131363620;
      TextView summaryView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryView2 == null) {
        break missingRequiredView;
      }
      ImageView badgeIcon;
      id = 2131363687;
      badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingRequiredView;
      }
      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type. The remaining arguments follow the same order as the lookups above.
      return new ComponentItemBinding((LinearLayout) rootView, titleView, subtitleView, dividerBinding, iconView, layoutRow, labelView, valueView, leftIcon, middleIcon, rightIcon, endIcon, layoutDetail, placeholderView, captionView, summaryView, footerView, hintView, layoutList, recyclerView, badgeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Covariant return: this narrows ViewBinding's View to the LinearLayout stored in rootLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
