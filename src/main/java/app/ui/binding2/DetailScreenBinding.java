/*
 * Holds forty-three views of a screen rooted at a SwipeRefreshLayout: seven cards, nineteen lists,
 * five linear layouts, ten text views and a second SwipeRefreshLayout. With no bind method here,
 * whoever builds it must find the views and pass them in the constructor's parameter order. Every
 * field is final and assigned once, and the class adds no behavior beyond getRoot.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Detail screen layout.
 */
public final class DetailScreenBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, unlike refreshLayout, which is public and set
     * from a different parameter. The constructor does not require the two to be different
     * objects.
     */
    private final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Card fields are declared out of numeric order, with fifthCard near the end. Declaration
     * order does not matter, because the constructor assigns each field by name.
     */
    public final CardView firstCard;
    public final RecyclerView firstList;
    public final LinearLayout footerLayout;
    public final CardView fourthCard;
    public final RecyclerView fourthList;
    public final TextView headerSubtitle;
    public final TextView headerTitle;
    public final LinearLayout headerLayout;
    /**
     * list is its own field, passed before the header group, and is not one of the eighteen
     * numbered lists.
     */
    public final RecyclerView list;
    public final LinearLayout layout;
    public final CardView secondCard;
    public final RecyclerView secondList;
    public final CardView seventhCard;
    public final RecyclerView seventhList;
    public final CardView sixthCard;
    public final RecyclerView sixthList;
    public final TextView subtitleText;
    public final CardView thirdCard;
    public final RecyclerView thirdList;
    public final TextView titleText;
    public final LinearLayout bottomLayout;
    public final TextView bottomSubtitle;
    public final TextView bottomTitle;
    public final LinearLayout sideLayout;
    public final TextView sideDetail;
    public final TextView sideNote;
    public final TextView sideSubtitle;
    public final TextView sideTitle;
    public final SwipeRefreshLayout refreshLayout;
    public final CardView fifthCard;
    /**
     * The numbered lists are declared in no numeric order; only the constructor's parameter order
     * decides which argument lands in which field.
     */
    public final RecyclerView tenthList;
    public final RecyclerView eighteenthList;
    public final RecyclerView seventeenthList;
    public final RecyclerView sixteenthList;
    public final RecyclerView fifteenthList;
    public final RecyclerView fourteenthList;
    public final RecyclerView thirteenthList;
    public final RecyclerView twelfthList;
    public final RecyclerView eleventhList;
    public final RecyclerView ninthList;
    public final RecyclerView eighthList;
    public final RecyclerView fifthList;

    /**
     * Arguments must follow this order, not the field declaration order. The seven cards come
     * before refreshLayout, then eighteen lists follow, then the footer, bottom and side groups.
     * The first SwipeRefreshLayout argument is the root.
     */
    public DetailScreenBinding(SwipeRefreshLayout swipeRefreshLayout, LinearLayout layout, TextView titleText, TextView subtitleText, RecyclerView list, LinearLayout headerLayout, TextView headerTitle, TextView headerSubtitle, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, CardView fifthCard, CardView sixthCard, CardView seventhCard, SwipeRefreshLayout refreshLayout, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList, RecyclerView sixthList, RecyclerView seventhList, RecyclerView eighthList, RecyclerView ninthList, RecyclerView tenthList, RecyclerView eleventhList, RecyclerView twelfthList, RecyclerView thirteenthList, RecyclerView fourteenthList, RecyclerView fifteenthList, RecyclerView sixteenthList, RecyclerView seventeenthList, RecyclerView eighteenthList, LinearLayout footerLayout, LinearLayout bottomLayout, TextView bottomTitle, TextView bottomSubtitle, LinearLayout sideLayout, TextView sideTitle, TextView sideSubtitle, TextView sideDetail, TextView sideNote) {
        // Each assignment pairs a parameter with the field of the same name, so field declarations
        // can be reordered freely. Reordering parameters would misplace views without warning,
        // since up to eighteen RecyclerView arguments sit side by side and any swap still
        // compiles.
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.list = list;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.seventhCard = seventhCard;
        // Kept apart from the root stored at the top; callers reach this one as a field, not
        // through getRoot.
        this.refreshLayout = refreshLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.sixthList = sixthList;
        this.seventhList = seventhList;
        this.eighthList = eighthList;
        this.ninthList = ninthList;
        this.tenthList = tenthList;
        this.eleventhList = eleventhList;
        this.twelfthList = twelfthList;
        this.thirteenthList = thirteenthList;
        this.fourteenthList = fourteenthList;
        this.fifteenthList = fifteenthList;
        this.sixteenthList = sixteenthList;
        this.seventeenthList = seventeenthList;
        this.eighteenthList = eighteenthList;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.bottomTitle = bottomTitle;
        this.bottomSubtitle = bottomSubtitle;
        this.sideLayout = sideLayout;
        this.sideTitle = sideTitle;
        this.sideSubtitle = sideSubtitle;
        this.sideDetail = sideDetail;
        this.sideNote = sideNote;
    }

    /**
     * Returns the first constructor argument, the root, not refreshLayout.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefreshLayout;
    }
}
