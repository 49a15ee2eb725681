/*
 * Holds typed references to every required view of the adapter_item_prediction layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by ID in a fixed order and constructs the binding only once all of them are
 * found; the first missing ID ends the search with a NullPointerException naming that resource.
 * The constructor is private and every field is final, so a binding exists only after bind
 * succeeds, and its view references never change.
 */
package com.mivenix.predictions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenix.predictions.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemPredictionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once a binding exists, since bind returns only after every
   * lookup has succeeded; callers need no null checks.
   */
  @NonNull
  public final LinearLayout predictionsPartVote;

  @NonNull
  public final LinearLayout predictionsPartVoted;

  @NonNull
  public final TextView predictionsVoteTitle1;

  @NonNull
  public final TextView predictionsVoteTitle2;

  @NonNull
  public final TextView predictionsVotedTitle1;

  @NonNull
  public final TextView predictionsVotedTitle2;

  @NonNull
  public final LinearLayout vote1;

  @NonNull
  public final ImageView vote1Icon;

  @NonNull
  public final TextView vote1Team;

  @NonNull
  public final LinearLayout vote2;

  @NonNull
  public final ImageView vote2Icon;

  @NonNull
  public final TextView vote2Team;

  @NonNull
  public final LinearLayout voteX;

  @NonNull
  public final TextView voteXDraw;

  @NonNull
  public final ImageView voted1Icon;

  @NonNull
  public final ImageView voted2Icon;

  @NonNull
  public final LinearLayout votedDraw;

  @NonNull
  public final TextView votedDrawPercent;

  @NonNull
  public final ProgressBar votedDrawProgress;

  @NonNull
  public final TextView votedTeam1Percent;

  @NonNull
  public final ProgressBar votedTeam1Progress;

  @NonNull
  public final TextView votedTeam2Percent;

  @NonNull
  public final ProgressBar votedTeam2Progress;

  /**
   * Only bind calls this, and it stores the references without checking them, relying on bind's
   * lookups having already rejected nulls.
   */
  private AdapterItemPredictionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout predictionsPartVote, @NonNull LinearLayout predictionsPartVoted,
      @NonNull TextView predictionsVoteTitle1, @NonNull TextView predictionsVoteTitle2,
      @NonNull TextView predictionsVotedTitle1, @NonNull TextView predictionsVotedTitle2,
      @NonNull LinearLayout vote1, @NonNull ImageView vote1Icon, @NonNull TextView vote1Team,
      @NonNull LinearLayout vote2, @NonNull ImageView vote2Icon, @NonNull TextView vote2Team,
      @NonNull LinearLayout voteX, @NonNull TextView voteXDraw, @NonNull ImageView voted1Icon,
      @NonNull ImageView voted2Icon, @NonNull LinearLayout votedDraw,
      @NonNull TextView votedDrawPercent, @NonNull ProgressBar votedDrawProgress,
      @NonNull TextView votedTeam1Percent, @NonNull ProgressBar votedTeam1Progress,
      @NonNull TextView votedTeam2Percent, @NonNull ProgressBar votedTeam2Progress) {
    this.rootView = rootView;
    this.predictionsPartVote = predictionsPartVote;
    this.predictionsPartVoted = predictionsPartVoted;
    this.predictionsVoteTitle1 = predictionsVoteTitle1;
    this.predictionsVoteTitle2 = predictionsVoteTitle2;
    this.predictionsVotedTitle1 = predictionsVotedTitle1;
    this.predictionsVotedTitle2 = predictionsVotedTitle2;
    this.vote1 = vote1;
    this.vote1Icon = vote1Icon;
    this.vote1Team = vote1Team;
    this.vote2 = vote2;
    this.vote2Icon = vote2Icon;
    this.vote2Team = vote2Team;
    this.voteX = voteX;
    this.voteXDraw = voteXDraw;
    this.voted1Icon = voted1Icon;
    this.voted2Icon = voted2Icon;
    this.votedDraw = votedDraw;
    this.votedDrawPercent = votedDrawPercent;
    this.votedDrawProgress = votedDrawProgress;
    this.votedTeam1Percent = votedTeam1Percent;
    this.votedTeam1Progress = votedTeam1Progress;
    this.votedTeam2Percent = votedTeam2Percent;
    this.votedTeam2Progress = votedTeam2Progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not turned into layout params,
   * so the returned view has none until it is added to a parent.
   */
  @NonNull
  public static AdapterItemPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because LayoutInflater returns the parent, not the
    // inflated view, when it attaches; passing parent still lets the root receive layout params
    // that match that container.
    View root = inflater.inflate(R.layout.adapter_item_prediction, parent, false);
    // Attaching is done by hand afterwards so that root stays the inflated layout; a true flag
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same for a view inflated here or elsewhere, so the ID checks live in one
    // place.
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of this layout; any other root type fails with
   * ClassCastException when the binding is built, and a child of the wrong type fails at its own
   * cast.
   */
  @NonNull
  public static AdapterItemPredictionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labelled block so that after any break it still holds the ID
    // whose lookup failed; the success path returns from inside the block, so the code after the
    // block runs only on a break.
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if
      // predictions_part_vote exists but predictions_part_voted is absent, id holds
      // R.id.predictions_part_voted when the break runs, and none of the later IDs are checked.
      id = R.id.predictions_part_vote;
      // findChildViewById searches only beneath rootView, so a view with this ID on the root
      // itself does not count.
      LinearLayout predictionsPartVote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (predictionsPartVote == null) {
        break missingId;
      }

      id = R.id.predictions_part_voted;
      LinearLayout predictionsPartVoted = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (predictionsPartVoted == null) {
        break missingId;
      }

      id = R.id.predictions_vote_title_1;
      TextView predictionsVoteTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (predictionsVoteTitle1 == null) {
        break missingId;
      }

      id = R.id.predictions_vote_title_2;
      TextView predictionsVoteTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (predictionsVoteTitle2 == null) {
        break missingId;
      }

      id = R.id.predictions_voted_title_1;
      TextView predictionsVotedTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (predictionsVotedTitle1 == null) {
        break missingId;
      }

      id = R.id.predictions_voted_title_2;
      TextView predictionsVotedTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (predictionsVotedTitle2 == null) {
        break missingId;
      }

      id = R.id.vote_1;
      LinearLayout vote1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vote1 == null) {
        break missingId;
      }

      id = R.id.vote_1_icon;
      ImageView vote1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vote1Icon == null) {
        break missingId;
      }

      id = R.id.vote_1_team;
      TextView vote1Team = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vote1Team == null) {
        break missingId;
      }

      id = R.id.vote_2;
      LinearLayout vote2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vote2 == null) {
        break missingId;
      }

      id = R.id.vote_2_icon;
      ImageView vote2Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vote2Icon == null) {
        break missingId;
      }

      id = R.id.vote_2_team;
      TextView vote2Team = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vote2Team == null) {
        break missingId;
      }

      id = R.id.vote_x;
      LinearLayout voteX = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voteX == null) {
        break missingId;
      }

      id = R.id.vote_x_draw;
      TextView voteXDraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteXDraw == null) {
        break missingId;
      }

      id = R.id.voted_1_icon;
      ImageView voted1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voted1Icon == null) {
        break missingId;
      }

      id = R.id.voted_2_icon;
      ImageView voted2Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voted2Icon == null) {
        break missingId;
      }

      id = R.id.voted_draw;
      LinearLayout votedDraw = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (votedDraw == null) {
        break missingId;
      }

      id = R.id.voted_draw_percent;
      TextView votedDrawPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votedDrawPercent == null) {
        break missingId;
      }

      id = R.id.voted_draw_progress;
      ProgressBar votedDrawProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (votedDrawProgress == null) {
        break missingId;
      }

      id = R.id.voted_team_1_percent;
      TextView votedTeam1Percent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votedTeam1Percent == null) {
        break missingId;
      }

      id = R.id.voted_team_1_progress;
      ProgressBar votedTeam1Progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (votedTeam1Progress == null) {
        break missingId;
      }

      id = R.id.voted_team_2_percent;
      TextView votedTeam2Percent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votedTeam2Percent == null) {
        break missingId;
      }

      id = R.id.voted_team_2_progress;
      ProgressBar votedTeam2Progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (votedTeam2Progress == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups have succeeded; the cast of rootView is where a
      // non-LinearLayout root fails.
      return new AdapterItemPredictionBinding((LinearLayout) rootView, predictionsPartVote,
          predictionsPartVoted, predictionsVoteTitle1, predictionsVoteTitle2, predictionsVotedTitle1,
          predictionsVotedTitle2, vote1, vote1Icon, vote1Team, vote2, vote2Icon, vote2Team, voteX,
          voteXDraw, voted1Icon, voted2Icon, votedDraw, votedDrawPercent, votedDrawProgress,
          votedTeam1Percent, votedTeam1Progress, votedTeam2Percent, votedTeam2Progress);
    }
    // getResourceName turns the failed ID into its package:id/entry form, for example ending in
    // id/vote_x when voteX was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
