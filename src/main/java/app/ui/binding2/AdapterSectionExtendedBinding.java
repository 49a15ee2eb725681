/*
 * Builds a typed holder for a larger row layout, which adds a detail layout and ten caption blocks
 * to the shape of the plainer section row. inflate inflates the layout without attaching it, then
 * looks up each required child by id in a fixed order. A missing child makes it throw, naming the
 * first absent id. Unlike the sibling row binding, it keeps the ten CaptionBinding results. The
 * constructor stores every view under a positional field and again under a domain-style alias, so
 * both names in a pair share one object.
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
 * Implements ViewBinding so generic code can reach the top-level view through getRoot(). All
 * fields are final and set once, so an instance always refers to the views it was built with.
 */
public final class AdapterSectionExtendedBinding implements ViewBinding {
    /**
     * Top-level view; inflate casts the inflated view to LinearLayout, so any other root type
     * fails with a ClassCastException during inflation.
     */
    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Built by CardHeaderBinding2.bind during inflate, so the card's inner rows and texts were
     * already verified to exist.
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
     * Plain View with no cast applied in inflate, so the layout may use any view class under that
     * id.
     */
    public final View view;
    public final TextView fifthText;
    public final LinearLayout thirdLayout;
    /**
     * Ten caption bindings follow in lookup order. Each wraps one caption block bound during
     * inflate, and each one was required for inflation to succeed.
     */
    public final CaptionBinding firstCaption;
    public final CaptionBinding secondCaption;
    public final CaptionBinding thirdCaption;
    public final CaptionBinding fourthCaption;
    public final CaptionBinding fifthCaption;
    public final CaptionBinding sixthCaption;
    public final CaptionBinding seventhCaption;
    public final CaptionBinding eighthCaption;
    public final CaptionBinding ninthCaption;
    public final CaptionBinding tenthCaption;
    public final LinearLayout fourthLayout;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final LinearLayout fifthLayout;
    /**
     * Only the reference is stored. No adapter or layout manager is set in this class, so the list
     * shows nothing until the code using the row configures it.
     */
    public final RecyclerView recyclerView;
    public final ImageView fourthImage;
    /**
     * The same views under the names the tennis row holder reads (ids in name order; the
     * game points sit in titleView and valueView inside detailLayout, the set cells in bottomLayout).
     */
    public final TextView titleView;
    public final TextView awayTeamName;
    /**
     * Same CardHeaderBinding2 instance as cardHeader; updating odds through one field is visible
     * through the other.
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
    public final TextView notes;
    public final LinearLayout detailLayout;
    /**
     * Set aliases pair the caption fields in order, away before home: set N away is caption 2N−1
     * and set N home is caption 2N. For example, set3Away is fifthCaption and set3Home is
     * sixthCaption. Reordering the caption parameters would therefore swap sides or sets on
     * screen.
     */
    public final CaptionBinding set1Away;
    public final CaptionBinding set1Home;
    public final CaptionBinding set2Away;
    public final CaptionBinding set2Home;
    public final CaptionBinding set3Away;
    public final CaptionBinding set3Home;
    public final CaptionBinding set4Away;
    public final CaptionBinding set4Home;
    public final CaptionBinding set5Away;
    public final CaptionBinding set5Home;
    public final LinearLayout bottomLayout;
    /**
     * Alias of sixthText, the first TextView kept after the bottom layout; inflate fills it from
     * textView6.
     */
    public final TextView startText;
    public final TextView textViewStatus;
    public final TextView textViewWinStatus;
    public final LinearLayout tvChannelLayout;
    public final RecyclerView tvChannels;
    public final ImageView videoIcon;


