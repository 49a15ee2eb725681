package app.ui3;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * One quiz question card (item_quiz_question), as QuestionsAdapter builds it from the inflated
 * card: its number, its title and the list of its options. The lists name it HeaderBinding, as the
 * LanteTix odds header is also named; imported under that name.
 */
public final class QuestionCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView questionNumber;

    @NonNull
    public final TextView questionTitle;

    @NonNull
    public final RecyclerView optionsList;

    public QuestionCardBinding(@NonNull CardView rootView, @NonNull TextView questionNumber, @NonNull TextView questionTitle, @NonNull RecyclerView optionsList) {
        this.rootView = rootView;
        this.questionNumber = questionNumber;
        this.questionTitle = questionTitle;
        this.optionsList = optionsList;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
