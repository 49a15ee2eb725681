/*
 * Holds forty-six views of a screen rooted at a RelativeLayout: a header text, a subtitle text, a
 * SwipeRefreshLayout, and fourteen numbered sections, each with a CardView, a list and a sub-list.
 * With no bind method, the views must be found by the caller and passed in the constructor's
 * parameter order. Fields are declared alphabetically, which differs from that order. The
 * constructor assigns each field from the parameter of the same name, so only the parameter order
 * matters to callers.
 */
package app.ui.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ScreenLayoutBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the first constructor argument.
     */
    private final RelativeLayout relativeLayout;
    /**
     * Each section keeps three fields with a shared ordinal prefix, such as eighthCard, eighthList
     * and eighthSubList, and the constructor takes them in card, list, sub-list order.
     */
    public final CardView eighthCard;
    public final RecyclerView eighthList;
    public final RecyclerView eighthSubList;
    public final CardView eleventhCard;
    public final RecyclerView eleventhList;
    public final RecyclerView eleventhSubList;
    public final CardView fifthCard;
    public final RecyclerView fifthList;
    public final RecyclerView fifthSubList;
    public final CardView firstCard;
    public final RecyclerView firstList;
    public final RecyclerView firstSubList;
    public final CardView fourteenthCard;
    public final RecyclerView fourteenthList;
    public final RecyclerView fourteenthSubList;
    public final CardView fourthCard;
    public final RecyclerView fourthList;
    public final RecyclerView fourthSubList;
    /**
     * Second constructor argument, straight after the root.
     */
    public final TextView headerText;
    public final CardView ninthCard;
    public final RecyclerView ninthList;
    public final RecyclerView ninthSubList;
    /**
     * Public, unlike the root, and not what getRoot returns.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final CardView secondCard;
    public final RecyclerView secondList;
    public final RecyclerView secondSubList;
    public final CardView seventhCard;
    public final RecyclerView seventhList;
    public final RecyclerView seventhSubList;
    public final CardView sixthCard;
    public final RecyclerView sixthList;
    public final RecyclerView sixthSubList;
    /**
     * Unlike headerText, this text view sits in the middle of the parameter list rather than next
     * to the root.
     */
    public final TextView subtitleText;
    public final CardView tenthCard;
    public final RecyclerView tenthList;
    public final RecyclerView tenthSubList;
    public final CardView thirdCard;
    public final RecyclerView thirdList;
    public final RecyclerView thirdSubList;
    public final CardView thirteenthCard;
    public final RecyclerView thirteenthList;
    public final RecyclerView thirteenthSubList;
    public final CardView twelfthCard;
    public final RecyclerView twelfthList;
    public final RecyclerView twelfthSubList;

    /**
     * Arguments must follow this order, not the alphabetical field order. The subtitle comes after
     * the fifth section and refreshLayout after the twelfth. The RelativeLayout argument is the
     * root.
     */
    public ScreenLayoutBinding(RelativeLayout relativeLayout, TextView headerText, CardView firstCard, RecyclerView firstList, RecyclerView firstSubList, CardView secondCard, RecyclerView secondList, RecyclerView secondSubList, CardView thirdCard, RecyclerView thirdList, RecyclerView thirdSubList, CardView fourthCard, RecyclerView fourthList, RecyclerView fourthSubList, CardView fifthCard, RecyclerView fifthList, RecyclerView fifthSubList, TextView subtitleText, CardView sixthCard, RecyclerView sixthList, RecyclerView sixthSubList, CardView seventhCard, RecyclerView seventhList, RecyclerView seventhSubList, CardView eighthCard, RecyclerView eighthList, RecyclerView eighthSubList, CardView ninthCard, RecyclerView ninthList, RecyclerView ninthSubList, CardView tenthCard, RecyclerView tenthList, RecyclerView tenthSubList, CardView eleventhCard, RecyclerView eleventhList, RecyclerView eleventhSubList, CardView twelfthCard, RecyclerView twelfthList, RecyclerView twelfthSubList, SwipeRefreshLayout refreshLayout, CardView thirteenthCard, RecyclerView thirteenthList, RecyclerView thirteenthSubList, CardView fourteenthCard, RecyclerView fourteenthList, RecyclerView fourteenthSubList) {
        // Assignments follow the parameter list, so a new view needs both a field and a parameter
        // at the matching position.
        this.relativeLayout = relativeLayout;
        this.headerText = headerText;
        this.firstCard = firstCard;
        // A section's list and sub-list arguments are both RecyclerView, so swapping them at a
        // call site compiles and quietly crosses the two fields.
        this.firstList = firstList;
        this.firstSubList = firstSubList;
        this.secondCard = secondCard;
        this.secondList = secondList;
        this.secondSubList = secondSubList;
        this.thirdCard = thirdCard;
        this.thirdList = thirdList;
        this.thirdSubList = thirdSubList;
        this.fourthCard = fourthCard;
        this.fourthList = fourthList;
        this.fourthSubList = fourthSubList;
        this.fifthCard = fifthCard;
        this.fifthList = fifthList;
        this.fifthSubList = fifthSubList;
        this.subtitleText = subtitleText;
        this.sixthCard = sixthCard;
        this.sixthList = sixthList;
        this.sixthSubList = sixthSubList;
        this.seventhCard = seventhCard;
        this.seventhList = seventhList;
        this.seventhSubList = seventhSubList;
        this.eighthCard = eighthCard;
        this.eighthList = eighthList;
        this.eighthSubList = eighthSubList;
        this.ninthCard = ninthCard;
        this.ninthList = ninthList;
        this.ninthSubList = ninthSubList;
        this.tenthCard = tenthCard;
        this.tenthList = tenthList;
        this.tenthSubList = tenthSubList;
        this.eleventhCard = eleventhCard;
        this.eleventhList = eleventhList;
        this.eleventhSubList = eleventhSubList;
        this.twelfthCard = twelfthCard;
        this.twelfthList = twelfthList;
        this.twelfthSubList = twelfthSubList;
        this.refreshLayout = refreshLayout;
        this.thirteenthCard = thirteenthCard;
        this.thirteenthList = thirteenthList;
        this.thirteenthSubList = thirteenthSubList;
        this.fourteenthCard = fourteenthCard;
        this.fourteenthList = fourteenthList;
        this.fourteenthSubList = fourteenthSubList;
    }

    /**
     * Returns the root RelativeLayout, not refreshLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return relativeLayout;
    }
}
