/*
 * Inflates one fixed layout for a match page and binds its views, checking twenty-two child ids in
 * a fixed nested order and throwing a NullPointerException that names the first absent one. Three
 * lookups only verify that a view exists and are then dropped. The header child is turned into a
 * nested CardHeaderBinding2, and the other eighteen views go straight to the constructor. The
 * constructor stores each kept view under a descriptive name and, for all but statusText, a second
 * time under the name the match row holders read, so both families of fields point at the same
 * objects.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchPageBinding implements ViewBinding {
    /**
     * Returned by getRoot; inflate casts the inflated root to ConstraintLayout, so a layout with a
     * different top element fails with ClassCastException after all lookups succeed.
     */
    public final ConstraintLayout root;
    /**
     * Also stored as awayScore; the constructor shows how the two sets of names pair up.
     */
    public final TextView homeNameText;
    public final TextView awayNameText;
    /**
     * Built by CardHeaderBinding2.bind from the header child during inflate, and stored again as
     * compOdds.
     */
    public final CardHeaderBinding2 headerCard;
    public final ImageView homeLogo;
    public final TextView awayLogoText;
    public final TextView dateText;
    /**
     * homeBadge and awayBadge are stored again as imageAwayTeam and imageHomeTeam respectively,
     * with the home and away order reversed.
     */
    public final ImageView homeBadge;
    public final ImageView awayBadge;
    public final TextView scoreText;
    public final TextView statusText;
    public final TextView venueText;
    public final TextView refereeText;
    public final LinearLayout eventsContainer;
    public final RecyclerView eventsList;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final ImageView shareIcon;
    /**
     * The same views under the names the match row holders read (ids in name order: awayScore,
     * awayTeamName, compOdds, favouriteIcon, homeScore, homeTeamName, imageAwayTeam, imageHomeTeam,
     * notes, statusText, textViewStatus, textViewWinStatus, tvChannelLayout, tvChannels,
     * tvStatusAggAway, tvStatusAggHome, tvStatusMainAway, tvStatusMainHome, videoIcon).
     */
    public final TextView awayScore;
    /**
     * Each second name is assigned in the constructor from one of the descriptive parameters,
     * never from its own lookup, so writing through either name changes the same widget.
     */
    public final TextView awayTeamName;
    public final CardHeaderBinding2 compOdds;
    public final ImageView favouriteIcon;
    public final TextView homeScore;
    public final TextView homeTeamName;
    public final ImageView imageAwayTeam;
    public final ImageView imageHomeTeam;
    public final TextView notes;
    public final TextView textViewStatus;
    public final TextView textViewWinStatus;
    public final LinearLayout tvChannelLayout;
    /**
     * Same RecyclerView as eventsList; no adapter or layout manager is attached anywhere in this
     * class.
     */
    public final RecyclerView tvChannels;
    public final TextView tvStatusAggAway;
    public final TextView tvStatusAggHome;
    public final TextView tvStatusMainAway;
    public final TextView tvStatusMainHome;
    public final ImageView videoIcon;

    
    /**
     * Parameters are positional and many share a type, so swapping two TextViews or two ImageViews
     * at the call in inflate would compile and silently exchange what each field shows. The order
     * is root, the two name texts, the header binding, then the remaining kept views in lookup
     * order.
     */
    public MatchPageBinding(ConstraintLayout root, TextView homeNameText, TextView awayNameText, CardHeaderBinding2 headerCard, ImageView homeLogo, TextView awayLogoText, TextView dateText, ImageView homeBadge, ImageView awayBadge, TextView scoreText, TextView statusText, TextView venueText, TextView refereeText, LinearLayout eventsContainer, RecyclerView eventsList, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, ImageView shareIcon) {
        this.root = root;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
        this.headerCard = headerCard;
        this.homeLogo = homeLogo;
        this.awayLogoText = awayLogoText;
        this.dateText = dateText;
        this.homeBadge = homeBadge;
        this.awayBadge = awayBadge;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.venueText = venueText;
        this.refereeText = refereeText;
        this.eventsContainer = eventsContainer;
        this.eventsList = eventsList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.shareIcon = shareIcon;
        // The second names do not track the first ones: the view passed as homeNameText becomes
        // awayScore and the one passed as awayLogoText becomes homeScore, so a holder setting
        // awayScore writes into the widget this class calls homeNameText.
        this.awayScore = homeNameText;
        this.awayTeamName = awayNameText;
        this.compOdds = headerCard;
        this.favouriteIcon = homeLogo;
        this.homeScore = awayLogoText;
        this.homeTeamName = dateText;
        this.imageAwayTeam = homeBadge;
        this.imageHomeTeam = awayBadge;
        this.notes = scoreText;
        // textViewStatus receives venueText, not statusText; statusText is the only kept view left
        // without a second name.
        this.textViewStatus = venueText;
        this.textViewWinStatus = refereeText;
        this.tvChannelLayout = eventsContainer;
        this.tvChannels = eventsList;
        // labelOne to labelFour map in order to tvStatusAggAway, tvStatusAggHome, tvStatusMainAway
        // and tvStatusMainHome, so away comes before home in each pair.
        this.tvStatusAggAway = labelOne;
        this.tvStatusAggHome = labelTwo;
        this.tvStatusMainAway = labelThree;
        this.tvStatusMainHome = labelFour;
        this.videoIcon = shareIcon;

    }
    
    public static MatchPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // notFound first holds the layout id passed to inflate and is then reused for the missing
        // view id; every branch that reaches the throw overwrites it, because the innermost branch
        // leaves only through the return.
        int notFound = 2131558510;
        // Inflated detached from parent, which is used only for layout params, so nothing is added
        // to it here and a failed inflate leaves parent unchanged.
        View rootView = inflater.inflate(notFound, parent, false);
        // Lookups run in ascending id order, each only when all earlier ones succeeded, so the
        // order of these nested checks decides which id a broken layout reports.
        final TextView homeNameText = (TextView) ViewBindings.findChildViewById(rootView, 2131361957);
        if (homeNameText != null) {
            final TextView awayNameText = (TextView) ViewBindings.findChildViewById(rootView, 2131361962);
            if (awayNameText != null) {
                // Required in the layout but not kept in the binding
                final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362162);
                // A miss here reports 2131362162 even though no field ever refers to this view.
                if (linearLayout != null) {
                    // Found as a plain View because it is handed to CardHeaderBinding2.bind rather
                    // than stored directly.
                    final View headerView = ViewBindings.findChildViewById(rootView, 2131362180);
                    if (headerView != null) {
                        // CardHeaderBinding2.bind runs before the remaining eighteen lookups, so
                        // its work happens even when a later id is missing and the whole inflate
                        // then throws.
                        final CardHeaderBinding2 headerCard = CardHeaderBinding2.bind(headerView);
                        // Required in the layout but not kept in the binding
                        final View hostOpponentView = ViewBindings.findChildViewById(rootView, 2131362306);
                        if (hostOpponentView != null) {
                            final ImageView homeLogo = (ImageView) ViewBindings.findChildViewById(rootView, 2131362368);
                            if (homeLogo != null) {
                                final TextView awayLogoText = (TextView) ViewBindings.findChildViewById(rootView, 2131362519);
                                if (awayLogoText != null) {
                                    final TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362524);
                                    if (dateText != null) {
                                        final ImageView homeBadge = (ImageView) ViewBindings.findChildViewById(rootView, 2131362554);
                                        if (homeBadge != null) {
                                            final ImageView awayBadge = (ImageView) ViewBindings.findChildViewById(rootView, 2131362556);
                                            if (awayBadge != null) {
                                                // Required in the layout but not kept in the binding
                                                final LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362643);
                                                if (linearLayout3 != null) {
                                                    final TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, 2131362879);
                                                    if (scoreText != null) {
                                                        final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131363413);
                                                        if (statusText != null) {
                                                            final TextView venueText = (TextView) ViewBindings.findChildViewById(rootView, 2131363483);
                                                            if (venueText != null) {
                                                                final TextView refereeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363484);
                                                                if (refereeText != null) {
                                                                    final LinearLayout eventsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363578);
                                                                    if (eventsContainer != null) {
                                                                        final RecyclerView eventsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363580);
                                                                        // eventsList and eventsContainer are checked as two
                                                                        // separate ids; nothing here verifies that one
                                                                        // contains the other.
                                                                        if (eventsList != null) {
                                                                            final TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, 2131363617);
                                                                            if (labelOne != null) {
                                                                                final TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, 2131363618);
                                                                                if (labelTwo != null) {
                                                                                    final TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, 2131363619);
                                                                                    if (labelThree != null) {
                                                                                        final TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, 2131363620);
                                                                                        if (labelFour != null) {
                                                                                            final ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131363687);
                                                                                            // Checked last, so if only this id is missing,
                                                                                            // CardHeaderBinding2.bind has already run and every
                                                                                            // other view was found before the throw.
                                                                                            if (shareIcon != null) {
                                                                                                // Arguments follow lookup order, except that
                                                                                                // headerCard stands in for the raw header view and
                                                                                                // the three check-only views are left out.
                                                                                                return new MatchPageBinding((ConstraintLayout) rootView, homeNameText, awayNameText, headerCard, homeLogo, awayLogoText, dateText, homeBadge, awayBadge, scoreText, statusText, venueText, refereeText, eventsContainer, eventsList, labelOne, labelTwo, labelThree, labelFour, shareIcon);
                                                                                            } else {
                                                                                                notFound = 2131363687;
                                                                                            }
                                                                                        } else {
                                                                                            notFound = 2131363620;
                                                                                        }
                                                                                    } else {
                                                                                        notFound = 2131363619;
                                                                                    }
                                                                                } else {
                                                                                    notFound = 2131363618;
                                                                                }
                                                                            } else {
                                                                                notFound = 2131363617;
                                                                            }
                                                                        } else {
                                                                            notFound = 2131363580;
                                                                        }
                                                                    } else {
                                                                        notFound = 2131363578;
                                                                    }
                                                                } else {
                                                                    notFound = 2131363484;
                                                                }
                                                            } else {
                                                                notFound = 2131363483;
                                                            }
                                                        } else {
                                                            notFound = 2131363413;
                                                        }
                                                    } else {
                                                        notFound = 2131362879;
                                                    }
                                                } else {
                                                    notFound = 2131362643;
                                                }
                                            } else {
                                                notFound = 2131362556;
                                            }
                                        } else {
                                            notFound = 2131362554;
                                        }
                                    } else {
                                        notFound = 2131362524;
                                    }
                                } else {
                                    notFound = 2131362519;
                                }
                            } else {
                                notFound = 2131362368;
                            }
                        } else {
                            notFound = 2131362306;
                        }
                    } else {
                        notFound = 2131362180;
                    }
                } else {
                    notFound = 2131362162;
                }
            } else {
                notFound = 2131361962;
            }
        } else {
            notFound = 2131361957;
        }
        // Example: a layout with every id except 2131363580 passes the first sixteen lookups, sets
        // notFound to 2131363580 in its else branch and throws with that resource's name, while
        // the inflated tree is discarded with no reference kept. Because getResourceName reads the
        // id from rootView's resources, the message shows a package:type/name string rather than
        // the number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(notFound)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
