/*
 * Builds a typed holder for one inflated row layout. The static inflate method inflates the layout
 * without attaching it to a parent. It then looks up each required child by id in a fixed order
 * and throws at the first one that is not found. The views it keeps go to the constructor, which
 * stores each one twice: under a positional field and under a second, domain-style field, so both
 * fields of a pair point at the same view object. Some lookups, including the divider and the
 * caption blocks, are made only so that their absence aborts inflation, and their results are
 * dropped.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the top-level view through getRoot(). All state
 * is final view references set once in the constructor, so an instance is never rebound to other
 * views; a recycled row reuses the same instance and simply overwrites the views' contents.
 */
public final class AdapterSectionBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout. inflate casts the inflated view to LinearLayout, so a
     * layout whose root is some other view type fails there with a ClassCastException rather than
     * at a later use.
     */
    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Nested binding for the included card, built by CardHeaderBinding2.bind on the child found
     * during inflate. That means the card's own six text and row children were already checked
     * before this object exists.
     */
    public final CardHeaderBinding2 cardHeader;
    public final ImageView firstImage;
    public final LinearLayout firstLayout;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout secondLayout;
    /**
     * Typed as plain View because inflate passes this lookup on without any cast, so whatever view
     * class sits under that id in the layout is accepted.
     */
    public final View view;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final LinearLayout thirdLayout;
    public final TextView ninthText;
    public final TextView tenthText;
    public final LinearLayout fourthLayout;
    /**
     * Only the reference is stored. Nothing in this class sets an adapter or a layout manager, so
     * code that uses the row must configure this list before it can lay out any items.
     */
    public final RecyclerView recyclerView;
    public final ImageView fourthImage;
    /**
     * The same views under the names the cricket row holder reads (ids in name order; the
     * away and home score cells carry the innings scores, titleView and valueView).
     */
    public final TextView titleView;
    public final TextView awayTeamName;
    /**
     * Same CardHeaderBinding2 instance as cardHeader, so odds written through either field end up
     * in the same card views.
     */
    public final CardHeaderBinding2 compOdds;
    public final ImageView favouriteIcon;
    public final LinearLayout contentLayout;
    public final TextView valueView;
    public final TextView homeTeamName;
    public final ImageView imageAwayBall;
    public final ImageView imageHomeBall;
    public final LinearLayout footerLayout;
    public final View dividerView;
    public final TextView matchComment;
    public final TextView detailView;
    public final TextView hintView;
    public final TextView notes;
    public final LinearLayout scores;
    public final TextView textViewStatus;
    public final TextView textViewWinStatus;
    public final LinearLayout tvChannelLayout;
    public final RecyclerView tvChannels;
    public final ImageView videoIcon;


    /**
     * Stores every argument twice, first under its positional field and then under its alias. The
     * parameter order must match the single call at the end of inflate. Swapping two parameters of
     * the same type, such as two TextViews, still compiles but silently binds the wrong views. No
     * argument is checked for null here; inflate calls this only after every lookup has returned a
     * view.
     */
    public AdapterSectionBinding(LinearLayout root, TextView firstText, TextView secondText, CardHeaderBinding2 cardHeader, ImageView firstImage, LinearLayout firstLayout, TextView thirdText, TextView fourthText, ImageView secondImage, ImageView thirdImage, LinearLayout secondLayout, View view, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, LinearLayout thirdLayout, TextView ninthText, TextView tenthText, LinearLayout fourthLayout, RecyclerView recyclerView, ImageView fourthImage) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.cardHeader = cardHeader;
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.secondLayout = secondLayout;
        this.view = view;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.thirdLayout = thirdLayout;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.fourthLayout = fourthLayout;
        this.recyclerView = recyclerView;
        this.fourthImage = fourthImage;
        // The alias block reads the parameters, not the fields set above, so the two blocks could
        // run in either order with the same result.
        this.titleView = firstText;
        this.awayTeamName = secondText;
        this.compOdds = cardHeader;
        this.favouriteIcon = firstImage;
        this.contentLayout = firstLayout;
        this.valueView = thirdText;
        this.homeTeamName = fourthText;
        this.imageAwayBall = secondImage;
        this.imageHomeBall = thirdImage;
        this.footerLayout = secondLayout;
        this.dividerView = view;
        this.matchComment = fifthText;
        this.detailView = sixthText;
        this.hintView = seventhText;
        this.notes = eighthText;
        this.scores = thirdLayout;
        this.textViewStatus = ninthText;
        this.textViewWinStatus = tenthText;
        this.tvChannelLayout = fourthLayout;
        this.tvChannels = recyclerView;
        this.videoIcon = fourthImage;

    }

    // Inflates the layout and looks up every required child; the first missing one is reported by its resource name.
    public static AdapterSectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot lets viewGroup supply layout parameters without adding
        // the view to it, so the caller decides when and where the row is attached. LayoutInflater
        // also accepts a null viewGroup, in which case no parent layout parameters are applied.
        View inflate = layoutInflater.inflate(2131558513, viewGroup, false);
        // i is set to each id just before that id is looked up, so whenever a null check fails, i
        // still names the view that was missing. For example, if the second TextView is absent, i
        // was set to its id one line earlier and no later lookup runs. The method then drops to
        // the throw at the end.
        int i = 2131361957;
        // findChildViewById searches the views below the inflated root. The cast to TextView
        // throws an uncaught ClassCastException if the view under this id has a different type, so
        // a type change in the layout fails here, not when the field is used.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361957);
        if (textView != null) {
            i = 2131361962;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131361962);
            if (textView2 != null) {
                i = 2131362180;
                View v = ViewBindings.findChildViewById(inflate, 2131362180);
                if (v != null) {
                    // The card is bound right after its lookup, before any later lookup. If one of
                    // the card's own children is missing, CardHeaderBinding2.bind throws its own
                    // NullPointerException naming that inner id, and the remaining lookups here
                    // never run.
                    CardHeaderBinding2 bind = CardHeaderBinding2.bind(v);
                    i = 2131362306;
                    View v2 = ViewBindings.findChildViewById(inflate, 2131362306);
                    if (v2 != null) {
                        // The divider is only checked, its binding is not kept.
                        AdapterComponentDividerBinding.bind(v2);
                        i = 2131362368;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362368);
                        if (imageView != null) {
                            i = 2131362369;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362369);
                            if (linearLayout != null) {
                                i = 2131362519;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362519);
                                if (textView3 != null) {
                                    i = 2131362524;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362524);
                                    if (textView4 != null) {
                                        i = 2131362553;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362553);
                                        if (imageView2 != null) {
                                            i = 2131362555;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362555);
                                            if (imageView3 != null) {
                                                i = 2131362645;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362645);
                                                if (linearLayout2 != null) {
                                                    i = 2131362680;
                                                    // This layout and the next one must exist for
                                                    // inflate to succeed, but neither is passed to the
                                                    // constructor, so they only decide whether inflation
                                                    // succeeds.
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362680);
                                                    if (linearLayout3 != null) {
                                                        i = 2131362681;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362681);
                                                        if (linearLayout4 != null) {
                                                            i = 2131362693;
                                                            // Passed on untyped as the view field and its alias.
                                                            // No CaptionBinding is built from this lookup,
                                                            // unlike the ten caption views that follow.
                                                            View captionLayout = ViewBindings.findChildViewById(inflate, 2131362693);
                                                            if (captionLayout != null) {
                                                                i = 2131362699;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362699);
                                                                if (textView5 != null) {
                                                                    i = 2131362700;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131362700);
                                                                    if (textView6 != null) {
                                                                        i = 2131362704;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131362704);
                                                                        if (textView7 != null) {
                                                                            i = 2131362879;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131362879);
                                                                            if (textView8 != null) {
                                                                                i = 2131363252;
                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363252);
                                                                                if (linearLayout5 != null) {
                                                                                    i = 2131363297;
                                                                                    View captionLayout2 = ViewBindings.findChildViewById(inflate, 2131363297);
                                                                                    if (captionLayout2 != null) {
                                                                                        // The captions are only checked, their bindings are not kept.
                                                                                        CaptionBinding.bind(captionLayout2);
                                                                                        i = 2131363298;
                                                                                        View captionLayout3 = ViewBindings.findChildViewById(inflate, 2131363298);
                                                                                        if (captionLayout3 != null) {
                                                                                            // Each bind call still runs even though its result
                                                                                            // is discarded. Any exception it raises therefore
                                                                                            // aborts inflate just as a missing view would.
                                                                                            CaptionBinding.bind(captionLayout3);
                                                                                            i = 2131363299;
                                                                                            View captionLayout4 = ViewBindings.findChildViewById(inflate, 2131363299);
                                                                                            if (captionLayout4 != null) {
                                                                                                CaptionBinding.bind(captionLayout4);
                                                                                                i = 2131363300;
                                                                                                View captionLayout5 = ViewBindings.findChildViewById(inflate, 2131363300);
                                                                                                if (captionLayout5 != null) {
                                                                                                    CaptionBinding.bind(captionLayout5);
                                                                                                    i = 2131363301;
                                                                                                    View captionLayout6 = ViewBindings.findChildViewById(inflate, 2131363301);
                                                                                                    if (captionLayout6 != null) {
                                                                                                        CaptionBinding.bind(captionLayout6);
                                                                                                        i = 2131363302;
                                                                                                        View captionLayout7 = ViewBindings.findChildViewById(inflate, 2131363302);
                                                                                                        if (captionLayout7 != null) {
                                                                                                            CaptionBinding.bind(captionLayout7);
                                                                                                            i = 2131363303;
                                                                                                            View captionLayout8 = ViewBindings.findChildViewById(inflate, 2131363303);
                                                                                                            if (captionLayout8 != null) {
                                                                                                                CaptionBinding.bind(captionLayout8);
                                                                                                                i = 2131363304;
                                                                                                                View captionLayout9 = ViewBindings.findChildViewById(inflate, 2131363304);
                                                                                                                if (captionLayout9 != null) {
                                                                                                                    CaptionBinding.bind(captionLayout9);
                                                                                                                    i = 2131363305;
                                                                                                                    View captionLayout10 = ViewBindings.findChildViewById(inflate, 2131363305);
                                                                                                                    if (captionLayout10 != null) {
                                                                                                                        CaptionBinding.bind(captionLayout10);
                                                                                                                        i = 2131363306;
                                                                                                                        View captionLayout11 = ViewBindings.findChildViewById(inflate, 2131363306);
                                                                                                                        if (captionLayout11 != null) {
                                                                                                                            CaptionBinding.bind(captionLayout11);
                                                                                                                            i = 2131363307;
                                                                                                                            // Required but not stored; after the ten caption
                                                                                                                            // checks, this layout lookup only decides whether
                                                                                                                            // inflation can succeed.
                                                                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363307);
                                                                                                                            if (linearLayout6 != null) {
                                                                                                                                i = 2131363483;
                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131363483);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    i = 2131363484;
                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, 2131363484);
                                                                                                                                    if (textView10 != null) {
                                                                                                                                        i = 2131363578;
                                                                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363578);
                                                                                                                                        if (linearLayout7 != null) {
                                                                                                                                            i = 2131363580;
                                                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363580);
                                                                                                                                            if (recyclerView != null) {
                                                                                                                                                i = 2131363619;
                                                                                                                                                // This TextView and the next one are looked up and
                                                                                                                                                // must exist, but neither reaches the constructor.
                                                                                                                                                // Only textView9 and textView10 become the ninth and
                                                                                                                                                // tenth text fields, with aliases textViewStatus and
                                                                                                                                                // textViewWinStatus.
                                                                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, 2131363619);
                                                                                                                                                if (textView11 != null) {
                                                                                                                                                    i = 2131363620;
                                                                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, 2131363620);
                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                        i = 2131363687;
                                                                                                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363687);
                                                                                                                                                        if (imageView4 != null) {
                                                                                                                                                            // Reached only when every lookup above returned a
                                                                                                                                                            // view. Locals map to constructor slots by position,
                                                                                                                                                            // skipping the dropped ones. For example,
                                                                                                                                                            // linearLayout2 becomes secondLayout (alias
                                                                                                                                                            // footerLayout), linearLayout5 becomes thirdLayout
                                                                                                                                                            // (alias scores) and linearLayout7 becomes
                                                                                                                                                            // fourthLayout (alias tvChannelLayout).
                                                                                                                                                            // linearLayout3, linearLayout4 and linearLayout6 are
                                                                                                                                                            // never stored.
                                                                                                                                                            return new AdapterSectionBinding((LinearLayout) inflate, textView, textView2, bind, imageView, linearLayout, textView3, textView4, imageView2, imageView3, linearLayout2, captionLayout, textView5, textView6, textView7, textView8, linearLayout5, textView9, textView10, linearLayout7, recyclerView, imageView4);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this line. getResourceName turns the id left in
        // i into its full resource name for the message. Callers see a NullPointerException, not a
        // dedicated binding exception. getResourceName itself throws Resources.NotFoundException
        // if the id is unknown to the app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Satisfies ViewBinding by returning the same object as the public root field.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