    /**
     * Stores each argument under its positional field and then under its alias. Order matters:
     * inflate's single call must list the arguments in exactly this sequence. Swapping two
     * same-typed arguments, such as two CaptionBindings or two TextViews, compiles but binds the
     * wrong views. No null checks happen here, because inflate only calls this after all lookups
     * succeed.
     */
    public AdapterSectionExtendedBinding(LinearLayout root, TextView firstText, TextView secondText, CardHeaderBinding2 cardHeader, ImageView firstImage, LinearLayout firstLayout, TextView thirdText, TextView fourthText, ImageView secondImage, ImageView thirdImage, LinearLayout secondLayout, View view, TextView fifthText, LinearLayout thirdLayout, CaptionBinding firstCaption, CaptionBinding secondCaption, CaptionBinding thirdCaption, CaptionBinding fourthCaption, CaptionBinding fifthCaption, CaptionBinding sixthCaption, CaptionBinding seventhCaption, CaptionBinding eighthCaption, CaptionBinding ninthCaption, CaptionBinding tenthCaption, LinearLayout fourthLayout, TextView sixthText, TextView seventhText, TextView eighthText, LinearLayout fifthLayout, RecyclerView recyclerView, ImageView fourthImage) {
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
        this.thirdLayout = thirdLayout;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.thirdCaption = thirdCaption;
        this.fourthCaption = fourthCaption;
        this.fifthCaption = fifthCaption;
        this.sixthCaption = sixthCaption;
        this.seventhCaption = seventhCaption;
        this.eighthCaption = eighthCaption;
        this.ninthCaption = ninthCaption;
        this.tenthCaption = tenthCaption;
        this.fourthLayout = fourthLayout;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.fifthLayout = fifthLayout;
        this.recyclerView = recyclerView;
        this.fourthImage = fourthImage;
        // The alias block reads the parameters rather than the fields above, so the order of the
        // two blocks does not affect the result.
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
        this.notes = fifthText;
        this.detailLayout = thirdLayout;
        this.set1Away = firstCaption;
        this.set1Home = secondCaption;
        this.set2Away = thirdCaption;
        this.set2Home = fourthCaption;
        this.set3Away = fifthCaption;
        this.set3Home = sixthCaption;
        this.set4Away = seventhCaption;
        this.set4Home = eighthCaption;
        this.set5Away = ninthCaption;
        this.set5Home = tenthCaption;
        this.bottomLayout = fourthLayout;
        this.startText = sixthText;
        this.textViewStatus = seventhText;
        this.textViewWinStatus = eighthText;
        this.tvChannelLayout = fifthLayout;
        this.tvChannels = recyclerView;
        this.videoIcon = fourthImage;

    }

    // Inflates the layout and looks up every required child; the first missing one is reported by its resource name.
    public static AdapterSectionExtendedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters and the row is not
        // added to it here. A null viewGroup is accepted by LayoutInflater and just means no
        // parent layout parameters are applied.
        View inflate = layoutInflater.inflate(2131558514, viewGroup, false);
        // i is updated just before each lookup, so when a null check fails it still holds the
        // missing id for the message at the end. For example, if the third caption is absent, i
        // was last set to that caption's id, and nothing after it is looked up.
        int i = 2131361952;
        // findChildViewById searches below the inflated root. The TextView cast raises an uncaught
        // ClassCastException if the layout puts a different view type under this id.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361952);
        if (textView != null) {
            i = 2131361962;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131361962);
            if (textView2 != null) {
                i = 2131362180;
                View v = ViewBindings.findChildViewById(inflate, 2131362180);
                if (v != null) {
                    // Bound straight after its lookup. If the card lacks one of its own children,
                    // CardHeaderBinding2.bind throws first, naming that inner id, and later
                    // lookups here are skipped.
                    CardHeaderBinding2 bind = CardHeaderBinding2.bind(v);
                    i = 2131362306;
                    View v2 = ViewBindings.findChildViewById(inflate, 2131362306);
                    if (v2 != null) {
                        // The divider is only checked, its binding is not kept.
                        AdapterComponentDividerBinding.bind(v2);
                        i = 2131362364;
                        // This layout must exist but is not passed on; the firstLayout field is
                        // filled from the next LinearLayout lookup, linearLayout2.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362364);
                        if (linearLayout != null) {
                            i = 2131362368;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362368);
                            if (imageView != null) {
                                i = 2131362369;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362369);
                                if (linearLayout2 != null) {
                                    i = 2131362514;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362514);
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
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362645);
                                                    if (linearLayout3 != null) {
                                                        i = 2131362678;
                                                        // This layout and the three after it, up to
                                                        // linearLayout7, are required but none is stored.
                                                        // Their only effect is to make inflation fail when
                                                        // one is missing.
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362678);
                                                        if (linearLayout4 != null) {
                                                            i = 2131362679;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362679);
                                                            if (linearLayout5 != null) {
                                                                i = 2131362680;
                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362680);
                                                                if (linearLayout6 != null) {
                                                                    i = 2131362681;
                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362681);
                                                                    if (linearLayout7 != null) {
                                                                        i = 2131362693;
                                                                        // Passed to the constructor untyped as the view
                                                                        // field. No CaptionBinding is built from it, unlike
                                                                        // the ten caption views looked up later.
                                                                        View captionLayout = ViewBindings.findChildViewById(inflate, 2131362693);
                                                                        if (captionLayout != null) {
                                                                            i = 2131362879;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131362879);
                                                                            if (textView5 != null) {
                                                                                i = 2131363089;
                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363089);
                                                                                if (linearLayout8 != null) {
                                                                                    i = 2131363297;
                                                                                    View captionLayout2 = ViewBindings.findChildViewById(inflate, 2131363297);
                                                                                    if (captionLayout2 != null) {
                                                                                        // Each of the ten caption views is bound as soon as
                                                                                        // it is found and the binding is kept. bind2 through
                                                                                        // bind11 become firstCaption through tenthCaption,
                                                                                        // and from there the set1Away through set5Home
                                                                                        // aliases.
                                                                                        CaptionBinding bind2 = CaptionBinding.bind(captionLayout2);
                                                                                        i = 2131363298;
                                                                                        View captionLayout3 = ViewBindings.findChildViewById(inflate, 2131363298);
                                                                                        if (captionLayout3 != null) {
                                                                                            CaptionBinding bind3 = CaptionBinding.bind(captionLayout3);
                                                                                            i = 2131363299;
                                                                                            View captionLayout4 = ViewBindings.findChildViewById(inflate, 2131363299);
                                                                                            if (captionLayout4 != null) {
                                                                                                CaptionBinding bind4 = CaptionBinding.bind(captionLayout4);
                                                                                                i = 2131363300;
                                                                                                View captionLayout5 = ViewBindings.findChildViewById(inflate, 2131363300);
                                                                                                if (captionLayout5 != null) {
                                                                                                    CaptionBinding bind5 = CaptionBinding.bind(captionLayout5);
                                                                                                    i = 2131363301;
                                                                                                    View captionLayout6 = ViewBindings.findChildViewById(inflate, 2131363301);
                                                                                                    if (captionLayout6 != null) {
                                                                                                        CaptionBinding bind6 = CaptionBinding.bind(captionLayout6);
                                                                                                        i = 2131363302;
                                                                                                        View captionLayout7 = ViewBindings.findChildViewById(inflate, 2131363302);
                                                                                                        if (captionLayout7 != null) {
                                                                                                            CaptionBinding bind7 = CaptionBinding.bind(captionLayout7);
                                                                                                            i = 2131363303;
                                                                                                            View captionLayout8 = ViewBindings.findChildViewById(inflate, 2131363303);
                                                                                                            if (captionLayout8 != null) {
                                                                                                                CaptionBinding bind8 = CaptionBinding.bind(captionLayout8);
                                                                                                                i = 2131363304;
                                                                                                                View captionLayout9 = ViewBindings.findChildViewById(inflate, 2131363304);
                                                                                                                if (captionLayout9 != null) {
                                                                                                                    CaptionBinding bind9 = CaptionBinding.bind(captionLayout9);
                                                                                                                    i = 2131363305;
                                                                                                                    View captionLayout10 = ViewBindings.findChildViewById(inflate, 2131363305);
                                                                                                                    if (captionLayout10 != null) {
                                                                                                                        CaptionBinding bind10 = CaptionBinding.bind(captionLayout10);
                                                                                                                        i = 2131363306;
                                                                                                                        View captionLayout11 = ViewBindings.findChildViewById(inflate, 2131363306);
                                                                                                                        if (captionLayout11 != null) {
                                                                                                                            CaptionBinding bind11 = CaptionBinding.bind(captionLayout11);
                                                                                                                            i = 2131363307;
                                                                                                                            // Kept as fourthLayout, alias bottomLayout, which
                                                                                                                            // the alias notes describe as the container for the
                                                                                                                            // set cells.
                                                                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363307);
                                                                                                                            if (linearLayout9 != null) {
                                                                                                                                i = 2131363413;
                                                                                                                                // The only TextView kept between the bottom layout
                                                                                                                                // and the status pair; it becomes sixthText and its
                                                                                                                                // alias startText.
                                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131363413);
                                                                                                                                if (textView6 != null) {
                                                                                                                                    i = 2131363483;
                                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131363483);
                                                                                                                                    if (textView7 != null) {
                                                                                                                                        i = 2131363484;
                                                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131363484);
                                                                                                                                        if (textView8 != null) {
                                                                                                                                            i = 2131363578;
                                                                                                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363578);
                                                                                                                                            if (linearLayout10 != null) {
                                                                                                                                                i = 2131363580;
                                                                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363580);
                                                                                                                                                if (recyclerView != null) {
                                                                                                                                                    i = 2131363617;
                                                                                                                                                    // This TextView and the three that follow, through
                                                                                                                                                    // textView12, must exist, but none of them reaches
                                                                                                                                                    // the constructor. Only textView6 to textView8 from
                                                                                                                                                    // this part of the layout are stored.
                                                                                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131363617);
                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                        i = 2131363618;
                                                                                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, 2131363618);
                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                            i = 2131363619;
                                                                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, 2131363619);
                                                                                                                                                            if (textView11 != null) {
                                                                                                                                                                i = 2131363620;
                                                                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, 2131363620);
                                                                                                                                                                if (textView12 != null) {
                                                                                                                                                                    i = 2131363687;
                                                                                                                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363687);
                                                                                                                                                                    if (imageView4 != null) {
                                                                                                                                                                        // Reached only when every lookup returned a view.
                                                                                                                                                                        // Locals map by position, skipping dropped lookups.
                                                                                                                                                                        // For example, linearLayout2 becomes firstLayout,
                                                                                                                                                                        // linearLayout8 becomes thirdLayout (detailLayout),
                                                                                                                                                                        // bind6 becomes sixthCaption (set3Home) and
                                                                                                                                                                        // linearLayout10 becomes fifthLayout
                                                                                                                                                                        // (tvChannelLayout).
                                                                                                                                                                        return new AdapterSectionExtendedBinding((LinearLayout) inflate, textView, textView2, bind, imageView, linearLayout2, textView3, textView4, imageView2, imageView3, linearLayout3, captionLayout, textView5, linearLayout8, bind2, bind3, bind4, bind5, bind6, bind7, bind8, bind9, bind10, bind11, linearLayout9, textView6, textView7, textView8, linearLayout10, recyclerView, imageView4);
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
                }
            }
        }
        // Every failed null check ends here. The stored id is turned into its resource name for
        // the message, and callers see a NullPointerException. getResourceName throws
        // Resources.NotFoundException instead if the id is unknown to the app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object as the public root field.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
